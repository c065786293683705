/*
 * Helpers that run HTTP GET, form POST and multipart POST requests with Apache HttpClient and turn
 * the responses into streams, strings or HttpResult objects. Most methods share the client
 * returned by CustomerHttpClient.getHttpClient(), but the four-argument getEntity builds a new
 * DefaultHttpClient with its own timeouts on every call, and getString and getInputStream go
 * through it. Readers hand raw streams to convertStreamToString, inputStreamToString or readFully,
 * which read to the end and close what they read. Failures are handled per method: some return
 * null or "", the post overloads wrap any exception in RuntimeException, and getEntity and
 * getInputStream throw IOException.
 */
package com.rallevel.alrozo.other.http;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.rallevel.alrozo.other.logger.Logger;
import com.rallevel.alrozo.other.utils.StringUtil;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
    // http method
    public static final int METHOD_GET = 1;
    public static final int METHOD_POST = 2;

    private static Logger logger = new Logger(HttpUtils.class.getName());

    // Handler message codes sent by getString
    public static final int HTTP_RESPONSE_OK = 3;
    public static final int HTTP_RESPONSE_FAIL = 4;

    /**
     * Fixed messages that isEscapeMessage compares against by exact string equality.
     */
    private static String[] escapeMessages = {"\u7248\u672c\u65e0\u53d8\u52a8", "\u67e5\u8be2\u7ed3\u679c\u4e3a\u7a7a"};

    /**
     * Only a streaming entity is touched: closing its content stream finishes the response, while
     * buffered or null entities need nothing.
     */
    static void consume(final HttpEntity entity) throws IOException {
        if (entity != null && entity.isStreaming()) {
            final InputStream inStream = entity.getContent();
            if (inStream != null) inStream.close();
        }
    }

    /**
     * Decodes with the platform default charset, and readLine drops the line terminators, so a
     * body of "a\nb" comes back as "ab". An IOException is logged and whatever was read so far is
     * returned.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            Logger.e(e.getMessage());
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }
        return sb.toString();
    }

    /**
     * The returned stream is the live response content of the shared client, so the caller must
     * close it; null means a non-200 status or a request error.
     */
    public static InputStream get(String url, List<BasicNameValuePair> headers) {
        try {
            Logger.e("request url (get): " + url);
            HttpEntity entity = getEntity(url, headers);
            if (entity != null) return entity.getContent();
        } catch (IOException e) {
            Logger.e("get, url->" + url);
            e.printStackTrace();
        }

        return null;
    }

    public static String getContent(String url) {
        return getContent(url, null);
    }

    /**
     * Returns null when no stream was obtained, "" when reading fails partway, and otherwise the
     * bytes decoded with the platform default charset.
     */
    public static String getContent(String url, List<BasicNameValuePair> headers) {
        String content = null;
        InputStream resultStream = get(url, headers);

        if (resultStream == null) {
            return null;
        }

        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] temp = new byte[1024];
        int len;
        try {
            while ((len = resultStream.read(temp)) != -1) {
                arrayOutputStream.write(temp, 0, len);
            }
            content = arrayOutputStream.toString();
        } catch (IOException e) {
            Logger.e(e.toString());
            content = "";
        } finally {
            try {
                if (resultStream != null) {
                    resultStream.close();
                }
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
            try {
                if (arrayOutputStream != null) {
                    arrayOutputStream.close();
                }
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }


        return content;
    }

    /**
     * Headers go in with setHeader, so if a name repeats in the list the later value replaces the
     * earlier one. A non-200 status or any exception aborts the request and yields null, so
     * callers never get an error body.
     */
    private static HttpEntity getEntity(String url, List<BasicNameValuePair> headers) {
        HttpGet httpGet = new HttpGet(url);
        HttpEntity entity = null;
        if (headers != null) {
            for (BasicNameValuePair n : headers) {
                httpGet.setHeader(n.getName(), n.getValue());
            }
        }
        try {
            HttpResponse response = CustomerHttpClient.getHttpClient().execute(httpGet);
            if (response.getStatusLine().getStatusCode() == 200) {
                entity = response.getEntity();
            } else {
                httpGet.abort();
            }
        } catch (Exception e) {
            Logger.e("getEntity ERROR, url->" + url);
            e.printStackTrace();
            httpGet.abort();
        }

        return entity;
    }

    /**
     * Executes a GET or POST request on a fresh client; returns the entity only for status 200.
     */
    public static HttpEntity getEntity(String url, List<BasicNameValuePair> requestParams, int method,
                                       Integer... timeoutMillis) throws IOException {
        // With no timeout argument both the connect and socket timeouts are 8000 ms; otherwise
        // only timeoutMillis[0] is used, for both, and any further values are ignored.
        HttpClient client = new DefaultHttpClient();
        if (timeoutMillis.length == 0) {
            client.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 8000);
            client.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 8000);
        } else {
            client.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, timeoutMillis[0]);
            client.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, timeoutMillis[0]);
        }
        HttpRequestBase request = null;
        switch (method) {
            case METHOD_GET: {
                // For GET the parameters are joined onto the URL as given, without encoding:
                // "/path" with a=1 and b=2 becomes "/path?a=1&b=2&" and the trailing "&" is then
                // deleted.
                StringBuffer sb = new StringBuffer(url);
                if (requestParams != null && !requestParams.isEmpty()) {
                    sb.append("?");
                    for (NameValuePair nameValuePair : requestParams) {
                        sb.append(nameValuePair.getName()).append("=").append(nameValuePair.getValue())
                                .append("&");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                }
                request = new HttpGet(sb.toString());
            }
            break;

            case METHOD_POST: {
                request = new HttpPost(url);
                if (requestParams != null && !requestParams.isEmpty()) {
                    // For POST the parameters travel as a UTF-8 form body instead of in the URL.
                    UrlEncodedFormEntity _entity = new UrlEncodedFormEntity(requestParams, HTTP.UTF_8);
                    ((HttpPost) request).setEntity(_entity);
                }
            }
            break;
        }
        HttpResponse response = client.execute(request);
        HttpEntity entity = null;
        // Any status other than 200 returns null without reading or closing the response.
        if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
            entity = response.getEntity();
        }
        return entity;
    }

    /**
     * Throws IOException from the request itself; the caller owns and must close the returned
     * stream.
     */
    public static InputStream getInputStream(String url, List<BasicNameValuePair> requestParams, int method)
            throws IOException {
        // A non-200 response yields a null entity, and then null is returned.
        InputStream is = getStream(getEntity(url, requestParams, method));
        return is;
    }

    /**
     * Returns 0 for a null entity; otherwise the entity's declared length, which HttpEntity
     * reports as a negative number when the length is unknown.
     */
    public static long getLength(HttpEntity entity) {
        if (entity != null) {
            return entity.getContentLength();
        } else {
            return 0;
        }
    }

    public static InputStream getStream(HttpEntity entity) throws IOException {
        if (entity != null) {
            return entity.getContent();
        } else {
            return null;
        }
    }

    /**
     * Runs the request on a new thread and reports to the handler: HTTP_RESPONSE_OK with the body
     * String in obj, or HTTP_RESPONSE_FAIL on any exception. The caller returns at once, and the
     * handler's own thread gets the message.
     */
    public static void getString(final String url, final List<BasicNameValuePair> requestParams, final int method,
                                 final Handler handler,
                                 final Integer... timeoutMillis) {
        new Thread() {
            @Override
            public void run() {
                try {
                    HttpEntity httpEntity = getEntity(url, requestParams, method, timeoutMillis);
                    // On a non-200 status getEntity returns null, EntityUtils.toString throws
                    // IllegalArgumentException, and the catch sends HTTP_RESPONSE_FAIL.
                    String response = EntityUtils.toString(httpEntity, "utf-8");
                    // A leading byte-order mark would otherwise stay at the front of the text and
                    // break parsers that expect the body to start with its first real character.
                    if (response.startsWith("\uFEFF"))
                        response = response.substring(1);
                    consume(httpEntity);
                    Message msg = Message.obtain();
                    msg.obj = response;
                    msg.what = HttpUtils.HTTP_RESPONSE_OK;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    handler.sendEmptyMessage(HttpUtils.HTTP_RESPONSE_FAIL);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static String inputStreamToString(InputStream in) {
        // Always decodes as UTF-8 and closes the stream through readFully.
        InputStreamReader r = new InputStreamReader(in, Charset.forName("UTF-8"));
        return readFully(r);
    }

    /**
     * A null msg never matches, since the comparison is made on each stored message.
     */
    private static boolean isEscapeMessage(String msg) {
        boolean rtn = false;
        for (String mssage : escapeMessages) {
            if (mssage.equals(msg)) {
                rtn = true;
                break;
            }
        }
        return rtn;
    }

    /**
     * Returns HttpResult(true, body) for 200, the no-argument HttpResult for 304, and null for any
     * other status after consuming the entity. Any exception, including a failed connection, is
     * rethrown wrapped in RuntimeException, so callers can't tell a network error from a null
     * result without catching it.
     */
    public static HttpResult post(String url, int timeout,
                                  List<BasicNameValuePair> nameValuePairs, String ifNoneMatch) {
        InputStream is = null;
        HttpResult result = null;
        try {
            Logger.e("request url (post): " + url);
            HttpPost httpRequest = new HttpPost(url);
            // The request asks for gzip, so the response is checked below and unzipped only when
            // the server says it used gzip.
            httpRequest.addHeader("Accept-Encoding", "gzip");
            if (!TextUtils.isEmpty(ifNoneMatch)) {
                // The If-None-Match header is added only when a non-empty tag is given; a matching
                // tag is how the 304 branch below is reached.
                httpRequest.addHeader("If-None-Match", ifNoneMatch);
            }
            if (nameValuePairs != null) {
                HttpEntity requestParam = new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8);
                httpRequest.setEntity(requestParam);
            }
            // A positive timeout picks the client built for that timeout; 0 or a negative value
            // uses the default shared client.
            HttpClient httpClient = timeout > 0 ? CustomerHttpClient.getHttpClient(timeout)
                    : CustomerHttpClient.getHttpClient();
            HttpResponse httpResponse = httpClient.execute(httpRequest);

            // 检查是否请求成功
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // 获取响应流
                is = httpResponse.getEntity().getContent();
                // Content-Encoding is compared ignoring case, so "GZIP" is unzipped as well; other
                // encodings are read as they are.
                Header contentHeader = httpResponse.getFirstHeader("Content-Encoding");
                if (contentHeader != null) {
                    if (contentHeader.getValue().equalsIgnoreCase("gzip")) {
                        is = new GZIPInputStream(is);
                    }
                }

                result = new HttpResult(true, inputStreamToString(is));
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED) {
                Logger.e("304状态.. ");
                result = new HttpResult();
            } else {
                Logger.e("服务器错误码：" + httpResponse.getStatusLine().getStatusCode());
                consume(httpResponse.getEntity());
                return result;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                Logger.e(e.toString());
            }

        }
        return result;
    }

    /**
     * Uses the default client timeout and sends no If-None-Match tag.
     */
    public static HttpResult post(String url, List<BasicNameValuePair> nameValuePairs) {
        HttpResult result = HttpUtils.post(url, 0, nameValuePairs, null);
        return result;
    }

    /**
     * Returns the UTF-8 body only for status 200, gunzipping it when Content-Encoding says gzip; a
     * 304 or any other status consumes the entity and returns null, and exceptions are rethrown as
     * RuntimeException. Custom headers go in with setHeader, so a repeated name keeps its last
     * value.
     */
    public static String post(String url, List<BasicNameValuePair> params,
                              List<BasicNameValuePair> header) {
        InputStream is = null;
        String result = null;
        try {
            Logger.e("request url (post): " + url);
            HttpPost httpRequest = new HttpPost(url);
            if (header != null) {
                for (BasicNameValuePair nv : header) {
                    httpRequest.setHeader(nv.getName(), nv.getValue());
                }
            }

            if (params != null) {
                HttpEntity requestParam = new UrlEncodedFormEntity(params, HTTP.UTF_8);
                httpRequest.setEntity(requestParam);
            }
            HttpResponse httpResponse = CustomerHttpClient.getHttpClient().execute(httpRequest);

            // 检查是否请求成功
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // 获取响应流
                is = httpResponse.getEntity().getContent();
                Header contentHeader = httpResponse.getFirstHeader("Content-Encoding");

                if (contentHeader != null) {
                    if (contentHeader.getValue().equalsIgnoreCase("gzip")) {
                        is = new GZIPInputStream(is);
                    }
                }

                return inputStreamToString(is);
            } else if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED) {
                Logger.e("304状态.. ");
            }
            consume(httpResponse.getEntity());
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                Logger.e(e.getMessage());
            }
        }
        return null;
    }

    /**
     * Sends the file with no extra text fields.
     */
    public static String postFile(File file, String url) {
        return postFile(file, url, null);
    }

    /**
     * Builds a multipart body of UTF-8 text parts from list followed by one part named "file", and
     * returns the response body whatever the status code. Any exception is only logged, and the
     * result then stays null.
     */
    public static String postFile(File file, String url, List<NameValuePair> list) {

        String result = null;
        try {

            HttpClient httpClient = CustomerHttpClient.getHttpClient();
            HttpPost httpPost = new HttpPost(url);
            FileBody fileBody = null;
            if (file != null) {
                fileBody = new FileBody(file);
            }
            MultipartEntity mulentity = new MultipartEntity();

            if (list != null) {
                for (NameValuePair valuePair : list) {
                    StringBody stringBody = new StringBody(valuePair.getValue(), Charset.forName("UTF-8"));
                    mulentity.addPart(valuePair.getName(), stringBody);
                }
            }

            mulentity.addPart("file", fileBody);

            httpPost.setEntity(mulentity);
            Logger.d("执行: " + httpPost.getRequestLine());
            HttpResponse response = httpClient.execute(httpPost);
            Logger.d("statusCode is " + response.getStatusLine().getStatusCode());

            HttpEntity resEntity = response.getEntity();
            Logger.d("----------------------------------------");
            Logger.e(response.getStatusLine() + "");
            if (resEntity != null) {
                Logger.d("返回长度: " + resEntity.getContentLength());
                Logger.d("返回类型: " + resEntity.getContentType());
                InputStream inputStream = resEntity.getContent();
                Logger.d("in is " + inputStream);
                // The body is read before consumeContent below, so the content is still open here.
                result = StringUtil.readStream(inputStream);
            }
            if (resEntity != null) {
                resEntity.consumeContent();
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
        return result;
    }

    /**
     * An entry named "upload" in any letter case is taken as a local file path and sent as a file
     * part only if that file exists; every other entry becomes a UTF-8 text part. nameValuePairs
     * must not be null, since the loop reads it directly. The method returns the UTF-8 body for
     * status 200 and "" for any other status or an IOException.
     */
    public static String postForFile(String url, List<NameValuePair> nameValuePairs) {
        HttpClient httpClient = CustomerHttpClient.getHttpClient();
        HttpContext localContext = new BasicHttpContext();
        HttpPost httpPost = new HttpPost(url);

        try {
            // Browser-compatible mode writes the part headers the way a browser form upload does.
            MultipartEntity multipartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            File file;
            for (NameValuePair nameValuePair : nameValuePairs) {
                if (nameValuePair.getName().equalsIgnoreCase("upload")) {
                    Logger.e("httpServerAccess:nameValuePair:name" + nameValuePair.getName()
                            + nameValuePair.getValue());
                    file = new File(nameValuePair.getValue());
                    if (file.exists()) {
                        multipartEntity.addPart(nameValuePair.getName(), new FileBody(file));
                    }
                } else {
                    multipartEntity.addPart(nameValuePair.getName(), new StringBody(nameValuePair.getValue(), Charset.forName("UTF-8")));
                }
            }

            httpPost.setEntity(multipartEntity);
            HttpResponse response = httpClient.execute(httpPost, localContext);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                return EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            } else {
                // The unread error body is consumed so the shared client's connection is not left
                // holding an open response.
                consume(response.getEntity());
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Reads 1024 characters at a time until end of stream. Any exception discards the partial text
     * and returns "", and the reader is closed in every case, which also closes the stream under
     * it.
     */
    private static String readFully(Reader reader) {
        char[] arr = new char[1024];
        StringWriter buffer = new StringWriter();
        int numCharsRead;
        String s = null;
        try {
            while ((numCharsRead = reader.read(arr)) != -1) {
                buffer.write(arr, 0, numCharsRead);
            }
            s = buffer.toString();
        } catch (Exception e) {
            Logger.e(e.getMessage());
            s = "";
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
            try {
                if (buffer != null) {
                    buffer.close();
                }
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
        return s;
    }

}
