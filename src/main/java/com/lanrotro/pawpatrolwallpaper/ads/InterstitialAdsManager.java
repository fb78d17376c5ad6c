/*
 * Holds two process-wide interstitial ads in static fields: one shown before a wallpaper is
 * applied, the other shown on its own. applicationContext must be assigned before
 * initializeMobileAds or loadInsterticialAds run, since every load uses it. Each ad starts
 * reloading once it is dismissed, so one call to loadInsterticialAds keeps both slots refilled
 * after each showing. A failed load leaves its slot null, and the matching show method then only
 * logs. For the wallpaper ad, callers set imageId and then call showInterstitialAdSetWallpaper;
 * the wallpaper is applied, with a toast, only when that ad is closed.
 */
package com.lanrotro.pawpatrolwallpaper.ads;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lanrotro.pawpatrolwallpaper.R;

import java.io.IOException;

public class InterstitialAdsManager {

    private final static String TAG = "Depurando";
    private static final String ID_AD_TEST = "ca-app-pub-3940256099942544/1033173712";
    private static final String ID_AD_SET_WALLPAPER = "YOUR_AD_UNIT_ID_SET_WALLPAPER"; //mi id bueno
    private static final String ID_AD_TEMPORAL = "YOUR_AD_UNIT_ID_TEMPORAL"; //mi id bueno

    /**
     * Holds the activity passed to the last showInterstitialAdSetWallpaper call, used as the
     * toast's context in the dismiss callback.
     */
    private static Activity activitySetWallpaper;

    /**
     * Resource id applied as wallpaper when the set-wallpaper ad closes; it must be set before
     * that ad is shown.
     */
    public static int imageId;
    public static Context applicationContext;
    private static InterstitialAd interstitialAdSetWallpaper;
    private static InterstitialAd interstitialAdTemporal;
    /**
     * Built once and reused for every load of both ads.
     */
    private static final AdRequest adRequest = new AdRequest.Builder().build();


    public static void initializeMobileAds(){
        MobileAds.initialize(applicationContext);
    }

    public static void loadInsterticialAds(){
        loadInterstitialAdSetWallpaper();
        loadInterstitialAdTemporal();
    }

    private static void loadInterstitialAdTemporal() {
        InterstitialAd.load(applicationContext, ID_AD_TEMPORAL, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAdTemporal = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        // Starts loading a fresh ad right after this one closes,
                                        // so the field is replaced when that load completes.
                                        InterstitialAdsManager.loadInterstitialAdTemporal();
                                    }
                                });
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d(TAG, loadAdError.toString());
                        // Null marks the slot as empty; nothing retries here, so it stays empty
                        // until a load is started again.
                        interstitialAdTemporal = null;
                    }
                });
    }

    public static void showInterstitialAdTemporal(Activity activityTemporal) {
        if (interstitialAdTemporal != null) {
            interstitialAdTemporal.show(activityTemporal);
        } else {
            // Without a loaded ad nothing is shown and no dismiss callback will run.
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

    private static void loadInterstitialAdSetWallpaper() {
        InterstitialAd.load(applicationContext, ID_AD_SET_WALLPAPER, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        interstitialAdSetWallpaper = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();
                                        //el anuncio fue cerrado
                                        InterstitialAdsManager.loadInterstitialAdSetWallpaper();
                                        // The wallpaper is set only here, after the ad closes, so
                                        // if no ad was loaded, showInterstitialAdSetWallpaper
                                        // applies no wallpaper.
                                        try {
                                            WallpaperManager.getInstance(applicationContext).setResource(imageId);
                                            Toast.makeText(activitySetWallpaper, applicationContext.getResources().getString(R.string.toast_message),Toast.LENGTH_LONG).show();
                                            // Dropped once used, so a closed activity is not kept.
                                            activitySetWallpaper = null;
                                        } catch (IOException e) {
                                            // setResource throws a checked IOException that this
                                            // callback cannot declare, so it is rethrown
                                            // unchecked.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                });
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError interstitialAdError) {
                        Log.d(TAG, interstitialAdError.toString());
                        interstitialAdSetWallpaper = null;
                    }
                });
    }

    public static void showInterstitialAdSetWallpaper(Activity activity) {

        // Stored before the readiness check so the dismiss callback has an activity for its toast.
        activitySetWallpaper = activity;

        if (interstitialAdSetWallpaper != null) {
            interstitialAdSetWallpaper.show(activity);
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Lets callers check for null to learn whether an ad is ready before relying on the dismiss
     * path to set the wallpaper.
     */
    public static InterstitialAd getInterstitialAdSetWallpaper(){
        return interstitialAdSetWallpaper;
    }

    public static InterstitialAd getInterstitialAdTemporal(){
        return interstitialAdTemporal;
    }

}
