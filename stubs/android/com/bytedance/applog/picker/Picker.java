// Stand-in for ByteDance AppLog's event picker (not served): it picks nothing.
package com.bytedance.applog.picker;

import android.content.Context;

import com.bytedance.applog.InitConfig;

public class Picker {
    public Picker(Context context, InitConfig config) {
    }
}
