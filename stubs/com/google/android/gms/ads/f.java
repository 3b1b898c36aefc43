// Stand-in for the Google Mobile Ads SDK (served by no registry here): an ad request.
package com.google.android.gms.ads;

public class f {

    /** Builds an ad request. */
    public static class a_2 {
        public f d() {
            return new f();
        }
    }
}
