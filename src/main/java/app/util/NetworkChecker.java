/*
 * Reports whether the device has a usable internet connection, through a singleton that must first
 * receive the application context via init. isConnected asks the ConnectivityManager for the
 * active network and its capabilities. It returns true only when that network has the internet
 * capability and runs over Wi-Fi, cellular, VPN, Ethernet or Bluetooth.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkChecker {

    public static final NetworkChecker INSTANCE = new NetworkChecker();

    /**
     * Set by init from getApplicationContext; null until init runs.
     */
    private static Context appContext;

    private NetworkChecker() {
    }

    /**
     * Initialize with application context.
     */
    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        appContext = application.getApplicationContext();
    }

    /**
     * Returns true if the active network has internet capability over one of the listed transports.
     */
    public final boolean isConnected() {
        Context context = appContext;
        ConnectivityManager cm = null;

        // Before init, the Kotlin intrinsic throws UninitializedPropertyAccessException, so the
        // assignment after it never runs and isConnected doesn't return normally.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            context = null;
        }

        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (systemService instanceof ConnectivityManager) {
            cm = (ConnectivityManager) systemService;
        }

        // A missing piece anywhere along the chain (service, active network, capabilities) means
        // not connected rather than an exception.
        if (cm == null) {
            return false;
        }

        Network activeNetwork = cm.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }

        NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
        if (caps == null) {
            return false;
        }

        if (!caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return false;
        }

        // Any of these transports counts as connected
        Iterable<Integer> transports = CollectionsKt.listOf(new Integer[]{
                NetworkCapabilities.TRANSPORT_WIFI,
                NetworkCapabilities.TRANSPORT_CELLULAR,
                NetworkCapabilities.TRANSPORT_VPN,
                NetworkCapabilities.TRANSPORT_ETHERNET,
                NetworkCapabilities.TRANSPORT_BLUETOOTH
        });
        // Returns on the first matching transport; a network that carries only other transports
        // counts as offline.
        for (int transport : transports) {
            if (caps.hasTransport(transport)) {
                return true;
            }
        }
        return false;
    }
}
