/*
 * Downloads an update APK and hands it to the system installer, showing progress in a dialog the
 * user cannot cancel. doloadAPK first shows the dialog, which sets the static back_dialog and
 * progressBar, then starts a thread that streams the file into updateApkFile/newapk on external
 * storage. After each read the thread posts what=1 so handler refreshes the bar from the shared
 * progress field. At end of stream it posts what=0, which runs installApk and stops the upgrade
 * service. updateApk is a separate path that hands the URL to DownloadService.
 */
package com.rallevel.alrozo.other.utils;

import com.rallevel.alrozo.other.config.ApiConfig;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.rallevel.alrozo.R;
import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.manager.UpgradeManager;
import com.rallevel.alrozo.other.service.DownloadService;
import com.rallevel.alrozo.other.views.ProgressBarView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class UpdateUtils {
	public static Context			mContext;
	public static Thread	thread;
	static FileOutputStream	fos_;
	public static ProgressBarDialog	back_dialog;
	/**
	 * Volatile because the download thread reads it on every loop pass while doloadAPK and destroy
	 * write it from other threads.
	 */
	public static volatile boolean		isInterceptDownload	= true;
	public static ProgressBarView	progressBar;
	public static int		progress	= 0;
	/**
	 * The running loop sees the cleared flag only after its current read returns, then exits
	 * without writing more.
	 */
	public static void destroy() {
		isInterceptDownload = false;
		fos_ = null;
		thread = null;
	}
	public static void doloadAPK(final String address, Context context) {
		mContext = context;
		isInterceptDownload = true;
		showUpdateDialog(mContext);
		Runnable mdownApkRunnable = new Runnable() {
			@Override
			public void run() {
				try {
					URL url = new URL(ApiConfig.rewriteUrl(address));
					// The "isUpdata" preference holds "1" while a download runs and is reset to ""
					// once the stream ends.
					AlrozoApp.getInstance().setSharedPreference("isUpdata", "1");
					HttpURLConnection conn = (HttpURLConnection) (url.openConnection());
					conn.connect();
					int contentLength = conn.getContentLength();
					InputStream inputStream = conn.getInputStream();
					// 输出流
					File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/");
					if(!file.exists()){//如果文件夹不存在
						file.mkdir();//创建文件夹
					}else{
						file.delete();
					}
					String	fileName	= Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/" + "newapk";
					File apkfile = new File(fileName);
					if (apkfile != null && apkfile.isFile()) {
						apkfile.delete();
					}
					final FileOutputStream fos = new FileOutputStream(apkfile);
					fos_ = fos;
					// 这是缓冲区
					byte buf[] = new byte[1024];
					int currentProgress = 0;
					while (isInterceptDownload) {
						// 往buf中写入数据
						int numread = inputStream.read(buf);
						// A percentage of contentLength, e.g. 1,024,000 of 2,048,000 bytes gives
						// 50. The value is posted before the end check, so the last update happens
						// on the -1 read.
						currentProgress += numread;
						// 计算进度条位置
						progress = (int) (((float) currentProgress / (float) contentLength) * 100);
						handler.sendEmptyMessage(1);
						// A non-positive read ends the download: the uploading flag is cleared and
						// what=0 triggers installation. Only positive reads are written to the
						// file.
						if (numread <= 0) {
							// 下载完成
							UpgradeManager.setUploadingApk(false);
							AlrozoApp.getInstance().setSharedPreference("isUpdata", "");
							handler.sendEmptyMessage(0);
							break;
						} else {
							// 写入文件
							fos.write(buf, 0, numread);
						}
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		thread = new Thread(mdownApkRunnable);
		thread.start();
	}
	/**
	 * Built with the no-argument constructor, so it runs on the looper of the thread that first
	 * initialises UpdateUtils. It uses progressBar and mContext, which doloadAPK sets before any
	 * message is sent.
	 */
	public static Handler	handler	= new Handler() {

										@Override
										public void handleMessage(Message msg) {
											switch (msg.what) {
												case 1:
													progressBar.setProgress(progress);
													break;
												case 0:
													try {
														installApk(mContext);
														UpgradeManager.stopService(mContext);
													} catch (Exception e) {
														e.printStackTrace();
													}
													break;
												default:
													break;
											}
										}

									};
	/**
	 * 安装app
	 */
	public static void installApk(Context context) {
		try {
			// 核心是下面几句代码
			String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/updateApkFile/" + "newapk";
			File file = new File(fileName);
			// The installer is launched with a file URI and the APK MIME type, and the dialog is
			// closed, only when the file exists. An exception is printed and leaves the dialog
			// open.
			if (file.exists()) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(file.getAbsolutePath())), "application/vnd.android.package-archive");
				context.startActivity(intent);
				progressBar.setVisibility(View.INVISIBLE);
				back_dialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static void showUpdateDialog(Context context) {
		back_dialog = new ProgressBarDialog(context);
		View v = LayoutInflater.from(context).inflate(R.layout.chat_progressbar, null);
		progressBar = (ProgressBarView) v.findViewById(R.id.wc_pbarfile);
		back_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		back_dialog.setContentView(v);
		back_dialog.show();
		// Combined with ProgressBarDialog's key override, the user cannot dismiss the dialog;
		// installApk is the only code here that closes it.
		back_dialog.setCancelable(false);
		back_dialog.setCanceledOnTouchOutside(false);
		// 设置背景透明
		back_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}
	public static void updateApk(String downUrl, Context context) {
		try {
			Intent intent = new Intent(context, DownloadService.class);
			// This path uses none of the dialog, handler or static download state above.
			intent.putExtra("app_download_url", downUrl);
			context.startService(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public static class ProgressBarDialog extends Dialog {
		public ProgressBarDialog(Context context) {
			super(context);
		}
		/**
		 * Reports every key as unhandled instead of running Dialog's own key handling, so Back
		 * does not start the close sequence.
		 */
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			return false;
		}
	}
}
