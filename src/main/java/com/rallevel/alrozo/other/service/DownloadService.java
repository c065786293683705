/*
 * Downloads an APK into a file and then opens the package installer on it, showing a progress
 * notification while the download runs. onStart passes the URL and version to a DownloadThread.
 * That thread sets fileName and useSD, calls downloadFile and then openFile, and stops the
 * service. downloadFile records byte counts in mFileSize and mPos. UpdateNotification reads those
 * counts from its own thread.
 */
package com.rallevel.alrozo.other.service;

import com.rallevel.alrozo.other.config.ApiConfig;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadService extends Service {

	/**
	 * Intent extra keys read in onStart; a missing or blank URL starts no download.
	 */
	public static final String APP_DOWNLOAD_URL = "app_download_url";
	public static final String APP_VERSION = "app_version";

	/**
	 * Returns true only when the whole stream was written out. Any exception, including a zero or
	 * unknown length, is logged and gives false. The finally block cancels a shown notification on
	 * both success and failure.
	 */
	final boolean downloadFile(boolean isShowNotify, String url,
			String cacheName) {

		InputStream is = null;
		FileOutputStream fos = null;

		try {
			URL resURL = new URL(ApiConfig.rewriteUrl(url));
			URLConnection resConn = resURL.openConnection();
			resConn.connect();
			is = resConn.getInputStream();
			// getContentLength gives -1 when the server sends no length, so the check below treats
			// that like an empty resource.
			mFileSize = resConn.getContentLength();
			Logger.i("url:%s, size:%d cacheName:%s", url, mFileSize, cacheName);

			if (mFileSize <= 0) {
				throw new RuntimeException(getResources().getString(R.string.download_no_resource));
			}

			if (is == null) {
				throw new RuntimeException(getResources().getString(R.string.download_network_error));
			}

			// The notification is built only after a positive size is known, so UpdateNotification
			// never divides by a zero mFileSize.
			if (isShowNotify) {
				mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

				mNotify = new Notification(android.R.drawable.stat_sys_download,
						getResources().getString(R.string.download_notice_message),
						System.currentTimeMillis());

				Intent it = new Intent(this, AlrozoApp.class);
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE);
				mNotify.contentIntent = contentIntent;

				mNotify.contentView = new RemoteViews(getPackageName(), R.layout.download_notification_layout);

				mManager.notify(mDownloadNotifyId, mNotify);
				// Started after notify so that mManager and mNotify are already set when the
				// thread first reads them.
				new UpdateNotification(this).start();
			}

			// initialize file object and file output
			if (useSD) {
				// With useSD the absolute cacheName is written. Otherwise fileName goes to private
				// internal storage, which is the same getFilesDir path DownloadThread chose.
				fos = new FileOutputStream(cacheName);
			} else {
				fos = openFileOutput(fileName, MODE_PRIVATE);
			}

			// Copies 1 KB per read; a 2500-byte file takes reads of 1024, 1024 and 452, leaving
			// mPos at 2500.
			byte buf[] = new byte[1024];

			do {

				int numread = is.read(buf);
				if (numread == -1) {
					break;
				}

				fos.write(buf, 0, numread);
				mPos += numread;

			} while (true);

			is.close();
			fos.close();

			Logger.i("read finish");
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			Logger.i("error:%s", e.toString());
		} finally {
			if (isShowNotify && mManager != null) {
				mManager.cancel(mDownloadNotifyId);
			}
		}

		return false;
	}


	final void openFile(String filePath) {
		try {
			Intent intent = new Intent();

			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(android.content.Intent.ACTION_VIEW);

			File f = new File(filePath);
			Uri uri = Uri.fromFile(f);

			Logger.i("uri:%s", uri.toString());

			intent.setDataAndType(uri, "application/vnd.android.package-archive");
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			Logger.e(e.toString());
		}

	}

	NotificationManager	mManager;
	Notification		mNotify;

	/**
	 * Bytes expected and bytes written so far; UpdateNotification loops until mPos reaches
	 * mFileSize.
	 */
	int					mFileSize	= 0;
	int					mPos		= 0;
	String fileName;
	/**
	 * UpdateNotification posts with the literal 10000000, so both must change together.
	 */
	private static final int	mDownloadNotifyId	= 10000000;

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		try {
			if (intent != null) {

				String url = intent.getStringExtra(APP_DOWNLOAD_URL);
				String appVersion = intent.getStringExtra(APP_VERSION);
				if (url != null && !url.trim().equals("")) {
					// Each start with a URL spawns its own thread, and all threads share this
					// instance's fields.
					new DownloadThread(this, url, appVersion).start();
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			Logger.e(e.toString());
		}
	}

	/**
	 * Set true by DownloadThread when an SD card is mounted.
	 */
	boolean useSD = false;

}
