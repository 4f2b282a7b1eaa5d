/*
 * Shows the device's photos, videos or audio grouped into albums by parent folder, and adds ad
 * loading and a flow for hiding selected items. Just before the first frame draws, it starts one
 * MediaStore cursor load; the shared view model's media type picks both the query and the parser.
 * The parser fills mediaList, albums and albumNames, then finalizeAlbums sorts the albums, adds an
 * "All" entry and wires up both adapters. The album list switches between an empty adapter
 * (collapsed) and albumDisplayList (expanded), and picking an album feeds its items to the media
 * grid. Selected items go through an interstitial, the activity's encryption call and a delete
 * dialog, and are then removed from the grid by index.
 */
package com.apps.locker.fingerprint.lock.gallery

import adapters.AlbumAdapter
import adapters.MediaAdapter
import albums.AlbumModel
import android.content.ContentUris
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.MediaStore.Audio.AudioColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.gallery.model.GalleryData
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ui.binding.FullListScreenBinding
import app.locker.MediaType
import app.dialogs.DialogHelper
import app.recordings.withActivity
import app.locker.viewmodel.GalleryViewModel
import java.io.File
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Acts as its own loader callback and album-pick listener, so the same instance receives both
 * cursor results and album taps.
 */
class CustomGalleryFragment :
    Fragment(),
    LoaderManager.LoaderCallbacks<Cursor>,
    AlbumAdapter.AlbumSelectListener {
    private var binding: FullListScreenBinding? = null
    /**
     * Albums found so far, one per parent folder name; after finalizeAlbums it also holds the
     * "All" entry at index 0.
     */
    private var albums: ArrayList<AlbumModel> = arrayListOf()
    /**
     * Folder names already turned into albums, kept in step with albums so the builders can test
     * membership before searching albums.
     */
    private var albumNames = ArrayList<String?>()
    /**
     * Adapter indexes of the items chosen for hiding; deleteSelectedItems captures them and
     * doneDeleteCheck uses them once the delete dialog completes.
     */
    private var selectedPositions = ArrayList<Int>()
    private var mediaList = ArrayList<GalleryData>()
    private var albumAdapter: AlbumAdapter? = null
    private var mediaAdapter: MediaAdapter? = null
    /**
     * Sorted copy of albums taken before the "All" entry is inserted, so the expandable album list
     * never shows that entry.
     */
    private var albumDisplayList = ArrayList<AlbumModel>()
    private val viewMode = 0
    /**
     * Id under which the single cursor load is registered and later destroyed.
     */
    private val loaderId = 2
    /**
     * Base content URI to which an audio album id is appended to form a track thumbnail; for
     * example, album id 42 becomes the last path segment.
     */
    private val albumArtUri = "content://media/external/audio/albumart".toUri()
    private var dataLoaded: Boolean = false
    private var deleteInProgress: Boolean = false
    private val galleryViewModel: GalleryViewModel by sharedViewModel()
    /**
     * Interstitial stored by loadAds; the back, home and action-button paths show it and then set
     * it to null, so a later back press navigates without an ad.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Returns the current view binding, which is null until onCreateView has run.
     */
    fun getBinding() = binding

    /**
     * Returns the same list the builders fill, not a copy.
     */
    fun getMediaList() = mediaList

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the root is returned so the fragment manager attaches it.
        binding = FullListScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The toolbar up arrow first collapses an open album list; only when the list is hidden does
     * it show the interstitial and navigate up from the ad's completion callback.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (binding != null && binding?.resultsList?.visibility == View.VISIBLE) {

                    toggleAlbumList()
                } else {
                    activity?.let {
                        DialogHelper.showInterstitialAd(it, interstitialAd) {
                            interstitialAd = null
                            NavHostFragment.findNavController(this@CustomGalleryFragment).navigateUp()
                        }
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before any load so the toolbar is already the action bar when home clicks arrive.
        setupToolbar()
        // Clears the collections and creates mediaAdapter, which finalizeAlbums later attaches, so
        // it must come before initLoader.
        resetMediaData()
        // finalizeAlbums later replaces this click handler with the interstitial-then-hide
        // handler.
        setupFabListener()
        binding?.statusRow?.setOnClickListener { toggleAlbumList() }
        // The listener removes itself on its first call, so ads, back handling and the load start
        // only once, just before the first draw.
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                view.viewTreeObserver.removeOnPreDrawListener(this)
                // Ads are set up 100 ms after the pre-draw, and the progress bar is hidden a
                // further 100 ms later, about 200 ms after the first frame.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        withActivity {
                            setupAds()
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    withActivity {
                                        binding?.progressBar?.visibility = View.GONE
                                    }
                                },
                                100,
                            )
                        }
                    },
                    100,
                )
                // Registered against the view lifecycle, so the callback is dropped when the view
                // is destroyed.
                registerBackPressHandler()
                initLoader()
                return true
            }
        })
    }

    /**
     * Picks the native and back-press interstitial unit ids, plus their remote show flags, for the
     * current media type; every type other than Photo and Video uses the audio ids.
     */
    private fun setupAds() {
        when (galleryViewModel.repository.mediaType) {
            MediaType.Photo -> {
                loadAds(
                    getString(R.string.photos_native),
                    isNativeVisible = galleryViewModel.repository.getRemoteAdValues().photos_Native.toShow,
                    getString(R.string.photosBP_Fr_interstitial),
                    isBpFrVisible = galleryViewModel.repository.getRemoteAdValues().photosBP_Int.toShow,
                )
            }

            MediaType.Video -> {
                loadAds(
                    getString(R.string.videos_native),
                    isNativeVisible = galleryViewModel.repository.getRemoteAdValues().videos_Native.toShow,
                    getString(R.string.videosBP_Fr_interstitial),
                    isBpFrVisible = galleryViewModel.repository.getRemoteAdValues().videosBP_Int.toShow,
                )
            }

            else -> {
                loadAds(
                    getString(R.string.audios_native),
                    isNativeVisible = galleryViewModel.repository.getRemoteAdValues().audios_Native.toShow,
                    getString(R.string.audiosBP_Fr_interstitial),
                    isBpFrVisible = galleryViewModel.repository.getRemoteAdValues().audiosBP_Int.toShow,
                )
            }
        }
    }

    /**
     * Loads the interstitial only when its flag is on, and stores the callback's ad in
     * interstitialAd for the back, home and delete paths.
     */
    fun loadAds(
        nativeAdID: String,
        isNativeVisible: Boolean,
        bpIntAdId: String,
        isBpFrVisible: Boolean,
    ) {
        if (isBpFrVisible) {
            activity?.let {
                DialogHelper.loadInterstitialAd(it, bpIntAdId) { isLoaded, ad ->
                    interstitialAd = ad
                }
            }
        }
        // The nav bar is hidden in both branches: when native ads are on, after the native
        // callback fires whatever its result; when they are off, at once.
        if (isNativeVisible) {
            activity?.let {
                DialogHelper.loadNativeBannerAd(it,
                    binding?.root,
                    binding?.statusBar?.nativeAdView,
                    nativeAdID) { isAdLoaded, nativeAd ->
                    binding?.navBar?.root?.visibility = View.GONE
                }
            }
        } else {
            binding?.navBar?.root?.visibility = View.GONE
        }
    }

    /**
     * initLoader reuses an existing loader with this id instead of starting a new one;
     * onLoadFinished destroys it after one delivery.
     */
    private fun initLoader() {
        LoaderManager.getInstance(this)
            .initLoader(loaderId, null, this)
    }

    private fun registerBackPressHandler() {
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) { // `true` means it's enabled by default
                override fun handleOnBackPressed() {
                    // With an ad ready, navigation waits for the ad's completion callback;
                    // otherwise back navigates up straight away.
                    if (interstitialAd != null) {
                        activity?.let {
                            DialogHelper.showInterstitialAd(it, interstitialAd) {
                                interstitialAd = null
                                NavHostFragment.findNavController(this@CustomGalleryFragment).navigateUp()
                            }
                        }
                    } else {
                        NavHostFragment.findNavController(this@CustomGalleryFragment).navigateUp()
                    }
                }
            },
        )
    }


    /**
     * Turns the video cursor into GalleryData items (mediaType 3) grouped by parent folder name,
     * looking up column indexes once before the loop. Any exception stops reading but keeps the
     * rows already built, and finally always runs finalizeAlbums, which returns early if nothing
     * was added.
     */
    fun buildVideoAlbums(cursor: Cursor?) {
        try {
            // Set before parsing, so it is true even when the cursor is empty or parsing fails.
            dataLoaded = true
            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                val cursorId = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                val cursorData = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                val cursorDate = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)
                val cursorTitle = cursor.getColumnIndex(MediaStore.Video.Media.TITLE)
                val cursorDuration = cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                do {
                    val videoId = cursor.getString(cursorId)
                    val videoData = cursor.getString(cursorData)
                    val videoDate = cursor.getString(cursorDate)
                    val videoTitle = cursor.getString(cursorTitle)
                    // A null duration becomes "00", which parses to 0; a non-numeric value throws
                    // and ends the loop through the catch.
                    val videoDuration = (cursor.getString(cursorDuration)) ?: "00"
                    val file = File(videoData)
                    // The album name is the containing folder, so a path ending in
                    // DCIM/Camera/clip.mp4 gives Camera; folders with the same name under
                    // different parents share one album.
                    val albumName = file.parentFile.name

                    val mediaData = GalleryData()
                    mediaData.albumName = albumName
                    val videoUri = ContentUris.withAppendedId(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videoId.toLong(),
                    )
                    mediaData.photoUri = videoData
                    mediaData.titleName = videoTitle
                    mediaData.id = videoId.toInt()
                    mediaData.mediaType = 3
                    mediaData.dateAdded = videoDate
                    mediaData.duration = videoDuration.toLong().toInt()
                    // Known folder: the item joins that album and takes its id; the continue is
                    // reached only if albums and albumNames fall out of step.
                    if (albumNames.contains(albumName)) {
                        val existingAlbum = albums.find { it.name == albumName }
                        existingAlbum?.apply {
                            mediaData.albumId = this.id
                            this.items.add(mediaData)
                            mediaList.add(mediaData)
                        } ?: continue

                    } else {
                        // New folder: the album takes the id and path of its first item, which
                        // under newest-first ordering is the folder's latest video, and that path
                        // becomes the album art.
                        val albumModel = AlbumModel()
                        albumModel.id = mediaData.id
                        mediaData.albumId = mediaData.id
                        albumModel.name = mediaData.albumName
                        albumModel.artUri = mediaData.photoUri
                        albumModel.items.add(mediaData)
                        mediaList.add(mediaData)
                        albums.add(albumModel)
                        albumNames.add(mediaData.albumName)
                    }

                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            finalizeAlbums()
        }

    }

    /**
     * Groups images (mediaType 1) the same way as the video builder, but only while a binding
     * exists and without setting dataLoaded. Exceptions are dropped without logging, and
     * finalizeAlbums still runs in finally.
     */
    fun buildPhotoAlbums(cursor: Cursor?) {
        if (binding != null) {
            try {
                if (cursor != null && cursor.count > 0) {
                    if (cursor.moveToFirst()) {
                        val cursorPhotoId = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                        val cursorPhotoPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                        val cursorAddedTime =
                            cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                        val cursorTitleIndex = cursor.getColumnIndex(AudioColumns.TITLE)
                        do {
                            val photoId = cursor.getString(cursorPhotoId)
                            val photoPath = cursor.getString(cursorPhotoPath)
                            val photoAddedTime = cursor.getString(cursorAddedTime)
                            cursor.getString(cursorTitleIndex)

                            val mediaData = GalleryData()
                            // A path with no parent makes parentFile null and throws, which ends
                            // parsing for the remaining rows.
                            val path = File(photoPath).parentFile
                            mediaData.albumName = path.name
                            mediaData.photoUri = photoPath
                            mediaData.id = photoId.toInt()
                            mediaData.mediaType = 1
                            mediaData.dateAdded = photoAddedTime
                            if (albumNames.contains(mediaData.albumName)) {
                                val existingAlbum = albums.find { it.name == mediaData.albumName }
                                existingAlbum?.apply {
                                    mediaData.albumId = this.id
                                    this.items.add(mediaData)
                                    mediaList.add(mediaData)
                                } ?: continue

                            } else {
                                val albumModel = AlbumModel()
                                albumModel.id = mediaData.id
                                mediaData.albumId = mediaData.id
                                albumModel.name = mediaData.albumName
                                albumModel.artUri = mediaData.photoUri
                                albumModel.items.add(mediaData)
                                mediaList.add(mediaData)
                                albums.add(albumModel)
                                albumNames.add(mediaData.albumName)
                            }
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            } catch (e: Exception) {
            } finally {
                finalizeAlbums()
            }
        }
    }

    /**
     * Builds audio items (mediaType 2) grouped by folder and gives each track an album-art
     * thumbnail. Every row is appended to mediaList after the grouping branch, and finalizeAlbums
     * is called only after the loop finishes on a non-empty cursor, not from a finally block.
     */
    fun buildAudioAlbums(cursor: Cursor?) {
        try {
            dataLoaded = true
            if (cursor != null && cursor.count > 0 && cursor.moveToFirst()) {
                val cursorSongId = cursor.getColumnIndex(AudioColumns._ID)
                // Fetched with getColumnIndexOrThrow, so a missing album id column throws into the
                // catch before any row is read.
                val albumCursorId =
                    cursor.getColumnIndexOrThrow(AudioColumns.ALBUM_ID)
                val cursorSongPath = cursor.getColumnIndex(AudioColumns.DATA)
                val cursorAddedTime =
                    cursor.getColumnIndex(AudioColumns.DATE_ADDED)
                val cursorTitleIndex = cursor.getColumnIndex(AudioColumns.TITLE)
                val cursorArtistIndex = cursor.getColumnIndex(AudioColumns.ARTIST)

                val cursorDuration = cursor.getColumnIndex(AudioColumns.DURATION)
                do {
                    val songId = cursor.getString(cursorSongId)
                    val songPath = cursor.getString(cursorSongPath)
                    val songAddedTime = cursor.getString(cursorAddedTime)
                    val songTitle = cursor.getString(cursorTitleIndex)
                    val songArtist = cursor.getString(cursorArtistIndex)

                    val albumArtId = cursor.getLong(albumCursorId)
                    val songDuration = (cursor.getString(cursorDuration)) ?: "00"
                    val filePath = File(songPath).parentFile
                    // A file with no parent folder gets an empty album name instead of throwing.
                    val albumName = filePath?.name ?: ""

                    val songUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        songId.toLong(),
                    )
                    // The thumbnail is the album-art base URI with the track's album id appended
                    // as the last path segment.
                    val thumbnailUrl = ContentUris.withAppendedId(
                        albumArtUri,
                        albumArtId,
                    )
                    val mediaData = GalleryData()
                    mediaData.albumName = albumName
                    mediaData.photoUri = songPath
                    mediaData.titleName = songTitle
                    mediaData.thumbnail = thumbnailUrl.toString()
                    mediaData.artist = songArtist
                    mediaData.id = songId.toInt()
                    mediaData.mediaType = 2
                    mediaData.dateAdded = songAddedTime
                    mediaData.duration = songDuration.toLong().toInt()
                    if (albumNames.contains(albumName)) {
                        val existingAlbum = albums.find { it.name == albumName }

                        existingAlbum?.apply {
                            mediaData.albumId = this.id // Associate the song with the corresponding album ID
                            this.items.add(mediaData)
                        }
                    } else {
                        val albumModel = AlbumModel()
                        albumModel.id = mediaData.id
                        mediaData.albumId = mediaData.id
                        albumModel.name = albumName
                        albumModel.artUri = mediaData.photoUri
                        albumModel.items.add(mediaData)
                        albums.add(albumModel)
                        albumNames.add(albumName) // Track the album name
                    }
                    mediaList.add(mediaData)
                } while (cursor.moveToNext())
                finalizeAlbums()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Chooses the query by media type: Video and Audio get their own queries, and every other type
     * falls back to images.
     */
    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        return when (galleryViewModel.repository.mediaType) {
            MediaType.Video -> createVideoLoader()
            MediaType.Audio -> createAudioLoader()
            else -> createImageLoader()
        }
    }

    /**
     * Photo and Video go to their own builders, and every other type goes to the audio builder.
     * The loader is destroyed after the first result, so later MediaStore changes are not
     * delivered again.
     */
    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        when (galleryViewModel.repository.mediaType) {
            MediaType.Photo -> buildPhotoAlbums(data)
            MediaType.Video -> buildVideoAlbums(data)
            else -> {
                buildAudioAlbums(data)
            }
        }
        LoaderManager.getInstance(this).destroyLoader(loaderId)
    }


    /**
     * Nothing to release here: the builders copy the rows into GalleryData objects and keep no
     * reference to the cursor.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {

    }

    /**
     * Queries every audio file, newest first, and needs an attached context because the !! throws
     * otherwise. DATA supplies the path used for album grouping, and ALBUM_ID supplies the art
     * thumbnail.
     */
    fun createAudioLoader(): CursorLoader {
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            AudioColumns._ID,
            AudioColumns.DATA,
            AudioColumns.DURATION,
            AudioColumns.DATE_ADDED,
            AudioColumns.TITLE,
            AudioColumns.ALBUM_ID,
            AudioColumns.ARTIST,
        )

        return context?.let {
            CursorLoader(
                it,
                uri,
                projection,
                null,
                null,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC",
            )
        }!!
    }

    /**
     * Image query with no selection, so selectionArgs stays empty; newest-first ordering makes the
     * first item seen in each folder its latest photo.
     */
    fun createImageLoader(): CursorLoader {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.TITLE,
        )

        val selectionArgs = emptyArray<String>()

        return context?.let {
            CursorLoader(
                it,
                uri,
                projection,
                null,
                selectionArgs,
                MediaStore.Images.ImageColumns.DATE_ADDED + " DESC",
            )
        }!!
    }

    /**
     * Video query, newest first; DURATION feeds GalleryData.duration.
     */
    fun createVideoLoader(): CursorLoader {
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_ADDED,
            MediaStore.Video.Media.TITLE,
        )
        return context?.let {
            CursorLoader(
                it,
                uri,
                projection,
                null,
                null,
                MediaStore.Video.Media.DATE_ADDED + " DESC",
            )
        }!!
    }

    // Method to finalize and process albums
    fun finalizeAlbums() {
        // Runs after each builder; the steps below read mediaList[0], so the empty check must come
        // first.
        try {
            if (mediaList.isEmpty()) return

            // Albums are ordered by name; for example, Download, Camera, Music becomes Camera,
            // Download, Music.
            if (albums.size > 1) {
                albums.sortBy { it.name }
            }

            // The display list is copied before the "All" entry is inserted: for Camera and
            // Download the drop-down shows two rows, while albums holds All Photos, Camera and
            // Download.
            albumDisplayList.clear()
            albumDisplayList.addAll(albums)
            when (galleryViewModel.repository.mediaType) {
                MediaType.Video -> {
                    // The name check stops a second finalize call from adding a duplicate "All"
                    // entry; the entry has id 0, the newest item's path as art and mediaList
                    // itself as its items.
                    if (!albums.any { it.name == "All Videos" }) {
                        albums.add(
                            0,
                            AlbumModel(0, "All Videos", mediaList[0].photoUri, mediaList),
                        )
                    }
                }

                MediaType.Photo -> {
                    if (!albums.any { it.name == "All Photos" }) {
                        albums.add(
                            0,
                            AlbumModel(
                                0,
                                "All Photos",
                                mediaList[0].photoUri,
                                mediaList
                            ),
                        )
                    }
                }

                MediaType.Audio -> {
                    if (!albums.any { it.name == "All Audios" }) {
                        albums.add(
                            0,
                            AlbumModel(
                                0,
                                "All Audios",
                                mediaList[0].photoUri,
                                mediaList
                            ),
                        )
                    }
                }

                else -> {}
            }


            // View work is posted to the main thread through the fragment's lifecycle scope, so it
            // is cancelled if the fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                binding?.let { binding ->
                    binding.resultsList.layoutManager = LinearLayoutManager(context)
                    albumAdapter = activity?.let {
                        // The album adapter starts empty, which toggleAlbumList reads as the
                        // collapsed state.
                        AlbumAdapter(arrayListOf(), it, this@CustomGalleryFragment)
                    }
                    binding.resultsList.adapter = albumAdapter
                    // At first the grid shows every loaded item, before any album is picked.
                    mediaAdapter?.setData(mediaList)
                    // Audio rows use a single-column list; photos and videos use a three-column
                    // grid.
                    if (galleryViewModel.repository.mediaType == MediaType.Audio) {
                        binding.emptyList.layoutManager = LinearLayoutManager(context)
                    } else {
                        binding.emptyList.layoutManager = GridLayoutManager(context, 3)
                    }
                    binding.emptyList.adapter = mediaAdapter

                    if (mediaList.isEmpty()) {
                        binding.contentLayout.visibility = View.VISIBLE
                    } else {
                        binding.contentLayout.visibility = View.GONE
                    }
                    // Replaces the handler set by setupFabListener: the action button now shows
                    // the interstitial and then starts hiding the selected items.
                    binding.frameContainer.setOnClickListener {
                        activity?.let {
                            DialogHelper.showInterstitialAd(it, interstitialAd) {
                                interstitialAd = null
                                deleteSelectedItems()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Switches the album list between collapsed and expanded, treating whether the current
     * AlbumAdapter holds any items as the state. resultsList must already hold the AlbumAdapter
     * that finalizeAlbums installs, or the cast fails.
     */
    private fun toggleAlbumList() {
        binding?.let {
            it.leadingIcon.animate().rotationBy(0f).setDuration(300)
                .setInterpolator(LinearInterpolator()).start()
            val isListEmpty = (it.resultsList.adapter as AlbumAdapter).items.isEmpty()
            // Expanded, so collapse: swap in an empty adapter, show the close icon and re-enable
            // the action button.
            if (!isListEmpty) {
                it.resultsList.visibility = View.GONE
                albumAdapter = activity?.let { AlbumAdapter(arrayListOf(), it, this) }
                it.resultsList.adapter = albumAdapter
                it.leadingIcon.setImageResource(R.drawable.baseline_close)
                it.frameContainer.isEnabled = true
                if (viewMode == 1) {
                    it.frameContainer.visibility = View.VISIBLE
                }
            } else {
                // Collapsed, so expand with albumDisplayList, show the back icon, and disable and
                // hide the action button so it cannot start a hide while the list is open.
                it.resultsList.visibility = View.VISIBLE
                albumAdapter =
                    activity?.let { AlbumAdapter(albumDisplayList, it, this) }
                it.resultsList.adapter = albumAdapter
                it.leadingIcon.setImageResource(R.drawable.ic_back)
                try {
                    it.frameContainer.isEnabled = false
                } catch (e: Exception) {

                }
                it.frameContainer.visibility = View.GONE
            }
        }
    }

    /**
     * The album must be non-null; the grid then shows only its items, and toggleAlbumList
     * collapses the list that was open when the pick was made.
     */
    override fun onAlbumSelected(album: AlbumModel?) {
        setHeaderTitle(album!!)
        mediaAdapter?.setData(album.items)
        binding?.emptyList?.adapter = mediaAdapter
        toggleAlbumList()

    }

    /**
     * Each new view starts with empty collections, so results are not appended to those of an
     * earlier view; the media adapter's count callback controls the action button.
     */
    private fun resetMediaData() {
        mediaList.clear()
        albums.clear()
        albumNames.clear()
        albumDisplayList.clear()
        mediaAdapter = MediaAdapter(galleryViewModel.repository.mediaType) {
            onMediaCountChanged(it)
        }
    }

    /**
     * A positive count shows the action button; zero makes it invisible but keeps its space in the
     * layout.
     */
    private fun onMediaCountChanged(count: Int) {
        Log.d("TAG", "initMediaList: $count")
        if (count > 0) {
            binding?.frameContainer?.visibility = View.VISIBLE
        } else {
            binding?.frameContainer?.visibility = View.INVISIBLE
        }
    }

    /**
     * Requires the host to be HomeActivity with a support action bar; otherwise the cast or the !!
     * throws. The title is blanked because titleText shows the album name instead.
     */
    private fun setupToolbar() {
        val activity = (activity as HomeActivity)
        setHasOptionsMenu(true)
        activity.setSupportActionBar(binding?.toolbar)
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.setDisplayShowHomeEnabled(true)
        activity.supportActionBar!!.title = ""
    }

    private fun setupFabListener() {
        binding?.frameContainer?.setOnClickListener { onFabClick(it) }
    }

    private fun setHeaderTitle(album: AlbumModel) {
        binding?.titleText?.text = album.name
    }

    private fun onFabClick(view: View) {
        // Handle FAB click if needed
    }

    /**
     * Collects the selected items and their indexes from the same adapter list, so the index list
     * lines up with the items handed to encryption.
     */
    private fun deleteSelectedItems() {
        val selectedItems = mediaAdapter?.items?.filter { it.isSelected } as ArrayList<GalleryData>
        val selectedIndexes = mediaAdapter?.items?.mapIndexedNotNull { index, galleryData ->
            if (galleryData.isSelected) index else null
        } as ArrayList<Int>
        this.selectedPositions = selectedIndexes

        val act = activity as HomeActivity
        DialogHelper.showProgressDialog(
            act,
            false,
        )
        // The encryption result is handled 2 s later on the main thread: the progress dialog is
        // dismissed and, if any files came back, the delete dialog is shown, and its completion
        // removes the rows.
        act.viewModel.encryptSelectedItems(selectedItems) { files ->
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    withActivity {
                        val dialog = act.progressDialog
                        dialog?.dismiss()
                        if (!files.isNullOrEmpty()) {
                            deleteInProgress = true
                            DialogHelper.showDeleteConfirmDialog(
                                act,
                                files,
                            ) {
                                doneDeleteCheck()
                            }
                        }
                    }
                },
                2000,
            )
        }
    }

    /**
     * Removes the recorded rows from the grid and notifies the adapter for each one; for example,
     * positions 1 and 4 are removed as 4 and then 1. Any exception, such as an index out of range,
     * stops removal without logging.
     */
    private fun doneDeleteCheck() {
        try {
            Log.d("TAG", "doneDeleteCheck: ${selectedPositions.size}")
            // Remove from the highest index down so earlier removals don't shift later positions
            selectedPositions.sortedDescending().forEach {
                Log.d("TAG", "doneDeleteCheck:index $it")
                mediaAdapter?.items?.removeAt(it)
                mediaAdapter?.notifyItemRemoved(it)
            }
            // Once the rows are gone, the selection is cleared and the action button hidden.
            mediaAdapter?.clearSelection()
            binding?.frameContainer?.visibility = View.GONE
        } catch (e: Exception) {

        }
    }


}
