// Stand-in for the TapTap SDK (a sign-in, anti-addiction and analytics service, not rebuilt).
package com.tapsdk.bootstrap.exceptions;

public class TapError extends Exception {
}
