/*
 * Worker thread for one download. It names the file after the version and uses the download
 * directory when an SD card is mounted, or the app files directory otherwise. It then downloads
 * with a notification, opens the installer only on success, and always stops the service.
 */
package com.rallevel.alrozo.other.service;

import com.rallevel.alrozo.utils.CommonUtils;

import java.io.File;

class DownloadThread extends Thread {
	private String url = "";
	private String appVersion = "";

	DownloadThread(DownloadService service, String url, String appVersion) {
		super();
		this.service = service;
		this.url = url;
		this.appVersion = appVersion;
	}

	public void run() {
		try {
			// With appVersion "2.1" the file is mayi_2.1.apk.
			service.fileName = "mayi_" + appVersion + ".apk";

			String cacheName = new File(service.getFilesDir(), service.fileName).getAbsolutePath();

			if (CommonUtils.isSdCardMounted()) {
				service.useSD = true;

				cacheName = new File(CommonUtils.getDownloadDir(), service.fileName).getAbsolutePath();
			}

			File cacheFile = new File(cacheName);
			if (!cacheFile.exists()) {
				cacheFile.getParentFile().mkdirs();
				cacheFile.createNewFile();
			}

			if (service.downloadFile(true, url, cacheName)) {
				service.openFile(cacheName);
			}

			service.stopSelf();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final DownloadService	service;
}
