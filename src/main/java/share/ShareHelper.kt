package share

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import app.recordings.ShareUtilsKt
import com.apps.locker.fingerprint.lock.R
import java.io.File

/**
 * What to do with one vault file, asked as soon as it is built: share it through the app's
 * FileProvider (applicationId is the provider's authority) or take it out of the vault, which is
 * left to callback. Nothing is shown while the activity is going away.
 */
class ShareHelper(
    private val activity: Activity,
    private val applicationId: String,
    isDestroyed: Boolean,
    fragmentManager: FragmentManager,
    private val outPath: String,
    private val outGroupId: Int,
    isAudio: Boolean,
    private val callback: (File, Any?) -> Unit
) {
    init {
        if (!isDestroyed) {
            AlertDialog.Builder(activity)
                .setItems(arrayOf(activity.getString(R.string.share), activity.getString(R.string.export))) { _, which ->
                    val file = File(outPath)
                    if (which == 0) {
                        ShareUtilsKt.shareApp(activity, FileProvider.getUriForFile(activity, applicationId, file))
                    } else {
                        callback(file, outGroupId)
                    }
                }
                .show()
        }
    }
}
