// Stand-in for Google Mobile Ads' listener: the callbacks the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdClosed here, unlike the library's listener, which has more callbacks.
     */
    public void onAdClosed() {
    }
}
