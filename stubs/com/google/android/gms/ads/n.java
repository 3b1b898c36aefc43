// Stand-in for the Google Mobile Ads SDK (served by no registry here): an ad load's error.
package com.google.android.gms.ads;

public class n extends a_2 {
}
