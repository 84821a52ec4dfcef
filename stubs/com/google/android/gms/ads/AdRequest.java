// Stand-in for Google Mobile Ads' ad request: it carries nothing, as no ad network is reached here.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
