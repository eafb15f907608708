package android.app.wallpaper;

/**
 * Stand-in for the host: Robolectric 4.18.1's wallpaper shadow names this Android 16 class, which
 * the SDK 35 runtime lacks. The app never uses it; this empty class only lets the host load.
 */
public final class WallpaperDescription {
}
