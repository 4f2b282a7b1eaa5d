/*
 * Shows image files in a swipeable pager and lets the user share or permanently delete the page
 * being viewed. Files come from the shared GalleryViewModel: intruder files when isIntruderMode is
 * set, otherwise photos. The fragment's images list and the adapter's item list hold the same
 * files as two separate lists, so every removal touches both and then calls notifyDataSetChanged.
 * When a deletion or an export broadcast empties the list, the fragment pops itself off the
 * navigation back stack. The export receiver is registered in onViewCreated and unregistered in
 * onDestroy.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import com.bumptech.glide.Glide
import uk.co.senab.photoview.PhotoView
import app.ui.binding.PagerScreenBinding
import app.dialogs.showResultDialog
import app.dialogs.showFilesResultDialog
import app.dialogs.showProgressDialog
import media.MediaItem
import app.recordings.ActivityUtilsKt
import app.recordings.ShareUtilsKt
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.util.ToastUtils
import app.locker.viewmodel.GalleryViewModel

class ImagePreviewFragment : Fragment(), Serializable {

    /**
     * Assigned in onCreateView; every later use goes through a safe call, so nothing happens
     * without a view.
     */
    private var binding: PagerScreenBinding? = null
    private var adapter: PhotoPagerAdapter? = null
    /**
     * Fragment-side list of files; after loading, the adapter holds a different list object with
     * the same files.
     */
    private var images: ArrayList<File> = arrayListOf()
    /**
     * Set to the selected file's index during loading and updated by onPageSelected.
     */
    private var currentPosition = 0
    private val viewModel: GalleryViewModel by sharedViewModel()

    // Remove the current image from the viewpager and save its record
    private fun clearCurrentImage(isDelete: Boolean) {
        // When isDelete is false, nothing is removed and no record is saved.
        if (isDelete) {
            ToastUtils.showToast(R.string.image_delete)

            // Reads the pager's live page and falls back to 0 without a binding; the bound check
            // skips a page index past the list end.
            val index = binding?.pager?.currentItem ?: 0
            if (index < images.count()) {
                val currentFile = images[index]
                adapter?.items?.remove(currentFile)
                adapter?.notifyDataSetChanged()
                // Called before images drops the file, while the File is still in hand.
                saveImageRecord(currentFile)
                images.remove(currentFile)
                if (images.isEmpty()) {
                    // Leaves the screen instead of showing an empty pager once the last image is
                    // gone.
                    NavHostFragment.findNavController(this).popBackStack()
                }
            }
        }
    }

    // Drops images reported as exported from the pager
    private val exportReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // Missing extras make these !! throw; the catch below swallows it, so such a
                // broadcast is ignored.
                val isSuccess = intent?.extras?.getBoolean("isSuccess", false)!!
                val fileName = intent.extras?.getString("fileName", "")!!

                if (isSuccess) {
                    // The loop walks a copy because images is modified inside it; removing from
                    // the list being iterated would throw ConcurrentModificationException.
                    // Matching is by base name, so for fileName "a" both "a.jpg" and "a.png" would
                    // be dropped.
                    val list: ArrayList<File> = arrayListOf()
                    list.addAll(images)
                    list.forEachIndexed { index, file ->
                        if (file.nameWithoutExtension == fileName) {

                            images.remove(file)
                            adapter?.items?.remove(file)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    if (images.isEmpty()) {
                        NavHostFragment.findNavController(this@ImagePreviewFragment).popBackStack()
                    }
                }

            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.menu_image_preview, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PagerScreenBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        try {
            // Any failure, such as the receiver not being registered, is swallowed.
            activity?.unregisterReceiver(exportReceiver)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }

            // The current page is copied to the cache under a fixed name and shared through a
            // FileProvider URI; a null binding or bad index throws and is only printed.
            R.id.menu_share -> try {
                val uri: Uri? = context?.let { context ->
                    FileProvider.getUriForFile(
                        context, "com.exd.app.lock.photo.vault.lock.videos.media.provider",
                        copyToCache(images[binding?.pager?.currentItem!!])
                    )
                }
                context?.let { ctx -> uri?.let { ShareUtilsKt.shareApp(ctx, it) } }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Confirmation dialog; its status decides whether clearCurrentImage removes anything.
            R.id.action_clear -> activity?.let { activity ->

                val alertTitle = getString(R.string.permanent_delete)
                val alertMessageText = getString(R.string.action_delete_popup)
                val buttonText = getString(R.string.action_delete)

                activity.showResultDialog(
                    alertTitle,
                    alertMessageText,
                    buttonText
                ) { status ->
                    clearCurrentImage(status)
                }
            }
        }
        // Share and clear do not return true, so they also reach the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setSupportActionBar(binding?.toolbar)
        (activity as HomeActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as HomeActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding?.toolbar?.setTitle(getString(R.string.action_photos))
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true)
        try {
            adapter = PhotoPagerAdapter()
            binding?.pager?.setAdapter(adapter)
            binding?.pager?.addOnPageChangeListener(pageChangeListener)

            if (viewModel.isIntruderMode) {
                viewModel.repository.loadIntruderFiles { list ->
                    replaceImagesFromViewModel(list)
                }
            } else {
                // Null entries are dropped before the files are copied into an ArrayList.
                viewModel.loadPhotos { list ->
                    replaceImages(ArrayList(list.filterNotNull()))
                }
            }
        } catch (e: Exception) {
        }
        // Uses currentPosition as set by the loading callbacks when they have already run,
        // otherwise its current value.
        setPagerPosition(currentPosition)
        try {
            // From API 33, RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app;
            // older levels use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity?.registerReceiver(
                    exportReceiver,
                    IntentFilter("broadcastImageExportSuccess"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            } else {
                activity?.registerReceiver(
                    exportReceiver,
                    IntentFilter("broadcastImageExportSuccess")
                )
            }
        } catch (e: Exception) {
        }
    }

    // Replace images for viewpager
    private fun replaceImages(files: ArrayList<File>) {
        // If several entries equal the selected file, the last index wins; with no match,
        // currentPosition keeps its previous value.
        files.forEachIndexed { index, file ->
            if (file == viewModel.selectedFile) {
                currentPosition = index
            }
        }
        this.images.clear()
        this.images.addAll(files)
        // The adapter keeps the files list itself, not images, so later removals must touch both.
        adapter?.setItems(files)
    }

    /**
     * Same steps as replaceImages, used for the intruder-file list.
     */
    private fun replaceImagesFromViewModel(files: ArrayList<File>) {
        files.forEachIndexed { index, file ->
            if (file == viewModel.selectedFile) {
                currentPosition = index
            }
        }
        this.images.clear()
        this.images.addAll(files)
        adapter?.setItems(files)
    }

    private fun setPagerPosition(index: Int) {
        try {
            if (binding?.pager != null && images.count() >= index) {
                binding?.pager?.setCurrentItem(index, false)
            }
        } catch (e: Exception) {
        }
    }

    private var pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit

            // Share and delete read pager.currentItem directly; this field only seeds
            // setPagerPosition.
            override fun onPageSelected(position: Int) {
                currentPosition = position
            }
        }

    @Throws(IOException::class)
    fun copyToCache(file: File): File {
        // Overwrite is true and the name is fixed, so each share replaces the previous cached
        // copy.
        return file.copyTo(
            File(context?.cacheDir, "Newname" + ".jpg"),
            true
        )
    }

    // Adapter
    inner class PhotoPagerAdapter : PagerAdapter() {

        /**
         * setItems stores the caller's list reference rather than a copy.
         */
        private var itemList: ArrayList<File> = arrayListOf()

        val items: ArrayList<File>
            get() = itemList

        fun setItems(list: ArrayList<File>) {
            itemList = list
            notifyDataSetChanged()
        }

        /**
         * Each page inflates adapter_pager, loads the file into its PhotoView with Glide and
         * returns the row view itself as the page key, matching the identity check in
         * isViewFromObject.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater = container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            val rowView: View = (inflater as LayoutInflater).inflate(
                R.layout.adapter_pager, container, false
            )
            val image: PhotoView = rowView.findViewById(R.id.image)
            try {
                if (itemList.size >= position) {
                    val file = itemList[position]
                    Glide.with(container.context)
                        .load(file)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(image)
                    container.addView(rowView)
                }
            } catch (e: Exception) {
            }
            return rowView
        }

        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun getCount(): Int = itemList.count()

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all pages, so removed
         * files vanish.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    // Save image record
    fun saveImageRecord(absoluteFile: File) {
        // Builds one MediaItem for the file: id, sizes and dateAdded are 0, fileType is ".photo",
        // lockedTime is the current time in milliseconds, and filePath is the path of the file's
        // URI.
        val newVaultFiles = arrayListOf<MediaItem>()
        val vaultFilesRelation = MediaItem().apply {
            id = 0
            albumName = ""
            isSelected = false
            size = 0L
            titleName = absoluteFile.name
            fileType = ".photo"
            parentPath = absoluteFile.parentFile.path
            dateAdded = 0L
            lockedTime = Date().time
            filePath = Uri.fromFile(absoluteFile).path
        }
        newVaultFiles.add(vaultFilesRelation)
        // Requires the host to be HomeActivity; its progress dialog is shown before the repository
        // call.
        val homeActivity = activity as HomeActivity
        homeActivity.showProgressDialog(false)
        homeActivity.viewModel.repository
            .moveOriginalFiles(newVaultFiles) { filesPath ->
                ActivityUtilsKt.runIfAttached(this) {
                    if (!filesPath.isNullOrEmpty()) {
                        homeActivity.progressDialog?.dismiss()
                        homeActivity.showFilesResultDialog(filesPath) { }
                    }
                }
            }
    }
}
