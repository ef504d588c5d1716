// Stand-in for the Google Mobile Ads listener, which is not served. Only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
