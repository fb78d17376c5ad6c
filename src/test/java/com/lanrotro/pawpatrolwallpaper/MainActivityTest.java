/*
 * Robolectric tests of the launcher grid. They check that every cell shows its wallpaper and
 * favourite mark, that tapping an image starts ImageActivity with its id, that every tenth tap
 * goes through the temporal ad, and that hearts toggle favourites which DataStorage keeps for a
 * new MainActivity. Helpers read the drawable resource id shown in a cell and the id behind an
 * adapter item.
 */
package com.lanrotro.pawpatrolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lanrotro.pawpatrolwallpaper.ads.InterstitialAdsManager;
import com.lanrotro.pawpatrolwallpaper.utils.DataStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity whose
     * imageViewsCount starts at 0. The grid's cells are already laid out by setup.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private final GridView gridView = activity.findViewById(R.id.gridView);

    private static int shownResource(View cell, int viewId) {
        return shadowOf(((ImageView) cell.findViewById(viewId)).getDrawable()).getCreatedFromResId();
    }

    private int imageId(int position) throws IllegalAccessException {
        // Adapter items are the R.drawable Fields, and getInt(null) reads their static id value.
        return ((Field) gridView.getAdapter().getItem(position)).getInt(null);
    }

    @Test
    public void launchShowsEveryWallpaperWithItsFavouriteMark() throws Exception {
        // Three wallpaper_ drawables are expected. Every cell starts with ic_no_fav because
        // nothing has been saved yet in a fresh test.
        assertEquals(3, gridView.getChildCount());
        for (int i = 0; i < gridView.getChildCount(); i++) {
            View cell = gridView.getChildAt(i);
            assertTrue(((Field) gridView.getAdapter().getItem(i)).getName().startsWith("wallpaper_"));
            assertEquals(imageId(i), shownResource(cell, R.id.imageView_wallpaper));
            assertEquals(R.drawable.ic_no_fav, shownResource(cell, R.id.imageView_fav));
        }
    }

    @Test
    public void tappingAnImageOpensItInImageActivity() throws Exception {
        gridView.getChildAt(1).findViewById(R.id.imageView_wallpaper).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(imageId(1), started.getIntExtra("IMG_ID", 0));
    }

    @Test
    public void everyTenthTapShowsTheTemporalAd() {
        View image = gridView.getChildAt(0).findViewById(R.id.imageView_wallpaper);
        // The ad in place before any tap; nine taps must leave this same instance.
        InterstitialAd before = InterstitialAdsManager.getInterstitialAdTemporal();
        for (int tap = 1; tap <= 9; tap++) {
            image.performClick();
        }
        assertSame(before, InterstitialAdsManager.getInterstitialAdTemporal());

        // The tenth tap must change the temporal ad instance and reset the activity's count to 0.
        // The stub's load gives a new InterstitialAd on each call.
        image.performClick();
        assertNotSame(before, InterstitialAdsManager.getInterstitialAdTemporal());
        assertEquals(0, activity.imageViewsCount);
    }

    @Test
    public void heartsSaveAndRemoveFavourites() throws Exception {
        View first = gridView.getChildAt(0);
        View second = gridView.getChildAt(1);
        first.findViewById(R.id.imageView_fav).performClick();
        second.findViewById(R.id.imageView_fav).performClick();
        assertEquals(R.drawable.ic_fav, shownResource(first, R.id.imageView_fav));

        // A second tap on the first heart removes that favourite, while the second one stays
        // saved.
        first.findViewById(R.id.imageView_fav).performClick();
        assertEquals(R.drawable.ic_no_fav, shownResource(first, R.id.imageView_fav));
        assertFalse(DataStorage.checkIsFavoriteImage(activity, imageId(0)));
        assertTrue(DataStorage.checkIsFavoriteImage(activity, imageId(1)));

        // A new MainActivity reads the marks back from DataStorage, which shows they outlast the
        // first activity's views.
        GridView restarted = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.gridView);
        assertEquals(R.drawable.ic_no_fav, shownResource(restarted.getChildAt(0), R.id.imageView_fav));
        assertEquals(R.drawable.ic_fav, shownResource(restarted.getChildAt(1), R.id.imageView_fav));
    }
}
