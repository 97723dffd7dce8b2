package app.event;

/** Sets the continue-reading card: 1 shown, 2 hidden, 3 reloaded from history. */
public class ResumeCardStateEvent {
    private final int state;

    public ResumeCardStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
