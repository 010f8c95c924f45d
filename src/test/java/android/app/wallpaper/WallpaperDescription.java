package android.app.wallpaper;

/**
 * Test-only empty stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class,
 * which android-all 35 lacks, so WallpaperManager fails to load without it.
 */
public final class WallpaperDescription {
}
