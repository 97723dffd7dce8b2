package app.session;

import android.net.Uri;

/** One RichOX web page: its scene and page ids, and the app links that it opens. */
public class WebSession {
    public String sceneId;
    public String pageId;
    public Uri lastUri;

    public WebSession(String sceneId, String pageId) {
        this.sceneId = sceneId;
        this.pageId = pageId;
    }

    public void handleUri(Uri uri) {
        lastUri = uri;
    }
}
