/*
 * Returns a fixed three-part version string from a static getter; the singleton instance holds no
 * state.
 */
package ads.facebook;

/**
 * Holds the version string.
 */
public final class FacebookAdsVersion {

  public static final FacebookAdsVersion INSTANCE = new FacebookAdsVersion();

  private FacebookAdsVersion() {
  }

  public static final String getVersion() {
    return "6.20.0";
  }
}
