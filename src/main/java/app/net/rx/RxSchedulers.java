package app.net.rx;

import i.a.e_2;
import i.a.f_2;
import i.a.g_2;
import i.a.i_2;
import i.a.r.a_2;

/**
 * Rx线程转换器，统一处理IO线程和UI线程的调度
 */

public class RxSchedulers {

    public static RxSchedulers instance;

    /**
     * Lazily creates one shared instance.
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


    private f_2 applySchedulers(e_2 upstream) {
        return upstream.H(getIoScheduler())
                .z(getMainScheduler());
    }

    /**
     * Applies both getIoScheduler and getMainScheduler to every stream passed through;
     * fetchBookContent uses it before handing results to its callback.
     */
    public <T> g_2<T, T> getTransformer() {
        return upstream -> applySchedulers(upstream);
    }

    public i_2 getIoScheduler() {
        return a_2.b();
    }

    public i_2 getMainScheduler() {
        return i.a.k.b.a_2.a();
    }
}
