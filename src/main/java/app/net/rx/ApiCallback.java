package app.net.rx;

import org.json.JSONObject;

import app.ui.base.FragmentCallback;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of one API request. The server answers a request that fails with an HTTP error whose
 * JSON body holds its code and msg. A failed request reaches onException, then onError with the
 * code (-1 when there is none), then onFailure; each subclass hooks in where it needs to. Like
 * BaseResultObserver it drives the screen's progress when asked to, and stops calling back once
 * the screen has finished.
 */
public abstract class ApiCallback<T> implements Observer<T> {
    public FragmentCallback uiView;
    public boolean disableAutoFinish;

    public ApiCallback() {
    }

    public ApiCallback(FragmentCallback uiView) {
        this(uiView, false);
    }

    public ApiCallback(FragmentCallback uiView, boolean disableAutoFinish) {
        this.uiView = uiView;
        this.disableAutoFinish = disableAutoFinish;
        if (disableAutoFinish && uiView != null) {
            uiView.onRestRequestStart("");
        }
    }

    public abstract void onSuccess(T data);

    public void onException(Throwable e) {
        int code = -1;
        String msg = e.getMessage();
        if (e instanceof HttpException) {
            code = ((HttpException) e).code();
            try {
                JSONObject body = new JSONObject(((HttpException) e).response().errorBody().string());
                code = body.optInt("code", code);
                msg = body.optString("msg", msg);
            } catch (Exception ignored) {
            }
        }
        onError(code, msg);
    }

    public void onError(int code, String msg) {
        onFailure(code, msg);
    }

    public void onFailure(int code, String msg) {
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (uiView != null && uiView.isUIFinish()) {
            d.dispose();
        }
    }

    @Override
    public void onNext(T data) {
        if (finished()) {
            return;
        }
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (finished()) {
            return;
        }
        onException(e);
    }

    @Override
    public void onComplete() {
        finished();
    }

    /** Ends the screen's progress when this callback drives it; true once the screen is gone. */
    private boolean finished() {
        if (disableAutoFinish && uiView != null) {
            uiView.onRestRequestComplete();
        }
        return uiView != null && uiView.isUIFinish();
    }
}
