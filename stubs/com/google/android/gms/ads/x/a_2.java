// Stand-in for the Google Mobile Ads SDK (served by no registry here): an app-open ad. With no ad
// service, every load succeeds with a blank ad, which closes as soon as it is shown.
package com.google.android.gms.ads.x;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.n;

public class a_2 {

    /** Loads an ad; as with the real SDK, the callback hears of it on the main thread later. */
    public static void a(Context context, String adUnitId, f request, int orientation, a_3 loadCallback) {
        // Unlike the real SDK, every load succeeds, whatever the unit id.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d("Ads", "App-open ad loaded");
            loadCallback.e(new a_2());
        });
    }

    /** Shows the ad on the activity. */
    public void b(Activity activity, l callback) {
        Log.d("Ads", "App-open ad shown on " + activity.getLocalClassName());
        // Dismissed at once; a real ad waits for the user.
        callback.c();
        callback.a();
    }

    /** Told how a load ended. */
    public abstract static class a_3 {

        public void d(n loadAdError) {
        }

        public void e(a_2 ad) {
        }
    }
}
