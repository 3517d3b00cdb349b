// Host-side gap filler: Robolectric's ShadowWallpaperManager names this API 36 class, which
// android-all 15 lacks; without it WallpaperManager fails to load under the tests.
package android.app.wallpaper;

public final class WallpaperDescription {
}
