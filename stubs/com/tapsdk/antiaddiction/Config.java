// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt):
// the anti-addiction kit's settings. The stand-in kit reads none of them.
package com.tapsdk.antiaddiction;

public class Config {
    public static class Builder {
        public Builder withClientId(String clientId) {
            return this;
        }

        public Builder enableTapLogin(boolean enable) {
            return this;
        }

        public Builder showSwitchAccount(boolean show) {
            return this;
        }

        public Config build() {
            return new Config();
        }
    }
}
