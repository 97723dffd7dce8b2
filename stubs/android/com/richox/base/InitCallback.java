// Stand-in for the RichOX SDK's init callback (not served).
package com.richox.base;

public interface InitCallback {
    void onSuccess();

    void onFailed(int code, String msg);
}
