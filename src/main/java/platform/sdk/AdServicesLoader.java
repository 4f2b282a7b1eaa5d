/*
 * Only NoClassDefFoundError is caught, so any other exception or error from the factory propagates
 * unchanged. The debug line appends the S extension version reported by SdkVersions.
 */
package platform.sdk;

import android.content.Context;
import android.util.Log;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Invokes an AdServices manager factory, logging and returning null when the
 * adservices classes are missing on the device.
 */
public final class AdServicesLoader {

  public static final AdServicesLoader INSTANCE = new AdServicesLoader();

  private AdServicesLoader() {
  }

  public final Object loadAdServices(final Context context, String tag, Function1 manager) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(manager, "manager");
    try {
      // Returns the factory's result unchanged, so a null from the factory looks the same as the
      // missing-class case.
      return manager.invoke(context);
    } catch (NoClassDefFoundError e) {
      Log.d(
          tag,
          "Unable to find adservices code, check manifest for uses-library tag, versionS="
              + SdkVersions.INSTANCE.getSdkExtensionVersion());
      return null;
    }
  }
}
