// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt).
package com.tapsdk.bootstrap;

import com.tapsdk.bootstrap.exceptions.TapError;

public interface Callback<T> {
    void onSuccess(T result);

    void onFail(TapError error);
}
