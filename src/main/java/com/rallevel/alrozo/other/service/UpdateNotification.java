/*
 * Thread that redraws the download notification once a second with percentage and size in
 * megabytes until the service's written bytes reach the total.
 */
package com.rallevel.alrozo.other.service;

import com.rallevel.alrozo.R;

class UpdateNotification extends Thread {
	public void run() {
		while (service.mPos < service.mFileSize) {
			double fileSize = service.mFileSize / 1024.0 / 1024.0;
			// The cast to long keeps mPos*100 from overflowing int; 3145728 of 6291456 bytes shows
			// 50% and 6.00M.
			int percentage = (int) ((long) service.mPos * 100 / service.mFileSize);
			String text = service.getResources().getString(R.string.update_notification_title) + percentage + "%("
					+ String.format("%.2f", fileSize) + "M)";
			service.mNotify.contentView.setTextViewText(R.id.textView1, text);
			service.mNotify.contentView.setProgressBar(R.id.progressBar1, service.mFileSize, service.mPos, false);
			service.mManager.notify(10000000, service.mNotify);
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	final DownloadService	service;

	UpdateNotification(DownloadService service) {
		super();
		this.service = service;
	}
}
