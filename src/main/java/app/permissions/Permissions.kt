/*
 * Two permission checks for this app: whether the power manager exempts its package from battery
 * optimization, and whether POST_NOTIFICATIONS is granted.
 */
package app.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager

import androidx.core.content.ContextCompat

fun isBatteryOptimizationIgnored(context: Context?): Boolean {
    val pm = context?.applicationContext?.getSystemService(Context.POWER_SERVICE) as PowerManager
    // The package name comes from the application context, so the check always concerns this app.
    return pm.isIgnoringBatteryOptimizations(context?.applicationContext?.packageName)
}

fun Context.hasNotificationPermission() =
    ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.POST_NOTIFICATIONS
    ) == PackageManager.PERMISSION_GRANTED
