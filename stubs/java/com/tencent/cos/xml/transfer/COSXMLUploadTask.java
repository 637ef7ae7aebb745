// Stand-in for the Tencent COS XML SDK (a cloud store; uploads go to the server replacement): one upload and its listeners.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;

import com.ralnevia.laotu.swagger.client.ApiClient;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.common.QCloudClientException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Sends the file with HTTP {@code PUT <base>cos/<cosPath>} (base: ApiClient.getBaseUrl()), the server
 * replacement answering {"url": ...}, which becomes the result's accessUrl. The work starts from the
 * main looper, after the caller has set its listeners, and runs on a background thread; the listeners
 * are called on that thread.
 */
public class COSXMLUploadTask {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final int CLIENT_ERROR_NO_CREDENTIALS = 10001;
    private static final int CLIENT_ERROR_IO = 10002;

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;
    private volatile TransferStateListener stateListener;

    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        this.progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        this.resultListener = listener;
    }

    public void setTransferStateListener(TransferStateListener listener) {
        this.stateListener = listener;
    }

    void start() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        upload();
                    }
                }, "COSXMLUploadTask").start();
            }
        });
    }

    private void upload() {
        state(TransferState.WAITING);
        QCloudCredentialProvider provider = service == null ? null : service.getCredentialProvider();
        try {
            // The keys are fetched only so the upload fails early when none can be had; the PUT
            // below is not signed with them, whereas the real SDK signs every request with these
            // keys.
            if (provider != null) {
                provider.getCredentials();
            }
        } catch (QCloudClientException | RuntimeException e) {
            fail(new CosXmlClientException(CLIENT_ERROR_NO_CREDENTIALS, "no credentials: " + e.getMessage(), e), null);
            return;
        }
        final File file = srcPath == null ? null : new File(srcPath);
        if (file == null || !file.isFile()) {
            fail(new CosXmlClientException(CLIENT_ERROR_IO, "file not found: " + srcPath, null), null);
            return;
        }
        // Bucket and region are ignored: the object goes under cos/ at the app server's base URL
        // instead of to the bucket's endpoint in the configured region; leading slashes are
        // stripped below so "/a/b.jpg" becomes cos/a/b.jpg.
        HttpUrl base = HttpUrl.parse(ApiClient.getBaseUrl() + "cos/");
        if (base == null) {
            fail(new CosXmlClientException(CLIENT_ERROR_IO, "bad base url: " + ApiClient.getBaseUrl(), null), null);
            return;
        }
        String key = request.getCosPath() == null ? "" : request.getCosPath();
        while (key.startsWith("/")) {
            key = key.substring(1);
        }
        HttpUrl url = base.newBuilder().addPathSegments(key).build();
        state(TransferState.IN_PROGRESS);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = file.length();
                long sent = 0;
                byte[] buffer = new byte[8192];
                InputStream in = new FileInputStream(file);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        sink.write(buffer, 0, n);
                        sent += n;
                        CosXmlProgressListener l = progressListener;
                        if (l != null) {
                            l.onProgress(sent, total);
                        }
                    }
                } finally {
                    in.close();
                }
            }
        };
        // The whole file goes in one PUT, whereas the real transfer manager switches to a
        // multipart upload above its size threshold.
        Request put = new Request.Builder().url(url).put(body).build();
        Response response = null;
        try {
            response = HTTP.newCall(put).execute();
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                fail(null, new CosXmlServiceException(response.code(), response.code() + " " + text));
                return;
            }
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.httpCode = response.code();
            result.httpMessage = response.message();
            try {
                // accessUrl is the server's "url" field (empty when absent), whereas the real SDK
                // builds it from the bucket's address and the object key.
                result.accessUrl = new JSONObject(text).optString("url", "");
            } catch (JSONException e) {
                fail(null, new CosXmlServiceException(response.code(), "bad answer: " + text));
                return;
            }
            state(TransferState.COMPLETED);
            CosXmlResultListener l = resultListener;
            if (l != null) {
                l.onSuccess(request, result);
            }
        } catch (IOException e) {
            fail(new CosXmlClientException(CLIENT_ERROR_IO, "upload failed: " + e.getMessage(), e), null);
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }

    private void fail(CosXmlClientException clientException, CosXmlServiceException serviceException) {
        state(TransferState.FAILED);
        CosXmlResultListener l = resultListener;
        if (l != null) {
            l.onFail(request, clientException, serviceException);
        }
    }

    private void state(TransferState state) {
        TransferStateListener l = stateListener;
        if (l != null) {
            l.onStateChanged(state);
        }
    }
}
