// Stand-in for the ads SDK, which talks to an ad service that is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain placeholder where the ad would be; it keeps the request it was given and serves no ad. */
public class AdView extends View {
    /**
     * The SDK's AdView has no such field.
     */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
