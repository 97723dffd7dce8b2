package com.teltavik.ficread.free.book.us.gp.event;

/** The user's state changed (such as a new subscription): screens reload their content. */
public class RefreshEvent {
}
