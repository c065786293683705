/*
 * Static entry point for the authorization flow, plus the SDK version, log and debug flags.
 * startTaobaoAuth checks its arguments and reads the source and sign key from app metadata.
 * startAuthThread then shows a loading dialog and runs AuthTask on a new thread, which reads
 * isDebug to pick its endpoint and calls generateSign for each request. Any missing input stops
 * the flow with a toast.
 */
package net.alrozo.sdk.taobao;

import android.app.Activity;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.SecureRandom;

import net.alrozo.sdk.taobao.util.AppMetadata;
import net.alrozo.sdk.taobao.util.LoadingDialog;

public final class AlrozoManager {
	public static final String ALROZO_EXTRA_RESULT = "net.alrozo.sdk.taobao.EXTRA_RESULT";
	
	private static boolean logEnabled = true;
	private static boolean debugMode = false;

	public static int getVersionCode() {
		return 7;
	}

	public static String getVersionName() {
		return "1.0.6";
	}

	public static boolean hasLog() {
		return logEnabled;
	}

	/**
	 * Request code AuthTask passes to startActivityForResult; the caller's onActivityResult
	 * receives the result under it.
	 */
	public static final int ALROZO_REQUEST_CODE_TAOBAO = 0xffff;

	public static void setDebug(boolean debug) {
		AlrozoManager.debugMode = debug;
	}

	static boolean isDebug() {
		return debugMode;
	}

	public static void setHasLog(boolean enabled) {
		logEnabled = enabled;
	}

	public static void startTaobaoAuth(final Activity activity, final String customerId) {
		if (activity == null) {
			Toast.makeText(activity, "参数context不能为null", Toast.LENGTH_LONG).show();
			return;
		}
		if(customerId==null){
			Toast.makeText(activity, "参数customerId不能为null", Toast.LENGTH_LONG).show();
			return;
		}
		
		final String source;
		try {
			source = AppMetadata.getSource(activity);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "请在AndroidManifest.xml中配置WECASH_SOURCE", Toast.LENGTH_LONG).show();
			return;
		}
		final String signKey;
		try {
			signKey = AppMetadata.getSignKey(activity);
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(activity, "请在AndroidManifest.xml中配置WECASH_SIGNKEY", Toast.LENGTH_LONG).show();
			return;
		}
		// Dots are stripped from the version name for the token, so "1.0.6" becomes "106";
		// AuthTask still sends the dotted name as SDKversion.
		startAuthThread(getVersionName().replace(".", ""), activity, customerId, source, signKey);
	}

	private static void startAuthThread(String apkVersion, Activity activity, String customerId, String source, String signKey) {
		LoadingDialog progressDialog = new LoadingDialog(activity);
		progressDialog.show("正在请求，请稍等~");
		// The dialog is dismissed later by AuthTask, through DismissProgressTask on the UI thread.
		new Thread(new AuthTask(customerId, source, apkVersion, activity, signKey, progressDialog)).start();
	}

	/**
	 * MD5 hex of a random number from 0 to 9999, so the result is one of 10000 possible
	 * 32-character strings.
	 */
	static String generateSign() {
		SecureRandom random = new SecureRandom();
		int nextInt = random.nextInt(10000);
		return toMd5Hex(String.valueOf(nextInt).getBytes());
	}

	private static final String toMd5Hex(final byte[] b) {

		// Create a md5 string from byte array

		char[] md5String = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		MessageDigest mdSraw;
		try {
			mdSraw = MessageDigest.getInstance("MD5");
			mdSraw.update(b);
			byte[] md5 = mdSraw.digest();
			char tmp[] = new char[md5.length * 2];
			int k = 0;
			for (int i = 0; i < md5.length; i++) {
				byte byte0 = md5[i];
				// The byte is sign-extended to int before the shift, so the mask keeps just the
				// high nibble. For example, byte 0xAB (-85) gives 0xA and then 0xB, written "ab";
				// the 16 digest bytes give 32 characters.
				tmp[k++] = md5String[byte0 >>> 4 & 0xf];
				tmp[k++] = md5String[byte0 & 0xf];
			}
			return new String(tmp);
		} catch (Exception e) {

		}

		// Reached only when the MD5 digest can't be obtained.
		return null;
	}

}
