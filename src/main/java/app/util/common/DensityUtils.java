/*
 * Converts dp to pixels with the display's density, and gives the screen width in pixels. The int
 * forms round to the nearest pixel: 10 dp at density 2.625 is 26.25 px, rounded to 26.
 */
package app.util.common;

import android.content.Context;
import android.util.TypedValue;

import com.teltavik.ficread.free.book.us.gp.App;

public class DensityUtils {
    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dp2px(int dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        return Math.round(dp2px(App.getInstance(), dp));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
