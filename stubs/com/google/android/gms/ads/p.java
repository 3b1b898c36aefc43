// Stand-in for the Google Mobile Ads SDK (served by no registry here): the SDK's start.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.b0.c_2;

public class p {

    /** Starts the SDK; the listener hears on the main thread that it is done. */
    public static void a(Context context, c_2 listener) {
        // Ignores the context, which the real SDK starts from.
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new b_2()));
    }
}
