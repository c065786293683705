package com.rallevel.alrozo.other.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.rallevel.alrozo.AlrozoApp;
import com.rallevel.alrozo.other.factory.AppRequestFactory;
import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.network.HttpRequest;
import com.rallevel.alrozo.other.network.ResponseHandler;
import com.rallevel.alrozo.other.service.DownloadService;
import com.rallevel.alrozo.other.utils.DeviceUtil;
import com.rallevel.alrozo.other.utils.DialogUtils;
import com.rallevel.alrozo.other.utils.ToastUtils;
import com.rallevel.alrozo.other.utils.UpdateUtils;
import com.rallevel.alrozo.utils.AppUrlUtil;

import org.json.JSONObject;

/**
 * Version check: asks the server for the newest version of this channel and, when it is newer than
 * the installed one, offers to download it (UpdateUtils downloads and installs the APK).
 */
public class UpdateVersionManager extends BaseManager {

	/**
	 * Quiet check, as when the Mine tab opens: only a newer version shows anything.
	 */
	public static void getNewVersionCode(Context context) {
		checkNewVersion(context, true);
	}

	/**
	 * @param isAuto false for the user's own check (About page): a loading dialog, and a message
	 *            also when the version is current or the check failed
	 */
	public static void versionUpdateAction(Context context, boolean isAuto) {
		checkNewVersion(context, isAuto);
	}

	static void checkNewVersion(final Context context, final boolean isAuto) {
		HttpRequest request = AppRequestFactory.createVersionUpdateRequest(DeviceUtil.getChannel(context));
		request.setResponseHandler(new ResponseHandler() {

			@Override
			public void onStart() {
				super.onStart();
				if (!isAuto) {
					showLoading("正在检查新版本...", context);
				}
			}

			@Override
			public void onSuccess(Object content) {
				super.onSuccess(content);
				closeLoading();
				Logger.ee("checkNewVersion=" + content);
				try {
					JSONObject object = new JSONObject(String.valueOf(content));
					JSONObject data = object.optJSONObject("data");
					if (object.optInt("successful") != 1 || data == null) {
						if (!isAuto) {
							ToastUtils.showToast(context, "服务器异常");
						}
						return;
					}
					String newVersion = data.optString("version_name");
					String downloadUrl = data.optString("dowmloadUrl");
					boolean newer = isNewer(newVersion, DeviceUtil.getVersionName(context)) && !TextUtils.isEmpty(downloadUrl);
					// The about row of the mine menu marks a newer release.
					AppUrlUtil.VERSION_CODE_TAG = !newer;
					if (newer) {
						showUpdateDialog(context, newVersion, data.optString("versionDesc"),
								"1".equals(data.optString("isForce")), downloadUrl, isAuto);
					} else if (!isAuto) {
						ToastUtils.showToast(context, "版本已最新");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Exception error) {
				super.onFailure(error);
				closeLoading();
				if (!isAuto) {
					ToastUtils.showToast(context, "服务器异常");
				}
			}

			@Override
			public void onBadConnected() {
				super.onBadConnected();
				closeLoading();
				if (!isAuto) {
					ToastUtils.showToast(context, "服务器异常");
				}
			}
		});
		request.start(AlrozoApp.getInstance().getHttpEngine());
	}

	/**
	 * A forced update offers only "update". The download of a quiet check runs in the background
	 * (DownloadService, with a notification); the user's own check shows its progress.
	 */
	private static void showUpdateDialog(final Context context, final String newVersion, String versionDesc,
			boolean isForce, final String downloadUrl, final boolean isAuto) {
		String message = "发现新版本 " + newVersion + (TextUtils.isEmpty(versionDesc) ? "" : "\n" + versionDesc);
		View.OnClickListener updateListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isAuto) {
					context.startService(new Intent(context, DownloadService.class)
							.putExtra(DownloadService.APP_DOWNLOAD_URL, downloadUrl)
							.putExtra(DownloadService.APP_VERSION, newVersion));
					return;
				}
				UpgradeManager.setUploadingApk(true);
				UpdateUtils.doloadAPK(downloadUrl, context);
			}
		};
		if (isForce) {
			DialogUtils.showOneBtnDialog(context, message, "立即更新", updateListener);
		} else {
			DialogUtils.showTwoBtnDialog(message, "稍后再说", null, "立即更新", updateListener, context);
		}
	}

	/**
	 * Compares dotted versions number by number ("1.10" is newer than "1.9"); a missing part counts
	 * as 0 and letters are ignored.
	 */
	static boolean isNewer(String newVersion, String currentVersion) {
		if (TextUtils.isEmpty(newVersion)) {
			return false;
		}
		String[] newParts = newVersion.split("\\.");
		String[] curParts = TextUtils.isEmpty(currentVersion) ? new String[0] : currentVersion.split("\\.");
		int length = Math.max(newParts.length, curParts.length);
		for (int i = 0; i < length; i++) {
			int n = i < newParts.length ? toNumber(newParts[i]) : 0;
			int c = i < curParts.length ? toNumber(curParts[i]) : 0;
			if (n != c) {
				return n > c;
			}
		}
		return false;
	}

	private static int toNumber(String part) {
		String digits = part.replaceAll("[^0-9]", "");
		if (digits.length() == 0) {
			return 0;
		}
		try {
			return Integer.parseInt(digits);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
