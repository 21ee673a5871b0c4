// Stand-in for the ad service's AdListener (Google Mobile Ads is not on Maven Central): only the
// members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
