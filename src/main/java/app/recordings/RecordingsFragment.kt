/*
 * Shows the audio recordings from the gallery view model as a list and lets the user delete a
 * recording or export it back out. onViewCreated builds the adapter: a tapped file is wrapped in a
 * ShareHelper whose confirmed result reaches exportFile, and a delete request opens a confirm
 * dialog first. exportFile hands a one-item MediaItem list to the host HomeActivity's repository,
 * and the prepared files return through onExportRequested and onExportFinished, which close the
 * loading dialog and open the export dialog. A broadcast receiver, registered in onViewCreated and
 * unregistered in onDestroy, drops a successfully exported recording from both the local files
 * list and the adapter. Both removal paths edit the two lists together, and the empty-state layout
 * is shown once nothing is left.
 */
package app.recordings

import com.afollestad.materialdialogs.MaterialDialog
import app.adapter.RecordingListAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import io.callback.FileCallback
import com.apps.locker.fingerprint.lock.R
import com.apps.locker.fingerprint.lock.views.activties.HomeActivity
import app.ui.binding.ImageListBinding
import app.dialogs.DialogHelper
import app.dialogs.showLoadingDialog
import app.locker.MediaType
import app.dialogs.showResultDialog
import java.io.File
import java.util.ArrayList
import java.util.Date
import media.MediaItem
import share.ShareHelper
import app.util.ToastUtils
import app.locker.viewmodel.GalleryViewModel

class RecordingsFragment : Fragment() {
    /**
     * Null until onCreateView inflates the layout, and it is never cleared; every use goes through
     * a safe call, so code that runs before inflation skips its view updates.
     */
    var binding: ImageListBinding? = null

