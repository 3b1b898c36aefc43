// Stand-in for the Google Mobile Ads SDK (served by no registry here): the SDK's start status.
package com.google.android.gms.ads.b0;

public class b_2 {
}
