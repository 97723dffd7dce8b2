// Stand-in for ByteDance AppLog's InitConfig (not served): keeps the settings it is given.
package com.bytedance.applog;

import com.bytedance.applog.picker.Picker;

public class InitConfig {
    public final String appId;
    public final String channel;
    public int uriConfig;
    public String versionMinor;
    public Picker picker;
    public boolean abEnable;
    public boolean autoTrackEnabled;
    public boolean h5CollectEnable;
    public boolean autoStart;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setVersionMinor(String versionMinor) {
        this.versionMinor = versionMinor;
    }

    public void setPicker(Picker picker) {
        this.picker = picker;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public void setH5CollectEnable(boolean h5CollectEnable) {
        this.h5CollectEnable = h5CollectEnable;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }
}
