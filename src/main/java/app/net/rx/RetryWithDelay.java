/*
 * Serves as a retryWhen handler that decides, per upstream error, whether to resubscribe. An
 * IOException within the retry budget yields a delayed emission, which makes RxJava resubscribe;
 * anything else yields an error that ends the stream. retryCount lives on the instance and nothing
 * here resets it, so all subscriptions sharing one instance draw on one budget.
 */
package app.net.rx;

import app.util.AppLog2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Function: 网络联接，重连次数与时间设置
 */

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    /**
     * Retries already granted by this instance.
     */
    public int retryCount = 0;
    /**
     * The only constructor overwrites this default.
     */
    public int maxRetries = 1;//允许重试的最大次数
    /**
     * Delay chosen for the latest retry, rewritten before each one.
     */
    public int delayMillis;//重试等待的时间

    public RetryWithDelay(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) throws Exception {
        // Each error from the source arrives here; the observable returned per error either emits
        // (retry) or errors (give up).
        return attempts
                //参数就是异常信息
                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                        AppLog2.log("RetryWithDelay","发生异常 = "+throwable.toString());
                        //满足条件才需要重新请求。
                        if (throwable instanceof IOException) {
                            AppLog2.log("RetryWithDelay","属于IO异常，需重试");
                            //重试次数判断
                            if (retryCount < maxRetries) {
                                retryCount++;
                                AppLog2.log("RetryWithDelay","重试次数 = "+retryCount);
                                //重试时间设定
                                delayMillis = retryCount * 1000 + 1000;
                                AppLog2.log("RetryWithDelay","等待时间 ="+delayMillis);

                                // 发射1，等待delayMillis后重新订阅
                                return Observable.just(1)
                                        .delay(delayMillis, TimeUnit.MILLISECONDS);
                            }
                            AppLog2.log("RetryWithDelay","重试次数已超过设置次数 = " + retryCount + "，即 不再重试");
                            // A new Throwable carries only the message, so the original type and
                            // stack trace do not reach the subscriber.
                            return Observable.error(new Throwable(throwable.getMessage()));
                        } else {
                            //不满足重试条件的不用重新请求。
                            return Observable.error(new Throwable("A non-network exception (non-I/O exception) has occurred"));
                        }
                    }
                });
    }
}
