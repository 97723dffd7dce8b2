package app.ui.base;

/** A screen that shows request progress and tells whether it is gone. */
public interface FragmentCallback {
    void onRestRequestStart(String message);

    void onRestRequestComplete();

    boolean isUIFinish();
}
