package app.event;

/** Tells the continue-reading card to show (1), hide (2) or refresh from the history (3). */
public class ResumeCardStateEvent {
    private final int state;

    public ResumeCardStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
