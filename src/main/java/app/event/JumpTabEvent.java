package app.event;

/** Asks the Discover screen to show the tab whose id is totab. */
public class JumpTabEvent {
    public String totab;
}
