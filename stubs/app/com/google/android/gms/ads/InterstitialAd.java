// Stand-in for the Google Mobile Ads interstitial, which is not served: it never loads an ad, so
// isLoaded() stays false and show() has nothing to show. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
