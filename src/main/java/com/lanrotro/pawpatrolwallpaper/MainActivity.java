/*
 * Sets up the ad manager, then fills the launcher grid with the wallpaper_ drawables it finds by
 * reflection. The grid's adapter calls loadAddImagesCounter to show the temporal interstitial.
 */
package com.lanrotro.pawpatrolwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.lanrotro.pawpatrolwallpaper.adapter.ImagesAdapter;
import com.lanrotro.pawpatrolwallpaper.ads.InterstitialAdsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: a grid of the wallpapers, which are the R.drawable fields named wallpaper_*.
 */
public class MainActivity extends Activity {

    // ImagesAdapter counts the image taps here and calls loadAddImagesCounter on every tenth.
    public int imageViewsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The static gets the application context rather than this activity, so it cannot keep a
        // destroyed activity alive. It is set before the two ad calls below.
        InterstitialAdsManager.applicationContext = getApplicationContext();
        InterstitialAdsManager.initializeMobileAds();
        InterstitialAdsManager.loadInsterticialAds();

        List<Field> imagesWallpaper = new ArrayList<>();
        // getFields returns the public static ids of R.drawable in an order Java does not fix. If
        // no name starts with wallpaper_, the grid is empty.
        for (Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith("wallpaper_")) {
                imagesWallpaper.add(field);
            }
        }

        GridView gridView = findViewById(R.id.gridView);
        gridView.setAdapter(new ImagesAdapter(R.layout.image_layout, this, imagesWallpaper));
    }

    public void loadAddImagesCounter() {
        InterstitialAdsManager.showInterstitialAdTemporal(this);
    }
}