    /**
     * Built on first access by ViewModelResolver, with ActivityScopeProvider making the host
     * activity the owner, so the instance lives in the activity's store rather than the
     * fragment's. LazyThreadSafetyMode.NONE does no locking, so first access is expected from one
     * thread.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, ViewModelResolver(this, null, ActivityScopeProvider(this), null))
    /**
     * The cast is needed because the resolver is typed to return ViewModel.
     */
    private val viewModel: GalleryViewModel
        get() = viewModelLazy.value as GalleryViewModel
    /**
     * Local copy of the listed recordings, used for the empty-state check and to find the file
     * named in an export broadcast; each load appends its non-null entries.
     */
    private var files: ArrayList<File> = ArrayList()
    private var adapter: RecordingListAdapter? = null
    /**
     * Rebuilt for each tapped recording, and null when the fragment had no activity at that
     * moment.
     */
    var exporter: ShareHelper? = null
    /**
     * Set only by showExportDialog; setProgressText returns early while it is null.
     */
    private var progressDialog: MaterialDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = ImageListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            titleText.text = getString(R.string.recordings)
            itemList.layoutManager = LinearLayoutManager(context)
            // The FileCallback handles a tapped recording; the second lambda receives the item to
            // delete and casts it to File.
            adapter = RecordingListAdapter(
                object : FileCallback {
                    override fun onFileAvailable(file: File) {
                        // Read once so that ShareHelper is built only with a non-null activity.
                        val currentActivity = activity
                        exporter = if (currentActivity != null) {
                            ShareHelper(
                                activity = currentActivity,
                                applicationId = "com.exd.app.lock.photo.vault.lock.videos.media.provider",
                                isDestroyed = activity?.isFinishing!!,
                                fragmentManager = childFragmentManager,
                                outPath = file.path,
                                outGroupId = 0,
                                isAudio = true,
                                callback = { selected, _ ->
                                    val host = activity
                                    if (host != null) {
                                        // Runs when ShareHelper delivers the chosen file, so the
                                        // activity is read again at that point; with no host, no
                                        // dialog appears and nothing is exported.
                                        val title = getString(R.string.unhide_title)
                                        val message = getString(R.string.unhide_message)
                                        val confirmText = getString(R.string.unhide_confirm)
                                        host.showResultDialog(title, message, confirmText) { confirmed ->
                                            if (confirmed) {
                                                ToastUtils.showToast(R.string.unhide_started)
                                                // Reached only after the user confirms the result
                                                // dialog.
                                                exportFile(selected)
                                            }
                                        }
                                    }
                                }
                            )
                        } else {
                            null
                        }
                    }

                },
                {
                    showDeleteConfirm(it as File)
                })
            itemList.adapter = adapter
            // The picker writes to the view model's repository and is limited to MediaType.Audio.
            iconImage.setOnClickListener { DialogHelper.openMediaPicker(requireActivity(), viewModel.repository, MediaType.Audio) }
            // The callback shows the empty-state layout only when the returned list is empty and
            // hides it otherwise.
            viewModel.loadRecordings { recordings ->
                if (!recordings.isEmpty()) {
                    binding?.contentLayout?.visibility = View.GONE
                } else {
                    binding?.contentLayout?.visibility = View.VISIBLE
                }
                // Nulls are filtered out of files, but the adapter receives the list as returned.
                files.addAll(recordings.filterNotNull())
                adapter?.setRecordings(recordings)
            }

        }
        // The receiver is registered on the activity and stays there until onDestroy. On TIRAMISU
        // and later, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. Any exception
        // during registration is swallowed.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                this.activity?.registerReceiver(
                    exportReceiver,
                    IntentFilter("broadcastMp3ExportSuccess"),
                    Context.RECEIVER_NOT_EXPORTED
                )
            else
                this.activity?.registerReceiver(
                    exportReceiver,
                    IntentFilter("broadcastMp3ExportSuccess")
                )
        } catch (e: Exception) {

        }
    }


    /**
     * Wraps the recording in a single MediaItem: id, size and dateAdded are 0, fileType is ".mp3",
     * lockedTime is the current time in milliseconds, and filePath comes from the file's Uri. The
     * host must be a HomeActivity, because the cast throws for a missing or different host.
     */
    fun exportFile(file: File) {
        val selectedMedia = ArrayList<MediaItem>()
        selectedMedia.add(MediaItem().apply {
            id = 0
            albumName = ""
            isSelected = false
            size = 0L
            titleName = file.name
            fileType = ".mp3"
            // The file needs a parent directory here; parentFile is null for a bare name.
            parentPath = file.parentFile.path
            dateAdded = 0L
            lockedTime = Date().time
            filePath = Uri.fromFile(file).path
        })
        val act = activity as HomeActivity
        act.showLoadingDialog()
        // The result goes through onExportRequested, which dismisses the loading dialog.
        act.viewModel.repository.prepareExport(selectedMedia) {
            onExportRequested(act, it)
        }
    }

    // Drops the exported recording from the list once the export reports success
    private val exportReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A missing extra falls back to false or an empty name. A null intent or null extras makes
        // !! throw, and the catch below drops that broadcast.
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                val isSuccess = intent?.extras?.getBoolean("isSuccess", false)!!
                val fileName = intent?.extras?.getString("fileName", "")!!
                if (isSuccess) {
                    // The loop runs over a copy, because removing from files while iterating it
                    // directly would throw ConcurrentModificationException.
                    val tempList = arrayListOf<File>()
                    tempList.addAll(files)
                    tempList.forEachIndexed { _, path ->
                        if (path.nameWithoutExtension == fileName) {
                            files.remove(path)
                            // The removal goes through the list that getRecordings returns and is
                            // followed by a full redraw.
                            adapter?.getRecordings()?.remove(path)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    // Visibility is recomputed from files after the removals: hidden while any
                    // recording is left, shown when none are.
                    binding?.let {
                        if (files.isNotEmpty()) {
                            it.contentLayout.visibility = View.GONE
                        } else {
                            it.contentLayout.visibility = View.VISIBLE
                        }
                    }

                }


            } catch (e: Exception) {

            }
        }
    }

    /**
     * Unregistering happens before super.onDestroy, and the exception raised when the receiver was
     * never registered is swallowed.
     */
    override fun onDestroy() {
        try {
            activity?.unregisterReceiver(exportReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Builds the export dialog over the host activity. Its positive button passes the given files
     * to viewModel.repository.startExport inside withActivity. progressDialog is assigned only
     * after this block returns, so the setProgressText call inside it sees the earlier value,
     * which is null on the first export. With no activity, the !! throws and the catch prints the
     * stack trace.
     */
    private fun showExportDialog(files: ArrayList<File>) {
        try {
            progressDialog = activity?.run {
                MaterialDialog(this).apply {
                    title(R.string.exporting_recording)
                    message(R.string.d_moment)
                    setProgressText(true, "100")
                    setOnDismissListener {
                        Toast.makeText(context, "Dialog Finishing", Toast.LENGTH_SHORT).show()
                    }
                    positiveButton(R.string.unhide) {
                        this@RecordingsFragment.withActivity {
                            viewModel.repository.startExport(files) { result ->
                                result?.isEmpty()
                            }
                        }
                    }
                    negativeButton(R.string.no) {

                    }
                    show()
                }
            }!!
            progressDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the message from the conversion label, a space and the number; for example, isM4a
     * true with "100" gives the converting_to_m4a text followed by " 100".
     */
    private fun setProgressText(isM4a: Boolean, number: String) {
        try {
            if (progressDialog == null) return
            val result = StringBuilder()
            result.append(
                getString(
                    if (isM4a) R.string.converting_to_m4a else R.string.converting_to_mp3
                )
            ).append(" ").append(number)
            progressDialog?.message(text = result.toString())
        } catch (e: OutOfMemoryError) {

        }
    }


    /**
     * Does nothing, not even show a toast, when the file no longer exists. The lists change only
     * if delete returns true, and the empty state is shown when files becomes empty. A failed
     * delete or a thrown exception shows file_not_deleted.
     */
    private fun deleteFile(path: File) {
        try {
            if (path.exists()) {
                if (path.delete()) {
                    files.remove(path)
                    adapter?.getRecordings()?.remove(path)
                    adapter?.notifyDataSetChanged()
                    if (files.isEmpty()) {
                        binding?.contentLayout?.visibility = View.VISIBLE
                    }
                    Toast.makeText(context, R.string.file_deleted, Toast.LENGTH_SHORT).show()
                } else Toast.makeText(context, R.string.file_not_deleted, Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            Toast.makeText(context, R.string.file_not_deleted, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The file is deleted only from the positive button, and either button closes the dialog.
     */
    private fun showDeleteConfirm(path: File) {
        val confirmDialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_confirm)
            .setMessage(R.string.delete_confirm_message)
            .setPositiveButton(R.string.delete) { dialog, _ ->
                deleteFile(path)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
        // The buttons are tinted in the show listener because AlertDialog creates them only when
        // the dialog is shown.
        confirmDialog.setOnShowListener {
            val positiveBtn = confirmDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            val negativeBtn = confirmDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            val color = requireContext().getColor(R.color.stamp_color)
            positiveBtn.setTextColor(color)
            negativeBtn.setTextColor(color)
        }
        confirmDialog.show()
    }


    /**
     * Passes the HomeActivity captured in exportFile on to onExportFinished through withActivity.
     */
    private fun onExportRequested(act: HomeActivity, items: ArrayList<File>?) {
        withActivity {
            onExportFinished(act, items)
        }
    }

    private fun onExportFinished(act: HomeActivity, items: ArrayList<File>?) {
            // The loading dialog closes either way; only files that came back are offered.
            act.progressDialog?.dismiss()
            if (!items.isNullOrEmpty()){
                showExportDialog(items)
            }
    }
}
