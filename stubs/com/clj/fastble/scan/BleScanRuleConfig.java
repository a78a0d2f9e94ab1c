// Stand-in for the FastBle library (com.clj.fastble), which no registry serves: scan filter (optional MAC) and autoConnect flag.
package com.clj.fastble.scan;

public class BleScanRuleConfig {
    private String deviceMac;
    private boolean autoConnect;

    public String getDeviceMac() {
        return deviceMac;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public static class Builder {
        private String deviceMac;
        private boolean autoConnect;

        public Builder setDeviceMac(String mac) {
            this.deviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            this.autoConnect = autoConnect;
            return this;
        }

        public BleScanRuleConfig build() {
            BleScanRuleConfig c = new BleScanRuleConfig();
            c.deviceMac = deviceMac;
            c.autoConnect = autoConnect;
            return c;
        }
    }
}
