// Stand-in for the RichOX SDK's result callback (not served).
package com.richox.base;

public interface CommonCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String msg);
}
