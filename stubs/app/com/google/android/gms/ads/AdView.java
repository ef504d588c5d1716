// Stand-in for the Google Mobile Ads banner, which is not served: a plain empty view group that
// never loads an ad, so it takes no room. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** No ad service here: nothing is loaded. */
    public void loadAd(AdRequest request) {
    }
}
