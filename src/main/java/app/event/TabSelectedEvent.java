package app.event;

/** A Discover tab was selected. */
public class TabSelectedEvent {
}
