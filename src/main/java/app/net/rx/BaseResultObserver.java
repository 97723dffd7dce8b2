/*
 * Turns each result entity from an RxJava stream into UI callbacks: code CODE_SUCCESS passes
 * entity.data to onSuccess, other codes and stream errors go to onServerError, and token-expired
 * or logout codes also hand the view to LoginManager. When disableAutoFinish is true and a view is
 * set, the view hears onRestRequestStart at construction and onRestRequestComplete from onNext,
 * onError and onComplete. Once the view reports isUIFinish, results are dropped and a fresh
 * subscription is disposed.
 */
package app.net.rx;

import com.teltavik.ficread.free.book.us.gp.utils.core.data.bean.BaseListEntity;
import com.teltavik.ficread.free.book.us.gp.utils.core.data.user.UserPersist;

import app.auth.session.LoginManager;
import app.ui.base.FragmentCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 休息结果观察者<br/>
 * 功  能： 根据网络返回上层进行请求成功或失败的回调界面更新
 */
public abstract class BaseResultObserver<T extends BaseListEntity<T>> implements Observer<T> {
    /**
     * May be null; each direct call on it is guarded, and then no start, complete or finish checks
     * happen.
     */
    public FragmentCallback uiView;
    /**
     * True (with a non-null view) turns on the start and complete notifications to the view.
     */
    public boolean disableAutoFinish;

    /**
     * Leaves uiView null and disableAutoFinish false, so only onSuccess and onServerError ever
     * run.
     */
    public BaseResultObserver() {
    }

    public BaseResultObserver(FragmentCallback uiView) {
        // Passes false, so this view gets finish checks but no start or complete notifications.
        this(uiView, false);
    }

    public BaseResultObserver(final FragmentCallback uiView, final boolean disableAutoFinish) {
        this.uiView = uiView;
        this.disableAutoFinish = disableAutoFinish;
        // The start is reported when the observer is built, not when it is subscribed.
        if (disableAutoFinish && this.uiView != null) {
            this.uiView.onRestRequestStart("");
        }
    }


    /**
     * 请求成功回调，由子类实现
     *
     * @param data 返回的数据列表
     */
    public abstract void onSuccess(List<T> data);

    @Override
    public void onSubscribe(Disposable disposable) {
        if (disposable == null) {
            return;
        }

        if (disposable.isDisposed()) {
            return;
        }
        // Without a view there is nothing to check, so dispose() is never called from here.
        if (uiView == null) {
            return;
        }
        // 界面已结束时取消订阅
        if (uiView.isUIFinish()) {
            disposable.dispose();
        }
    }

    @Override
    public void onNext(T entity) {
        try {
            // Completion is reported before the finish check so the view's request state is closed
            // even when the result is then dropped.
            if (disableAutoFinish && uiView != null) {
                uiView.onRestRequestComplete();//休息请求完成
            }
            if (uiView != null && uiView.isUIFinish()) {
                return;
            }

            // A null entity throws here and is swallowed by the catch below, so no callback runs
            // for it.
            if (entity.code == RxHttpManager.CODE_SUCCESS) {//成功
                onSuccess(entity.data);//请求返回
            } else if (entity.code == RxHttpManager.CODE_LOGOUT || entity.code == RxHttpManager.CODE_FAILURE || entity.code == RxHttpManager.CODE_TOKEN_EXPIRED || entity.code == RxHttpManager.CODE_WARNING) {
                onServerError(entity.code, entity.msg);
                if (entity.code == RxHttpManager.CODE_TOKEN_EXPIRED) {
                    // uiView is passed even when it is null.
                    LoginManager.getInstance().refreshToken(uiView, UserPersist.getPrimaryUser());
                } else if (entity.code == RxHttpManager.CODE_LOGOUT) {
                    UserPersist.clearPrimaryUser();//清除登录信息
                    LoginManager.getInstance().tryLogin(uiView);
                }
                return;
            } else {
                onServerError(entity.code, entity.msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(Throwable throwable) {
        if (disableAutoFinish && uiView != null) {
            uiView.onRestRequestComplete();//休息请求完成
        }
        if (uiView != null && uiView.isUIFinish()) {
            return;
        }
        // The message may be null; -1 marks a stream failure rather than a server code.
        onServerError(-1, throwable.getMessage());//请求错误
    }

    @Override
    public void onComplete() {
        // onNext and onError make the same call, so onRestRequestComplete may run more than once for one
        // request.
        if (disableAutoFinish && uiView != null) {
            uiView.onRestRequestComplete();//休息请求完成
        }
    }

    /**
     * 请求失败回调，子类可覆盖
     *
     * @param errorCode 服务器返回的错误码，请求异常时为-1
     * @param message   错误信息
     */
    public void onServerError(int errorCode, String message) {
    }


}
