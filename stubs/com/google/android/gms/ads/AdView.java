// Stand-in for the Google Mobile Ads SDK, which is not served here: a banner view that keeps its
// unit and size and loads nothing visible, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Does nothing here, while the SDK's loadAd fetches and shows a banner.
     */
    public void loadAd(AdRequest adRequest) {}
}
