package com.lanrotro.pawpatrolwallpaper;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric, the host here, starts the launcher activity (mvn -B test -Dtest=LaunchApp). */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView gridView = activity.findViewById(R.id.gridView);
        System.out.println(activity.getString(R.string.app_name) + " shows " + gridView.getChildCount() + " wallpapers");
    }
}
