package app.sdk;

/** The web SDK's settings: whether page events are reported. */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();
    public boolean reportEnabled = true;

    public static SdkManager getInstance() {
        return INSTANCE;
    }
}
