/*
 * Robolectric tests for ImageActivity. They check that it shows the id passed as IMG_ID, that its
 * button sets that id as the wallpaper with a toast, and that nothing still holds the activity
 * once it is destroyed. Each test sets up MainActivity first, so InterstitialAdsManager has its
 * context and has made its ad calls before the button is pressed.
 */
package com.lanrotro.pawpatrolwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {

    /**
     * Builds the same kind of intent the grid sends and runs the activity through setup, up to
     * resumed and visible.
     */
    private static ActivityController<ImageActivity> open(int imageId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class).putExtra("IMG_ID", imageId);
        return Robolectric.buildActivity(ImageActivity.class, intent).setup();
    }

    @Test
    public void buttonSetsTheShownImageAsWallpaper() {
        Robolectric.setupActivity(MainActivity.class);
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());

        ImageActivity activity = open(R.drawable.wallpaper_1).get();
        ImageView imageView = activity.findViewById(R.id.imageView);
        assertEquals(R.drawable.wallpaper_1, shadowOf(imageView.getDrawable()).getCreatedFromResId());
        activity.findViewById(R.id.button_set_wallpaper).performClick();
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_1));
        assertEquals(activity.getString(R.string.toast_message), ShadowToast.getTextOfLatestToast());

        // A second activity with another image replaces the wallpaper, so only wallpaper_2 remains
        // set.
        open(R.drawable.wallpaper_2).get().findViewById(R.id.button_set_wallpaper).performClick();
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_2));
        assertFalse(wallpaperManager.hasResourceWallpaper(R.drawable.wallpaper_1));
    }

    @Test
    public void setWallpaperAdDoesNotKeepTheClosedActivity() {
        Robolectric.setupActivity(MainActivity.class);
        ActivityController<ImageActivity> controller = open(R.drawable.wallpaper_3);
        controller.get().findViewById(R.id.button_set_wallpaper).performClick();
        // Only a weak reference to the destroyed activity is kept, and the controller is cleared,
        // so the test's own variables cannot hold it.
        WeakReference<ImageActivity> closed = new WeakReference<>(controller.pause().stop().destroy().get());
        controller = null;
        ShadowToast.reset(); // the shown toast keeps its activity too
        // System.gc is only a request, so up to ten passes are tried. The assertion then checks
        // that nothing still reachable, such as a static in the ad manager, points at the
        // activity.
        for (int i = 0; i < 10 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }
}
