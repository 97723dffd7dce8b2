package app.auth.session.h5;

/** The RichOX web pages: usable once RichOX has started. */
public class H5Manager {
    private static final H5Manager INSTANCE = new H5Manager();
    public boolean ready;

    public static H5Manager getInstance() {
        return INSTANCE;
    }

    public void initH5() {
        ready = true;
    }
}
