package com.teltavik.ficread.free.book.us.gp;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import java.net.URI;

import bookserver.BookServer;

/**
 * Starts the stand-in book server where the setting ficread.server points, before the tests run;
 * each test's app then signs up as a new user.
 */
public class ServerListener extends RunListener {
    private static BookServer server;

    @Override
    public synchronized void testRunStarted(Description description) throws Exception {
        if (server == null) {
            server = BookServer.start(URI.create(System.getProperty("ficread.server")).getPort());
        }
    }

    @Override
    public void testStarted(Description description) {
        server.forgetUsers();
    }
}
