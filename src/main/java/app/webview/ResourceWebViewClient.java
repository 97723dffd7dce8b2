/*
 * Drives a WebView for one WebSession. While the SDK manager's reportEnabled flag is set, it
 * reports page start, each resource load and page finish as numbered stat events tagged with the
 * session's sceneId and pageId. Links with the taurusx scheme go to the session instead of being
 * loaded. Requests that EventHelper maps to an existing local file of a known type are answered
 * from disk. Every reporting and link path reads session, so it must be non-null before the
 * WebView calls back.
 */
package app.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.applog.tracker.Tracker;
import com.richox.base.event.IntStat;

import app.sdk.SdkManager;
import app.event.EventHelper;
import app.session.WebSession;
import app.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public class ResourceWebViewClient extends WebViewClient {
    public WebSession session;

    /**
     * The context argument is not kept; only the session is stored.
     */
    public ResourceWebViewClient(Context context, WebSession session) {
        this.session = session;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        Logger.debug("TxWebViewClient", "load resource :" + url);
        if (SdkManager.getInstance().reportEnabled) {
            HashMap<String, Object> properties = EventHelper.buildEventParams(this.session.sceneId, this.session.pageId);
            // Report the last path segment of the loaded resource
            String[] paths = url.split("/");
            if (paths.length > 0) {
                properties.put("value", paths[paths.length - 1]);
                Logger.debug("TxWebViewClient", "the last part " + paths[paths.length - 1]);
            }
            // Reported even when no value was added, with only the scene and page fields.
            IntStat.reportEvent(1019, "ox_sdk_pageview_process_filetype_end", "", properties);
        }
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Tracker.onPageFinished(this, view, url);
        Logger.debug("TxWebViewClient", "on page finished :" + url);
        // Turns automatic image loading back on once the page finishes, in case it was off while
        // loading.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
        if (SdkManager.getInstance().reportEnabled) {
            IntStat.reportEvent(1020, "ox_sdk_pageview_end", "", EventHelper.buildEventParams(this.session.sceneId, this.session.pageId));
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Tracker.onPageStarted(this, view, url, favicon);
        Logger.debug("TxWebViewClient", "on page started :" + url);
        if (SdkManager.getInstance().reportEnabled) {
            IntStat.reportEvent(1018, "ox_sdk_pageview_start", "", EventHelper.buildEventParams(this.session.sceneId, this.session.pageId));
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * The request-object variant only defers to the base class.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("TxWebViewClient", "should override url loading :" + url);
        Uri uri = Uri.parse(url);
        Logger.debug("TxWebViewClient", "the url is " + url);
        // Returning true stops the WebView from loading the URL itself. The comparison is exact
        // and case-sensitive, so any other scheme, including http and https, gets default
        // handling.
        if ("taurusx".equals(uri.getScheme())) {
            this.session.handleUri(uri);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }

    // Serves locally cached css, js, png and html files instead of loading them from the network
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // A null path means no local copy is mapped for this URL, so the WebView fetches it
        // normally.
        String local_path = EventHelper.getLocalPath(view.getContext(), url);
        if (local_path == null) {
            return super.shouldInterceptRequest(view, url);
        }
        File file = new File(local_path);
        if (file.exists()) {
            Logger.debug("TxWebViewClient", "will Intercept Request " + url);
            String mimetype = null;
            // Matching uses endsWith with no dot, so "app.min.js" maps to text/javascript. Types
            // not listed here, such as jpg or woff, get no mimetype and are loaded from the
            // network.
            if (local_path.endsWith("css")) {
                mimetype = "text/css";
            } else if (local_path.endsWith("js")) {
                mimetype = "text/javascript";
            } else if (local_path.endsWith("png")) {
                mimetype = "image/png";
            } else if (local_path.endsWith("html") || local_path.endsWith("htm")) {
                mimetype = "text/html";
            }
            if (mimetype == null) {
                return super.shouldInterceptRequest(view, url);
            }

            // The stream is handed to the WebResourceResponse and is not closed here. If opening
            // fails, for example because the file was removed after the exists check, the request
            // falls through to the network.
            try {
                FileInputStream stream = new FileInputStream(file);
                // The "utf-8" encoding is passed for every type, png included.
                return new WebResourceResponse(mimetype, "utf-8", stream);
            } catch (Exception | Error e) {
                Logger.debug("TxWebViewClient", "generate local input stream error");
                e.printStackTrace();
            }
        } else {
            // A path was mapped but nothing is on disk, so the request still goes to the network.
            Logger.debug("TxWebViewClient", "file not exits");
        }
        return super.shouldInterceptRequest(view, url);
    }
}
