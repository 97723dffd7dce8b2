package com.teltavik.ficread.free.book.us.gp;

import android.os.Looper;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.auth.session.LoginManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds, while requests go on in the background. */
public class Waits {
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            runFor(50);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Runs the main looper for that many milliseconds, while requests go on in the background. */
    public static void runFor(long ms) throws InterruptedException {
        for (long ran = 0; ran < ms; ran += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Waits for the sign-up that the app starts. LoginManager lives across the tests of a JVM, and
     * drops a second try within 1.5 s of its first, clearing its stamp: that try is made again.
     */
    public static void signedUp() throws InterruptedException {
        if (LoginManager.getInstance().lastLoginTryTime == 0) {
            LoginManager.getInstance().tryLogin(null);
        }
        until(() -> UserPersist.getPrimaryUser() != null);
    }
}
