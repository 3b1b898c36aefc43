// Stand-in for the Google Mobile Ads SDK (served by no registry here): a banner, shown as a plain
// bar. With no ad service, every load succeeds with a blank ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    private c_2 adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads a banner; as with the real SDK, the listener hears of it on the main thread later. */
    public void b(f request) {
        // Always reports loaded through K; a real banner load can fail instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("Ads", "Banner loaded");
            if (adListener != null) {
                adListener.K();
            }
        });
    }
}
