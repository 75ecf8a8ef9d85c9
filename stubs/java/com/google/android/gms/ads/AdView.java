/*
 * Stand-in for the Google Mobile Ads banner view: a plain, empty View that keeps the request it
 * was given. No ads are fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * A public field the real AdView lacks; tests read it to see that loadAd ran.
     */
    public AdRequest request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void destroy() {
        request = null;
    }
}
