/*
 * Drives RetryWithDelay through a TestScheduler that replaces RxJava's computation scheduler, and
 * counts subscriptions to see each retry. An IOException is retried after 2 s and then after 3 s,
 * up to maxRetries. After that the stream fails with an error that is no longer an IOException but
 * keeps the original message. Any other error fails at once with a fixed message.
 */
package app.net.rx;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RetryWithDelayTest {
    private final TestScheduler scheduler = new TestScheduler();
    private final AtomicInteger subscriptions = new AtomicInteger();

    @After
    public void reset() {
        // Restores the default schedulers so the handler installed in failing does not carry into
        // other tests.
        RxJavaPlugins.reset();
    }

    private TestObserver<Object> failing(Throwable error, int maxRetries) {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        // Because of defer, each resubscription by retryWhen runs this block again, so
        // subscriptions counts the first try plus each retry.
        return Observable.defer(() -> {
            subscriptions.incrementAndGet();
            return Observable.error(error);
        }).retryWhen(new RetryWithDelay(maxRetries)).test();
    }

    @Test
    public void ioErrorsAreRetriedAfterTwoThenThreeSeconds() {
        TestObserver<Object> test = failing(new IOException("offline"), 2);
        assertEquals(1, subscriptions.get());
        // At 1999 ms the first retry has not run yet; one more millisecond, reaching 2000,
        // triggers it.
        scheduler.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        assertEquals(1, subscriptions.get());
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, subscriptions.get());
        scheduler.advanceTimeBy(3000, TimeUnit.MILLISECONDS);
        assertEquals(3, subscriptions.get());
        test.assertError(e -> !(e instanceof IOException) && "offline".equals(e.getMessage()));
    }

    @Test
    public void otherErrorsFailAtOnce() {
        TestObserver<Object> test = failing(new IllegalStateException("bad"), 3);
        assertEquals(1, subscriptions.get());
        test.assertError(e -> "A non-network exception (non-I/O exception) has occurred".equals(e.getMessage()));
    }
}
