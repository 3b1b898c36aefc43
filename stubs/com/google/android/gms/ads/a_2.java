// Stand-in for the Google Mobile Ads SDK (served by no registry here): an ad's error.
package com.google.android.gms.ads;

public class a_2 {
}
