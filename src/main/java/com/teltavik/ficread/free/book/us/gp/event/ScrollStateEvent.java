package com.teltavik.ficread.free.book.us.gp.event;

/** The shelf list's scroll state: 0 idle, 1 dragged. */
public class ScrollStateEvent {
    public final int state;

    public ScrollStateEvent(int state) {
        this.state = state;
    }
}
