package app.util.view;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewCorners {
    /** Clips the view to a rectangle with corners of these x and y radii (the larger is used). */
    public static void setRadius(View view, float radiusX, float radiusY) {
        float radius = Math.max(radiusX, radiusY);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
