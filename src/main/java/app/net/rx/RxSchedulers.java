/*
 * Supplies one shared transformer that subscribes upstream on RxJava's IO scheduler and delivers
 * results on the Android main thread; fetchBookContent composes it after decoding.
 */
package app.net.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程转换器，统一处理IO线程和UI线程的调度
 */

public class RxSchedulers {

    public static RxSchedulers instance;

    /**
     * The method lock alone makes creation single; the inner block adds nothing to that.
     */
    public static synchronized RxSchedulers getInstance() {
        if (instance == null) {
            synchronized (RxSchedulers.class) {
                if (instance == null) {
                    instance = new RxSchedulers();
                }
            }
        }
        return instance;
    }


    private ObservableSource applySchedulers(Observable upstream) {
        // subscribeOn moves the upstream work to IO, and observeOn then moves every later emission
        // to the main thread.
        return upstream.subscribeOn(getIoScheduler())
                .observeOn(getMainScheduler());
    }

    public <T> ObservableTransformer<T, T> getTransformer() {
        return upstream -> applySchedulers(upstream);
    }

    public Scheduler getIoScheduler() {
        return Schedulers.io();
    }

    public Scheduler getMainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
