// Stand-in for WebViewJavascriptBridge's WVJBWebView (not served by the registry): a WebView with named handlers callable from the page and back.
package wendu.webviewjavascriptbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * When a page has loaded, a script gives it {@code window.WebViewJavascriptBridge} with
 * {@code registerHandler(name, fn)} and {@code callHandler(name, data, responseCallback)}, and runs the
 * page's waiting {@code WVJBCallbacks}. A page's callHandler reaches the Java handler registered under
 * that name through {@link #onMessageFromJs}, the data parsed from JSON (an object arrives as a
 * JSONObject); Java's {@link #callHandler} runs the page's handler and its response reaches the Java
 * callback through {@link #onResponseFromJs}. Handlers and callbacks run on the main thread.
 */
public class WVJBWebView extends WebView {

    private static final String INTERFACE = "WVJBInterface";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0;"
            + "function json(v){return JSON.stringify(v===undefined?null:v);}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){if(typeof data==='function'){cb=data;data=null;}"
            + "var id=null;if(cb){id='js_'+(++uid);callbacks[id]=cb;}"
            + "window." + INTERFACE + ".send(name,json(data),id);},"
            + "_handleFromJava:function(name,data,id){var h=handlers[name];"
            + "if(!h){if(id){window." + INTERFACE + ".respond(id,'null');}return;}"
            + "h(JSON.parse(data),function(r){if(id){window." + INTERFACE + ".respond(id,json(r));}});},"
            + "_respondFromJava:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(JSON.parse(data));}}"
            + "};"
            + "var waiting=window.WVJBCallbacks;delete window.WVJBCallbacks;"
            + "if(waiting){for(var i=0;i<waiting.length;i++){waiting[i](window.WebViewJavascriptBridge);}}"
            + "})();";

    public interface WVJBResponseCallback {
        void onResult(Object data);
    }

    public interface WVJBHandler {
        void handler(Object data, WVJBResponseCallback callback);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, WVJBHandler> handlers = new HashMap<>();
    private final Map<String, WVJBResponseCallback> responseCallbacks = new HashMap<>();
    private int uniqueId;

    public WVJBWebView(Context context) {
        super(context);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WVJBWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), INTERFACE);
        super.setWebViewClient(new BridgeClient(null));
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Runs the page's handler of that name with data (sent as JSON); its response reaches callback. */
    public void callHandler(String handlerName, Object data, WVJBResponseCallback callback) {
        String id = null;
        if (callback != null) {
            id = "java_" + (++uniqueId);
            responseCallbacks.put(id, callback);
        }
        String script = "window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleFromJava("
                + JSONObject.quote(handlerName) + "," + JSONObject.quote(toJson(data)) + ","
                + (id == null ? "null" : JSONObject.quote(id)) + ");";
        evaluateJavascript(script, null);
    }

    /**
     * A page's {@code WebViewJavascriptBridge.callHandler(handlerName, data, cb)}: calls the Java handler
     * with the data parsed from dataJson; callbackId (may be null) names the page's response callback.
     */
    public void onMessageFromJs(final String handlerName, final String dataJson, final String callbackId) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                WVJBHandler handler = handlers.get(handlerName);
                if (handler == null) {
                    return;
                }
                handler.handler(fromJson(dataJson), new WVJBResponseCallback() {
                    @Override
                    public void onResult(Object response) {
                        if (callbackId == null) {
                            return;
                        }
                        evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._respondFromJava("
                                + JSONObject.quote(callbackId) + "," + JSONObject.quote(toJson(response)) + ");", null);
                    }
                });
            }
        });
    }

    /** The page's response to a {@link #callHandler} of Java, dataJson being the response as JSON. */
    public void onResponseFromJs(final String callbackId, final String dataJson) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                WVJBResponseCallback callback = responseCallbacks.remove(callbackId);
                if (callback != null) {
                    callback.onResult(fromJson(dataJson));
                }
            }
        });
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(new BridgeClient(client));
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    private static Object fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            return value == JSONObject.NULL ? null : value;
        } catch (JSONException e) {
            return json;
        }
    }

    private static String toJson(Object data) {
        if (data == null) {
            return "null";
        }
        if (data instanceof String) {
            return JSONObject.quote((String) data);
        }
        Object wrapped = JSONObject.wrap(data);
        return wrapped == null ? "null" : wrapped.toString();
    }

    /** What the page's script calls; JavaBridge threads hand over to the main thread. */
    public final class JsInterface {
        @JavascriptInterface
        public void send(String handlerName, String dataJson, String callbackId) {
            onMessageFromJs(handlerName, dataJson, callbackId);
        }

        @JavascriptInterface
        public void respond(String callbackId, String dataJson) {
            onResponseFromJs(callbackId, dataJson);
        }
    }

    /** Puts the bridge into each loaded page, then lets the app's client see the events. */
    private final class BridgeClient extends WebViewClient {
        private final WebViewClient delegate;

        BridgeClient(WebViewClient delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (delegate != null) {
                delegate.onPageStarted(view, url, favicon);
            } else {
                super.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            evaluateJavascript(BRIDGE_JS, null);
            if (delegate != null) {
                delegate.onPageFinished(view, url);
            } else {
                super.onPageFinished(view, url);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return delegate != null ? delegate.shouldOverrideUrlLoading(view, request)
                    : super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return delegate != null ? delegate.shouldOverrideUrlLoading(view, url)
                    : super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (delegate != null) {
                delegate.onReceivedError(view, request, error);
            } else {
                super.onReceivedError(view, request, error);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (delegate != null) {
                delegate.onReceivedSslError(view, handler, error);
            } else {
                super.onReceivedSslError(view, handler, error);
            }
        }
    }
}
