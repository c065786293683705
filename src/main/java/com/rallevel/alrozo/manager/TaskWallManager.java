/*
 * Submits a task-wall answer as a blocking multipart POST and returns the response body as a
 * string. The fixed text fields are always sent, while the answer text and the file part are added
 * only when non-null, so a call can send text, a file, both or neither. A non-200 status or a
 * caught I/O or encoding error yields null.
 */
package com.rallevel.alrozo.manager;

import com.lidroid.xutils.http.client.multipart.HttpMultipartMode;
import com.lidroid.xutils.http.client.multipart.MultipartEntity;
import com.lidroid.xutils.http.client.multipart.content.FileBody;
import com.lidroid.xutils.http.client.multipart.content.StringBody;
import com.rallevel.alrozo.other.config.ApiConfig;
import com.rallevel.alrozo.other.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

public class TaskWallManager {
	public static String setInfo(String strUrl, String CUSTOMER_ID, String taskWallId,
			String questionType, String answerContent, String fileStr) {
		String result = null;
		Logger.d(strUrl + "----CUSTOMER_ID---" + CUSTOMER_ID + "---taskWallId----"
				+ taskWallId + "----questionType---" + questionType
				+ "---answerContent----" + answerContent + "----fileStr---"
				+ fileStr);
		// A new client is made per call; execute blocks, so on Android this must run off the main
		// thread.
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreProtocolPNames.PROTOCOL_VERSION,
				HttpVersion.HTTP_1_1);
		// The host of strUrl is replaced by the configured backend (ApiConfig).
		HttpPost httpPost = new HttpPost(ApiConfig.rewriteUrl(strUrl));
		try {
			MultipartEntity multipart = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE);
			// CUSTOMER_ID uses the default charset, while the fields below are encoded as UTF-8.
			multipart.addPart("CUSTOMER_ID", new StringBody(CUSTOMER_ID));
			multipart.addPart("taskWallId", new StringBody(taskWallId,
					Charset.forName("UTF-8")));

			multipart.addPart("questionType", new StringBody(questionType,
					Charset.forName("UTF-8")));

			if (answerContent != null) {
				multipart.addPart("answerContent", new StringBody(answerContent,
						Charset.forName("UTF-8")));
			}

			if (fileStr != null) {
				// The path is wrapped as given, without checking that the file exists.
				File file = new File(fileStr);
				multipart.addPart("file", new FileBody(file));
			}

			httpPost.setEntity(multipart);

			HttpResponse httpResponse = httpClient.execute(httpPost);

			// Only status 200 reads the body; any other code, including other 2xx codes, returns
			// null.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				HttpEntity httpEntity = httpResponse.getEntity();
				result = EntityUtils.toString(httpEntity);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return result;
	}
}
