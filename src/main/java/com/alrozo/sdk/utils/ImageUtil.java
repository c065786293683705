package com.alrozo.sdk.utils;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image file helpers of the liveness SDK.
 */
public class ImageUtil {

	/**
	 * Result of writing an image file.
	 */
	public interface SaveJPEGListener {

		void handleSuccess();

		void handleFail(String e);
	}

	/**
	 * Decodes Base64 image text (such as the ID card photo of the verification answer) and writes
	 * the bytes to savePath, creating its folder. The listener is called on the calling thread
	 * once the file is written, or with the error message when decoding or writing fails.
	 */
	public static void decoderBase64File(String base64Code, String savePath,
			SaveJPEGListener listener) {
		try {
			byte[] buffer = Base64.decode(base64Code, Base64.DEFAULT);
			File file = new File(savePath);
			File folder = file.getParentFile();
			if (folder != null && !folder.exists()) {
				folder.mkdirs();
			}
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(buffer);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				listener.handleFail(String.valueOf(e.getMessage()));
			}
			return;
		}
		if (listener != null) {
			listener.handleSuccess();
		}
	}
}
