// Stand-in for the CSJ ad SDK (an ad service, not rebuilt).
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
