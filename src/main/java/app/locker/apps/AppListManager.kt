/*
 * Builds the device's launcher-app list and keeps it in step with a Room table, and also moves
 * media files into and out of a private vault. loadAppsForOwner runs the app path in order: it
 * queries PackageManager on an IO coroutine, groups the apps, gives them priorities from settings,
 * marks locked ones and writes them to the database. updateApps then runs on the main thread and
 * rebuilds installedApps, first from that list and then from every emission of the table.
 * installedApps is shared state: prioritizeApps and updateApps both clear and refill it, and
 * getAllApps returns it directly. The media methods copy gallery items into the vault, move vault
 * items to the unlock directory, delete originals, and list vault folders on IO with callbacks on
 * Main.
 */
package app.locker.apps

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import ads.interstitial.AppOpenAdManager
import com.apps.locker.fingerprint.lock.BaseApplication
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.database.model.AppEntity
import com.apps.locker.fingerprint.lock.database.newdatabse.InstalledAppEntity
import com.apps.locker.fingerprint.lock.database.newdatabse.MyAppDataBase
import com.apps.locker.fingerprint.lock.gallery.model.GalleryData
import com.apps.locker.fingerprint.lock.remoteconfig.RemoteAdValues
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import constants.FileExtensions
import core.AppComponent
import core.AppIconHelper
import app.locker.MediaType
import event.AppEvent
import event.AppEventMessage
import app.util.AppLockHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaItem
import model.GroupAppInfo
import storage.FileTypeUtils
import storage.StoragePaths
import vault.storage.FileVault
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Date

/**
 * Holds the app lists, remote ad settings and native ad references, and runs the file moves
 * between gallery, vault and unlock directory.
 */
