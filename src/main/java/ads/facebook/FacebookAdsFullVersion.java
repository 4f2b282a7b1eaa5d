/*
 * Exposes a fixed four-part version string through a static getter on a singleton that cannot be
 * instantiated elsewhere.
 */
package ads.facebook;

public final class FacebookAdsFullVersion {

  public static final FacebookAdsFullVersion INSTANCE = new FacebookAdsFullVersion();

  private FacebookAdsFullVersion() {
  }

  public static final String getFullVersion() {
    return "6.20.0.0";
  }
}
