package com.alrozo.sdk.liveness;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A LivenessSuccess listener that receives the frames of the liveness check. When the result
 * page is left (LoadSuccessRefresh), the images in BitmapUtils.storageFolder are read, in name
 * order, and handed to onSuccess; frames that cannot be read are left out.
 */
public abstract class OnLivenessListener implements WECSDK.LivenessSuccess {

	public abstract void onSuccess(ArrayList<byte[]> bytes);

	@Override
	public void LoadSuccessRefresh() {
		ArrayList<byte[]> frames = new ArrayList<byte[]>();
		String folder = BitmapUtils.storageFolder;
		List<String> names = BitmapUtils.getImageListName(folder);
		if (names != null) {
			for (String name : names) {
				try {
					frames.add(readFile(new File(folder + name)));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		onSuccess(frames);
	}

	private static byte[] readFile(File file) throws IOException {
		byte[] data = new byte[(int) file.length()];
		FileInputStream in = new FileInputStream(file);
		try {
			int read = 0;
			while (read < data.length) {
				int count = in.read(data, read, data.length - read);
				if (count < 0) {
					break;
				}
				read += count;
			}
		} finally {
			in.close();
		}
		return data;
	}
}
