package app.auth.session;

import org.greenrobot.eventbus.EventBus;

import app.event.ResumeCardStateEvent;

/**
 * The continue-reading card's state (0 no history, 1 shown, 2 hidden by the user), and the report
 * that reading stats changed: after the reader saves a history row, the card reloads from history.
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
