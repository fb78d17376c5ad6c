// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: just what the app calls.
package com.google.android.gms.ads;

public class LoadAdError {
}
