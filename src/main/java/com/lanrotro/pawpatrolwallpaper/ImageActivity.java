package com.lanrotro.pawpatrolwallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.lanrotro.pawpatrolwallpaper.ads.InterstitialAdsManager;

import java.io.IOException;

/**
 * Shows the image whose resource id came as the IMG_ID extra, with a button that sets it as the
 * wallpaper, behind the set-wallpaper interstitial when one is loaded.
 */
public class ImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        int imageId = getIntent().getIntExtra("IMG_ID", 0);

        ImageView imageView = findViewById(R.id.imageView);
        imageView.setImageResource(imageId);

        Button button = findViewById(R.id.button_set_wallpaper);
        button.setOnClickListener(view -> {
            InterstitialAdsManager.imageId = imageId;
            // el anuncio pone el fondo de pantalla al cerrarse
            if (InterstitialAdsManager.getInterstitialAdSetWallpaper() != null) {
                InterstitialAdsManager.showInterstitialAdSetWallpaper(this);
            } else {
                try {
                    WallpaperManager.getInstance(this).setResource(imageId);
                    Toast.makeText(this, getString(R.string.toast_message), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}
