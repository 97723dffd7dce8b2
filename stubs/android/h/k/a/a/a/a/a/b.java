// Stand-in for the reader's popup (interstitial) ad manager, ad code under a shrunk name that no
// registry serves; no ad service is rebuilt: it never has an ad ready, so nothing is shown.
package h.k.a.a.a.a.a;

import android.app.Activity;

public class b {
    public b(Activity activity, String adUnitId) {
    }

    /** Whether an ad is ready. */
    public boolean a(boolean show) {
        return false;
    }

    /** Shows the ready ad. */
    public void e(boolean show) {
    }

    /** Loads an ad. */
    public void c() {
    }
}
