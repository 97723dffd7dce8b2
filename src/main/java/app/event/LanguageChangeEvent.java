package app.event;

/** The content language changed, so the Discover tabs load again. */
public class LanguageChangeEvent {
}
