// Empty stand-in for an Android 16 class that Robolectric 4.18.1's ShadowWallpaperManager names in
// its method signatures: SDK 35 lacks it, and WallpaperManager cannot load under Robolectric without it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
