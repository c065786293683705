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
				+ shareLink + ", shareBitmap=" + shareBitmap + "]";
	} 
}
