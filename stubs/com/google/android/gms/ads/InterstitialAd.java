// Stand-in for the ad service's interstitial (Google Mobile Ads is not on Maven Central): a loaded
// request makes it ready at once, and show() logs under the tag "Ads" and closes it straight away
// through the listener's onAdClosed.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        // Ready at once, unlike the real asynchronous load.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("Ads", "interstitial shown");
        if (adListener != null) {
            // Real ads close only when dismissed.
            adListener.onAdClosed();
        }
    }
}
