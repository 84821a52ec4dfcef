// Stand-in for Google Mobile Ads' interstitial. There is no ad network here: a load never fills,
// so isLoaded() stays false and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false here, unlike the library after a load that fills.
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener adListener) {
    }
}
