package com.rallevel.alrozo.other.share;

import android.graphics.Bitmap;

import com.rallevel.alrozo.other.api.request.Request;

import java.io.File;

/**
 * Carries the title, text, link, file and bitmap for a share. The serial id stays at 1 for the
 * form serialized through Request.
 */
public class ShareContentEntity extends Request{

	private static final long serialVersionUID = 1L;

	private String shareTitle ;
	private String shareContent;
	private File shareFile;
	private String shareLink;
	private Bitmap shareBitmap;
	private String shareImageUrl;

	public ShareContentEntity() {
	}

	/**
	 * @param contentUrl the link shared
	 * @param contentText the text under the title
	 * @param imageUrl address of the picture shown with the share, or null
	 * @param title the title
	 * @param bitmap the picture itself, or null
	 */
	public ShareContentEntity(String contentUrl, String contentText, String imageUrl, String title,
			Bitmap bitmap) {
		this.shareLink = contentUrl;
		this.shareContent = contentText;
		this.shareImageUrl = imageUrl;
		this.shareTitle = title;
		this.shareBitmap = bitmap;
	}
	
	public Bitmap getShareBitmap() {
		return shareBitmap;
	}
	public String getShareContent() {
		return shareContent;
	}

	public File getShareFile() {
		return shareFile;
	}
	
	public String getShareLink() {
		return shareLink;
	}
	
	public String getShareTitle() {
		return shareTitle;
	}
	
	public String getShareImageUrl() {
		return shareImageUrl;
	}

	/**
	 * The link shared (the same as setShareLink).
	 */
	public void setContentUrl(String contentUrl) {
		this.shareLink = contentUrl;
	}

	/**
	 * The text under the title (the same as setShareContent).
	 */
	public void setContenttext(String contentText) {
		this.shareContent = contentText;
	}

	public void setShareBitmap(Bitmap shareBitmap) {
		this.shareBitmap = shareBitmap;
	}
	
	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	
	public void setShareFile(File shareFile) {
		this.shareFile = shareFile;
	}
	
	public void setShareLink(String shareLink) {
		this.shareLink = shareLink;
	}
	
	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}
	
	/**
	 * shareFile is left out of this string. The bitmap prints through Bitmap's own toString, not
	 * its pixels.
	 */
	@Override
	public String toString() {
		return "ShareContentEntity [shareTitle=" + shareTitle + ", shareContent=" + shareContent + ", shareLink="
				+ shareLink + ", shareImageUrl=" + shareImageUrl + ", shareBitmap=" + shareBitmap + "]";
	} 
}
