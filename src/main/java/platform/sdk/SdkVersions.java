/*
 * Guards each SdkExtensions query by platform level and returns 0 when the query does not apply.
 * The queries sit in nested holder classes that are reached only after the guard passes.
 */
package platform.sdk;

import android.os.Build;
import android.os.ext.SdkExtensions;

/**
 * Provides the SDK extension versions available on the device.
 */
public final class SdkVersions {

  public static final SdkVersions INSTANCE = new SdkVersions();

  private SdkVersions() {
  }

  public final int getAdServicesVersion() {
    // Below API 33 the ad services extension is never queried and 0 is returned.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? AdServicesVersion.INSTANCE.getVersion() : 0;
  }

  public final int getSdkExtensionVersion() {
    int sdkInt = Build.VERSION.SDK_INT;
    // Only API 31 and 32 query the S extension version, and every other level, older or newer,
    // returns 0.
    return (sdkInt == Build.VERSION_CODES.S || sdkInt == Build.VERSION_CODES.S_V2) ? Extension31Version.INSTANCE.getVersion() : 0;
  }

  private static final class AdServicesVersion {

    public static final AdServicesVersion INSTANCE = new AdServicesVersion();

    public final int getVersion() {
      return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
  }

  private static final class Extension31Version {

    public static final Extension31Version INSTANCE = new Extension31Version();

    public final int getVersion() {
      return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.S);
    }
  }
}
