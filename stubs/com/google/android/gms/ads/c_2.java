// Stand-in for the Google Mobile Ads SDK (served by no registry here): a banner's listener.
package com.google.android.gms.ads;

public abstract class c_2 {

    /** Closed. */
    public void A() {
    }

    /** Failed to load, with an error code. */
    public void C(int errorCode) {
    }

    /** Left the application. */
    public void I() {
    }

    /** Loaded. */
    public void K() {
    }

    /** Opened. */
    public void N() {
    }
}
