// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt):
// TapDB's settings.
package com.tds.common.entities;

public class TapDBConfig {
    private boolean enable;
    private String channel;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
