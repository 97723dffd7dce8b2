package app.auth.session;

import org.greenrobot.eventbus.EventBus;

import app.event.ResumeCardStateEvent;

/**
 * The reading state that the home screen shows: the continue-reading card's state (0 none, 1
 * shown, 2 closed by the user), refreshed when the reader saves a new history row.
 */
public class ReadStatsUploader {
    private static final ReadStatsUploader INSTANCE = new ReadStatsUploader();
    private int floatState;

    public static ReadStatsUploader getInstance() {
        return INSTANCE;
    }

    public int getFloatState() {
        return floatState;
    }

    public void setFloatState(int floatState) {
        this.floatState = floatState;
    }

    public void upload() {
        EventBus.getDefault().post(new ResumeCardStateEvent(3));
    }
}
