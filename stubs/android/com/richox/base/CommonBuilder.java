// Stand-in for the RichOX SDK's init settings (not served).
package com.richox.base;

public class CommonBuilder {
    public String appId;
    public String deviceId;
    public String channel;

    public static class Builder {
        private final CommonBuilder built = new CommonBuilder();

        public Builder setAppId(String appId) {
            built.appId = appId;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            built.deviceId = deviceId;
            return this;
        }

        public Builder setChannel(String channel) {
            built.channel = channel;
            return this;
        }

        public CommonBuilder build() {
            return built;
        }
    }
}
