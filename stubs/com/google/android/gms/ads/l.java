// Stand-in for the Google Mobile Ads SDK (served by no registry here): told of a full-screen ad.
package com.google.android.gms.ads;

public abstract class l {

    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void b(a_2 adError) {
    }

    /** Shown. */
    public void c() {
    }
}
