package app.event;

/** A tag chip was tapped: the Tags tab shows that tag's books. */
public class TagSelectEvent {
    public final String tag;

    public TagSelectEvent(String tag) {
        this.tag = tag;
    }
}
