// Stand-in for the Google Mobile Ads banner, which is not served: a plain empty view that never
// loads an ad. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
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