class AppListManager(
    private val application: BaseApplication,
    private val appDataBase: MyAppDataBase,
    private var remoteConfig: FirebaseRemoteConfig
) {
    private var _statusLiveData: MutableLiveData<Boolean?>? = null
    /**
     * Written by setAdShown and returned by isAdShown().
     */
    private var isAdLoaded: Boolean = false
    private var nativeAd: NativeAd? = null
    private var nativeAdAlt: NativeAd? = null
    private var isAdShown: Boolean = false
    /**
     * Settings store that supplies the locked package set, the hide-locked-apps switch and the
     * ordered priority packages.
     */
    private val dataManager = AppComponent.getInstance().getSettings()
    private var remoteAdValues: RemoteAdValues = RemoteAdValues()
    /**
     * Picks the vault directory copyFilesToVault writes into, whatever the type of each copied
     * item.
     */
    var mediaType: MediaType = MediaType.Photo
    private var remoteConfigLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Set to true each time updateApps finishes rebuilding installedApps.
     */
    private var appsLiveData: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * These three lists are cleared and refilled by groupAppsByType; getUserApps and getSystemApps
     * return the lists themselves, not copies.
     */
    private var priorityApps: MutableList<AppEntity> = ArrayList()
    private var otherApps: MutableList<AppEntity> = ArrayList()
    private var systemApps: MutableList<AppEntity> = ArrayList()

    /**
     * Replaced wholesale by prioritizeApps and by updateApps, and returned as the same instance by
     * getAllApps.
     */
    private val installedApps: ArrayList<AppEntity> = ArrayList()

    // Appends "(n)" to the base name until no file with that name exists in the folder.
    private fun uniqueFileName(
        mediaItem: MediaItem?,
        extension: String,
        folderPath: String
    ): String {
        // A null item gives an empty name, so the caller's path then ends in the folder separator.
        if (mediaItem == null) {
            return ""
        }

        var baseName = mediaItem.getBaseName()
        var ext = extension
        var newFileName = baseName + ext

        // Suffixes 1 to 999 are tried in turn; if every one is taken, the name ending in (999) is
        // returned even though it exists.
        for (i in 1..999) {
            // The extension is only worked out when the caller passed none, and only on the first
            // pass, because ext is never empty after it. Example: a non-video item with base name
            // song and no extension ends as ".mp3" and is first tried as song(1).mp3.
            if (ext.isEmpty()) {
                if (baseName.contains(".")) {
                    ext = baseName.substring(baseName.lastIndexOf("."))
                }
                val mediaExtensions: Array<String> = if (mediaItem.isVideo()) {
                    FileExtensions.VIDEO_EXTENSIONS
                } else {
                    FileExtensions.AUDIO_EXTENSIONS
                }
                if (ext.isEmpty()) {
                    ext = if (mediaItem.isVideo()) {
                        ".mp4"
                    } else {
                        ".mp3"
                    }
                } else if (mediaExtensions.contains(ext)) {
                    if (baseName.contains(".")) {
                        baseName = baseName.substring(0, baseName.lastIndexOf("."))
                    }
                } else {
                    ext = if (mediaItem.isVideo()) {
                        ".mp4"
                    } else {
                        ".mp3"
                    }
                }
            }

            newFileName = baseName + "(" + i + ")" + ext
            if (!fileExists("$folderPath/$newFileName")) {
                break
            }
        }

        return newFileName
    }

    fun isAppVisible(packageName: String): Boolean {
        // An app is visible when hiding is off, or when its package is not locked. Example: with
        // hiding on, a locked package gives false and every other package gives true.
        return !dataManager.isHideLockedApps() || !isPackageFiltered(packageName)
    }

    private fun isPackageFiltered(packageName: String): Boolean {
        for (app in dataManager.getLockedPackages()) {
            // Matching is by case-insensitive equality: a locked "com.example" does not filter
            // "com.example.pro".
            if (packageName.equals(app, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Writes one row per app in installedApps. The integers 0, 1, 2, 0 and the trailing 0L are
     * written unchanged for every row. The group info is stored as JSON text.
     */
    private suspend fun insertAppsIntoDatabase() {
        try {
            // The loop runs over a copy, so clearing or refilling installedApps during the
            // suspending inserts does not affect it. An exception stops the loop, and the apps
            // after the failing one are not inserted.
            val appList = ArrayList<AppEntity>(installedApps)
            for (app in appList) {
                appDataBase.getInstalledAppDao().insert(
                    InstalledAppEntity(
                        app.getPackageName(),
                        app.getName(),
                        app.getAppType(),
                        app.getDescription(),
                        0,
                        1,
                        2,
                        0,
                        Gson().toJson(app.getGroupAppInfo())
                            .toString(),
                        app.isHideInAllList(),
                        app.isHideInLockList(),
                        app.isIgnoreBySearch(),
                        app.isNeedLock(),
                        app.getPriority(),
                        0L
                    )
                )
            }
        } catch (e: Exception) {
        }
    }

    private fun scanMediaFile(file: File) {
        // Sends the media-scanner broadcast for the file's path so the system media index picks up
        // the new location, or drops a deleted file.
        val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
        intent.data = Uri.fromFile(file)
        application.applicationContext.sendBroadcast(intent)
    }

    private fun moveFileToFolder(mediaItem: MediaItem, targetFolder: String): Boolean {
        var destinationPath = targetFolder
        // A target outside external storage is rebuilt beneath its root with empty segments
        // dropped. Example: "Unlocked//Photos" becomes "<root>/Unlocked/Photos".
        if (!destinationPath.startsWith(
                Environment.getExternalStorageDirectory().absolutePath
            )
        ) {
            val folders = destinationPath.split("/").toTypedArray()
            val pathBuilder = StringBuilder(
                Environment
                    .getExternalStorageDirectory().absolutePath
            )

            for (folder in folders) {
                if (folder.isNotEmpty()) {
                    pathBuilder.append(File.separator)
                        .append(folder)
                }
            }
            destinationPath = pathBuilder.toString().trim()
        }

        val directory = File(destinationPath)
        if (!directory.exists()) {
            // The result of mkdirs is not checked; a folder that cannot be created shows up later
            // as a failed rename.
            directory.mkdirs()
        }

        val sourcePath: String = mediaItem.getFilePath()
        val fileExtension = FileTypeUtils.getExtension(mediaItem.getFileType())
        // The destination name is the item's base name plus the extension mapped from its file
        // type; only on a clash does uniqueFileName add a counter.
        var destFile = "$destinationPath/${mediaItem.getBaseName()}$fileExtension"
        if (fileExists(destFile)) {
            val uniqueFileName = uniqueFileName(mediaItem, fileExtension, destinationPath)
            destFile = "$destinationPath/$uniqueFileName"
        }

        val sourceFile = File(sourcePath)
        val destinationFile = File(destFile)

        // File.renameTo can fail, for example across file systems; the item then keeps its old
        // path and no scan is sent.
        if (!sourceFile.renameTo(destinationFile)) {
            return false
        }
        // The item now holds the new path, which prepareExport reads to build its File list.
        mediaItem.setFilePath(destFile)
        scanMediaFile(destinationFile)
        return true
    }

    private fun onProgressUpdate(progress: Int) {
    }

    private fun groupAppsByType(appList: MutableList<AppEntity>?) {
        if (appList == null) {
            return
        }

        priorityApps.clear()
        otherApps.clear()
        systemApps.clear()

        // An app matching none of the groups below goes into the group chosen last.
        var appTarget: MutableList<AppEntity>? = null
        for (app in appList) {
            // Priority above zero goes to priorityApps, and any type other than 2 goes to
            // otherApps. Type 2 goes to systemApps only when its package does not start with
            // "com."; otherwise the earlier target is reused. Example: a priority app followed by
            // a type-2 "com.x" app puts both in priorityApps.
            if (app.getPriority() > 0) {
                appTarget = priorityApps
            } else if (app.getAppType() != 2) {
                appTarget = otherApps
            } else {
                val packageName = app.getPackageName()
                if (!packageName.startsWith("com.")) {
                    appTarget = systemApps
                }
            }

            appTarget?.add(app)
        }
        Log.d("array", "updateGroupApps: $appTarget")
    }

    private fun markLockedApps() {
        try {
            // If two entries share a package name, the later one replaces the earlier one in the
            // map, so only that later entity gets flagged.
            val installedAppsMap: MutableMap<String, AppEntity> = HashMap()
            for (app in installedApps) {
                installedAppsMap[app.getPackageName()] = app
            }
            // Matching here is exact, unlike the case-insensitive match in isPackageFiltered. Flags are
            // only ever set true, never cleared.
            for (packageName in dataManager.getLockedPackages()) {
                val installedApp = installedAppsMap[packageName]
                if (installedApp != null) {
                    installedApp.setNeedLock(true)
                } else {
                    Log.d(
                        "updateLockedApp", "Locked package not found: $packageName"
                    )
                }
            }
        } catch (e: Exception) {
            Log.d("updateLockedApp", "Error updating locked apps", e)
        }
    }

    private fun broadcastExportResult(success: Boolean, fileName: String, extension: String) {
        val action: String?

        when (extension) {
            ".jpg" -> action = "broadcastImageExportSuccess"
            ".mp3" -> action = "broadcastMp3ExportSuccess"
            ".mp4" -> action = "broadcastVideoExportSuccess"
            else -> action = null
        }

        if (action != null) {
            val intent = Intent(action)
            intent.putExtra("isSuccess", success)
            intent.putExtra("fileName", fileName)
            application.applicationContext.sendBroadcast(intent)
        }
    }

    private fun copyFilesToVault(mediaItems: ArrayList<MediaItem>): Int {
        var copiedCount = 0
        for (mediaItem in mediaItems) {
            val sourceFile = File(mediaItem.getFilePath())
            // Empty and missing files are skipped without being counted, so they make the caller's
            // all-copied check fail.
            if (sourceFile.length() == 0L || !sourceFile.exists()) {
                continue
            }

            // Every item goes to the vault directory of the current mediaType field, whatever the
            // item's own type. The copy is named with the current time in milliseconds, counted on
            // past a name already in the vault, so two copies within one millisecond both stay.
            val targetDir =
                FileVault.getVaultDirectory(application.applicationContext, mediaType)
            val fileVault = FileVault()
            var copyName = System.currentTimeMillis()
            while (File(targetDir, copyName.toString()).exists()) copyName++
            val result = fileVault.copyToVault(
                application.applicationContext,
                sourceFile,
                targetDir.getPath(),
                copyName.toString()
            )
            // Only copies that FileVault reports as successful are counted; the count is what
            // importGalleryItems compares with the item total.
            if (result.isSuccess()) {
                copiedCount++
                onProgressUpdate(copiedCount)
            }
        }
        return copiedCount
    }

    private fun fileExists(filePath: String): Boolean {
        return File(filePath).exists()
    }

    private fun containsPackage(list: ArrayList<AppEntity>?, packageName: String): Boolean {
        if (list == null || list.isEmpty()) {
            return false
        }

        for (app in list) {
            // Exact, case-sensitive package comparison.
            if (app.getPackageName() == packageName) {
                return true
            }
        }
        return false
    }

    private fun loadInstalledApps(): ArrayList<AppEntity> {
        val apps: ArrayList<AppEntity> = ArrayList<AppEntity>()
        val pm = application.getPackageManager()

        // Queries launcher activities, not packages, so a package with several launcher activities
        // can appear more than once. Only the settings package is limited to one entry.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)

        try {
            val resInfos = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA)
            if (resInfos.isNotEmpty()) {
                for (resolveInfo in resInfos) {
                    try {
                        // This app's own package and packages AppIconHelper ignores are left out.
                        if (application.getPackageName() != resolveInfo.activityInfo.packageName
                            && !AppIconHelper.isIgnoredPackage(
                                resolveInfo.activityInfo.packageName
                            )
                        ) {
                            val app =
                                AppLockHelper.createAppEntity(pm, resolveInfo)
                            if ("com.android.settings" == app.getPackageName()) {
                                if (containsPackage(apps, "com.android.settings")) {
                                    continue
                                }
                            }
                            apps.add(app)
                        }
                    } catch (e: Exception) {
                        Log.e(
                            "AppList",
                            "Error processing app " + resolveInfo.activityInfo.packageName,
                            e
                        )
                    }
                }
                // The extra entry is appended only when the query returned at least one activity.
                apps.add(AppIconHelper.createExtraAppEntity(pm))
            }
        } catch (e: Exception) {
            // A failed query gives an empty list.
            Log.e("AppList", "Error retrieving installed apps", e)
        }

        return apps
    }

    private fun updateApps(owner: LifecycleOwner, appsList: MutableList<AppEntity>?) {
        try {
            // First phase: the passed list, filtered by visibility, is shown at once, before the
            // database answers. A null list throws at the !! below, and the exception is
            // swallowed, so nothing is updated.
            installedApps.clear()

            for (app in appsList!!) {
                val packageName = app.getPackageName()
                if (isAppVisible(packageName)) {
                    installedApps.add(app)
                }
            }
            markLockedApps()

            appsLiveData.setValue(true)

            val installedAppList = ArrayList<AppEntity>()
            val installedAppDao = appDataBase.getInstalledAppDao()
            // Each call adds another observer on the owner, and every observer rebuilds
            // installedApps on each emission of the table.
            installedAppDao.getAll().observe(owner) { rows ->
                // Each emission is the whole table: the list is built afresh.
                installedAppList.clear()
                for (row in rows) {
                    val appEntity = AppEntity()
                    appEntity.setAppType(row.appType)
                    appEntity.setName(row.name)
                    appEntity.setDescription(row.description)
                    // The stored group info is parsed, but the entity keeps no group info.
                    Gson().fromJson(
                        row.groupAppInfo, GroupAppInfo::class.java
                    )
                    appEntity.setGroupAppInfo(null)
                    appEntity.setPackageName(row.packageName)
                    // getApplicationIcon throws when the package is no longer installed; that row
                    // then gets the fallback drawable.
                    try {
                        val icon: Drawable = application.getApplicationContext()
                            .getPackageManager()
                            .getApplicationIcon(row.packageName)
                        appEntity.setIcon(icon)
                    } catch (e: java.lang.Exception) {
                        appEntity.setIcon(ContextCompat.getDrawable(application, R.drawable.ic_purple_user))
                    }
                    // Priority and ignore-by-search are not copied from the row, so entities built
                    // here keep AppEntity's defaults for them.
                    appEntity.setNeedLock(row.isNeedLock)
                    appEntity.setIsHideInAllList(row.isHideInAllList)
                    appEntity.setIsHideInLockList(row.isHideInLockList)
                    installedAppList.add(appEntity)
                }

                // The visible list is now taken from the stored rows, replacing the list set by
                // the first phase.
                installedApps.clear()
                for (app in installedAppList) {
                    val packageName = app.getPackageName()
                    if (isAppVisible(packageName)) {
                        installedApps.add(app)
                    }
                }
                markLockedApps()
                appsLiveData.setValue(true)
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Returns the live otherApps list, which the next grouping clears and refills.
     */
    fun getUserApps(): MutableList<AppEntity> = otherApps

    fun loadAudioFiles(callBack: (ArrayList<File?>) -> Unit) {
        val audioFileList = ArrayList<File?>()
        // Each call starts a new, unscoped IO coroutine. listFiles returns null for a missing or
        // unreadable directory, which gives an empty list; the callback always runs on the main
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            val files = FileVault.getVaultDirectory(application.applicationContext, MediaType.Audio)
                .listFiles()
            if (files != null) {
                Collections.addAll<File?>(audioFileList, *files)
            }
            launch(Dispatchers.Main) {
                callBack.invoke(audioFileList)
            }
        }
    }

    fun loadPhotoFiles(callBack: (ArrayList<File?>) -> Unit) {
        val imagesFileList = ArrayList<File?>()
        // Works like loadAudioFiles, for the photo vault directory.
        CoroutineScope(Dispatchers.IO).launch {
            val files = FileVault.getVaultDirectory(application.applicationContext, MediaType.Photo)
                .listFiles()
            if (files != null) {
                Collections.addAll<File?>(imagesFileList, *files)
            }
            launch(Dispatchers.Main) {
                callBack.invoke(imagesFileList)
            }
        }
    }

    fun loadVideoFiles(callBack: (ArrayList<File?>) -> Unit) {
        val videoFileList = ArrayList<File?>()
        // Works like loadAudioFiles, for the video vault directory.
        CoroutineScope(Dispatchers.IO).launch {
            val files = FileVault.getVaultDirectory(application.applicationContext, MediaType.Video)
                .listFiles()
            if (files != null) {
                Collections.addAll<File?>(videoFileList, *files)
            }
            launch(Dispatchers.Main) {
                callBack.invoke(videoFileList)
            }
        }
    }

    fun fetchRemoteConfig(activity: Activity, callback: (Boolean) -> Unit) {
        // The listener is tied to the activity, and the Tasks API removes such a listener when the
        // activity stops, so the callback may never run if the activity stops first.
        remoteConfig.fetchAndActivate().addOnCompleteListener(
            activity
        ) { task ->
            if (task.isSuccessful) {
                // The ad settings are read from this single key as a JSON string.
                val jsonData = remoteConfig.getValue("AppLocker_Release_21May_2024").asString()
                val gson = Gson()
                // The callback reports true only after the JSON has been parsed into
                // remoteAdValues.
                // An empty value parses to null, and a malformed one fails: both leave every flag at
                // its default.
                remoteAdValues = runCatching { gson.fromJson(
                    jsonData,
                    RemoteAdValues::class.java
                ) }.getOrNull() ?: RemoteAdValues()
                callback.invoke(true)
            } else {
                callback.invoke(false)
            }
        }
    }

    fun getRemoteConfigLiveData(): MutableLiveData<Boolean?> {
        return remoteConfigLiveData
    }

    fun initAdHelper() {
        AppOpenAdManager(application)
    }

    /**
     * Runs on the caller's thread. Each gallery entry becomes a MediaItem with size 0 and the
     * current time as its locked time, and the items are then copied into the vault. The callback
     * gets the list only when every copy succeeded. Example: three items with two copied gives
     * null, though the two copies stay in the vault.
     */
    fun importGalleryItems(galleryItems: ArrayList<GalleryData>, success: (ArrayList<MediaItem>?) -> Unit) {
        val mediaItems = ArrayList<MediaItem>()
        for (data in galleryItems) {
            val mediaItem = MediaItem()
            mediaItem.setId(data.id)
            mediaItem.setAlbumName(data.albumName)
            mediaItem.setSelected(data.isSelected)
            mediaItem.setSize(0L)
            mediaItem.setTitleName(data.titleName)

            // Media type 3 maps to video, 2 to audio, and anything else to photo.
            if (data.mediaType == 3) {
                mediaItem.setFileType(".video")
            } else if (data.mediaType == 2) {
                mediaItem.setFileType(".mp3")
            } else {
                mediaItem.setFileType(".photo")
            }

            // photoUri is treated as a file path; its parent folder becomes the item's parent path
            // and stays null when there is none.
            val parentFile = File(data.photoUri).getParentFile()
            var filePath: String? = null
            if (parentFile != null) {
                filePath = parentFile.getPath()
            }

            mediaItem.setParentPath(filePath)
            mediaItem.setDateAdded(data.dateAdded.toLong())
            mediaItem.setLockedTime(Date().time)
            mediaItem.setFilePath(data.photoUri)

            mediaItems.add(mediaItem)
        }
        val copiedCount = copyFilesToVault(mediaItems)
        if (copiedCount == mediaItems.size) {
            success.invoke(mediaItems)
        } else {
            success.invoke(null)
        }
    }

    /**
     * Moves each item to the unlock directory and sends an export broadcast for every item, with
     * isSuccess false when the move failed. Each success also posts an UNLOCK_MEDIA_SUCCESS event
     * carrying the item. Example: four items with three moved returns 3 and gives the callback
     * null.
     */
    fun moveMediaFiles(mediaItems: ArrayList<MediaItem>, success: (ArrayList<MediaItem>?) -> Unit): Int {
        var count = 0

        for (mediaItem in mediaItems) {
            try {
                // The unlock directory is checked and created for each item.
                val targetDir: File = StoragePaths.getUnlockDirectory()
                if (!targetDir.exists()) {
                    targetDir.mkdirs()
                }
                val targetPath: String = targetDir.getPath()
                val moved: Boolean = moveFileToFolder(mediaItem, targetPath)

                val fileName: String = mediaItem.getName()
                val extension: String = mediaItem.getFileType()
                broadcastExportResult(moved, fileName, extension)

                if (moved) {
                    count++
                    onProgressUpdate(count)

                    val event = AppEventMessage(AppEvent.UNLOCK_MEDIA_SUCCESS)
                    event.setData(mediaItem)
                    EventBus.getDefault().post(event)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        success.invoke(if (count == mediaItems.size) mediaItems else null)
        return count
    }

    /**
     * Takes the items out of the vault (moveMediaFiles); the callback gets the files where they
     * now are, or null when one of them could not be moved.
     */
    fun prepareExport(mediaItems: ArrayList<MediaItem>, callback: (ArrayList<File>?) -> Unit) {
        moveMediaFiles(mediaItems) { moved -> callback(moved?.mapTo(ArrayList()) { File(it.getFilePath()) }) }
    }

    // The files prepareExport took out are already in place and scanned; this hands them back.
    fun startExport(files: ArrayList<File>, callback: (ArrayList<File>?) -> Unit) {
        callback(files)
    }

    fun setNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
    }

    /**
     * Writes isAdLoaded, the field isAdShown() returns.
     */
    fun setAdShown(adShown: Boolean) {
        this.isAdLoaded = adShown
    }

    fun setNativeAdAlt(nativeAdAlt: NativeAd?) {
        this.nativeAdAlt = nativeAdAlt
    }

    fun setAdShownFlag(adShown: Boolean) {
        this.isAdShown = adShown
    }

    suspend fun prioritizeApps(appList: MutableList<AppEntity>) {
        // installedApps is rebuilt from the whole list with no visibility filter; updateApps
        // applies the filter later.
        installedApps.clear()
        for (appInfo in appList) {
            // Non-ignored apps start at -1, and an ignored package keeps whatever priority it
            // already had unless the loop below matches it.
            if (!AppIconHelper.isIgnoredPackage(appInfo.getPackageName())) {
                appInfo.setPriority(-1)
            }

            var i = 0
            val priorityPackages = dataManager.getPriorityPackages()
            // A null priority setting throws here. Inside loadAppsForOwner the exception is caught
            // and printed, and updateApps does not run.
            val size = priorityPackages!!.size
            while (i < size) {
                if (priorityPackages[i] == appInfo.getPackageName()) {
                    // An earlier position gives a higher priority. Example: with priority packages
                    // [a, b, c], a gets 3, b gets 2 and c gets 1.
                    appInfo.setPriority(size - i)
                    break
                }
                i++
            }

            installedApps.add(appInfo)
        }
        markLockedApps()

        insertAppsIntoDatabase()
    }

    fun moveOriginalFiles(originalFiles: ArrayList<MediaItem>, success: (ArrayList<MediaItem>?) -> Unit) {
        var successCount = 0
        onProgressUpdate(0)

        for (mediaItem in originalFiles) {
            // A file FileVault considers to be in storage is skipped when no tree URI is set.
            // Skipped items count as failures, so the callback then gets null.
            val isFileInStorage = FileVault.isInStorage(application.applicationContext, mediaItem.getFilePath())
            if (isFileInStorage && !FileVault.isTreeUriSet(application.applicationContext)) {
                continue
            }
            val originalFile = File(mediaItem.getFilePath())

            val fileVault = FileVault()
            val result = fileVault.deleteFile(application.applicationContext, originalFile)
            if (result.isSuccess()) {
                successCount++
                onProgressUpdate(successCount)
                // The scan runs after deletion so the media index drops the deleted path.
                scanMediaFile(originalFile)
            }
        }

        if (successCount == originalFiles.size) {
            success.invoke(originalFiles)
        } else {
            success.invoke(null)
        }
    }

    /**
     * Same value as getRemoteAdValues: the object parsed by the last successful fetch, or the
     * default.
     */
    fun getAdSettings(): RemoteAdValues = getRemoteAdValues()

    fun getRemoteAdValues(): RemoteAdValues {
        return remoteAdValues
    }

    val applicationInstance: BaseApplication
        get() = application

    fun loadAppsForOwner(lifecycleOwner: LifecycleOwner) {
        // Order matters: the apps are grouped, then prioritized and stored to the database on IO,
        // and only then passed to updateApps.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apps: MutableList<AppEntity> = loadInstalledApps()
                Log.d("array", "getAppsInstalled:  $apps")

                // Grouping runs before prioritizeApps, so it reads the priorities createAppEntity
                // set. Because each call clears the groups first, the second call gives the same
                // result as the first.
                groupAppsByType(apps)
                groupAppsByType(apps)

                Log.d("array", "getAppsInstalled1:  " + Unit)

                prioritizeApps(apps)

                // updateApps runs on Main because LiveData.setValue and observe must be called on
                // the main thread.
                launch(Dispatchers.Main) {
                    updateApps(lifecycleOwner, apps)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getNativeAd(): NativeAd? {
        return nativeAd
    }

    val statusLiveData: MutableLiveData<Boolean?>?
        get() = _statusLiveData

    /**
     * Returns isAdLoaded, not the isAdShown field.
     */
    fun isAdShown(): Boolean {
        return isAdLoaded
    }

    fun loadIntruderFiles(callBack: (ArrayList<File>) -> Unit) {
        val imagesFileList = ArrayList<File>()
        // Works like loadAudioFiles, for the intruder directory, with non-null File elements.
        CoroutineScope(Dispatchers.IO).launch {
            val files =
                FileVault.getIntruderFile(application.applicationContext)
                    .listFiles()
            if (files != null) {
                Collections.addAll(imagesFileList, *files)
            }
            launch(Dispatchers.Main) {
                callBack.invoke(imagesFileList)
            }
        }
    }

    fun getNativeAdAlt(): NativeAd? {
        return nativeAdAlt
    }

    fun getLockedApps(): ArrayList<AppEntity?> {
        val lockedApps = ArrayList<AppEntity?>()
        // Exact, case-sensitive matching, as in markLockedApps. The entities returned are the live
        // ones from installedApps, and each gets needLock set to true here.
        val lockedPackages: Set<String> = dataManager.getLockedPackages()

        for (app in installedApps) {
            if (lockedPackages.contains(app.getPackageName())) {
                app.setNeedLock(true)
                lockedApps.add(app)
            }
        }

        return lockedApps
    }

    /**
     * Returns the internal list itself, so callers see later clears and refills.
     */
    fun getAllApps(): ArrayList<AppEntity> = installedApps

    fun getSystemApps(): MutableList<AppEntity> = systemApps
}
