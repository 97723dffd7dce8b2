package app.event;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.util.HashMap;

/** Helpers of the RichOX web pages: event parameters and the local copies of page resources. */
public class EventHelper {
    public static HashMap<String, Object> buildEventParams(String sceneId, String pageId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("scene_id", sceneId);
        params.put("page_id", pageId);
        return params;
    }

    /** Where a copy of the resource would be kept in the app's files (h5/<host>/<path>), or null. */
    public static String getLocalPath(Context context, String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null || uri.getPath() == null) {
            return null;
        }
        return new File(new File(context.getFilesDir(), "h5/" + uri.getHost()), uri.getPath()).getPath();
    }
}
