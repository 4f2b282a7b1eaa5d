/*
 * Reads the selected file from a GalleryViewModel shared through Koin's sharedViewModel.
 * onViewCreated builds an ExoPlayer, attaches it to the player view, loads the file's URI,
 * prepares it and starts playback. onDestroyView releases it. A recreated view builds a fresh
 * player, which starts from the beginning because no position is kept.
 */
package com.apps.locker.fingerprint.lock.views.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.locker.viewmodel.GalleryViewModel
import app.ui.binding.VideoPlayerBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Plays the vault video that the videos tab selected; the toolbar's back button returns to the vault.
 */
class VideoPlayerFragment : Fragment() {

    private var binding: VideoPlayerBinding? = null
    private var player: SimpleExoPlayer? = null
    private val viewModel: GalleryViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container!! throws if the fragment is added without a parent container.
        return VideoPlayerBinding.inflate(inflater, container!!, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentBinding = binding ?: return
        currentBinding.toolbar.setNavigationOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        // With no file selected, only the toolbar works and no player is created.
        val file = viewModel.selectedFile ?: return
        player = SimpleExoPlayer.Builder(requireContext()).build().also {
            currentBinding.playerView.player = it
            it.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun onDestroyView() {
        // Releasing frees the player's decoders. Nulling it keeps a released player from being
        // reused by the next view.
        player?.release()
        player = null
        binding = null
        super.onDestroyView()
    }
}
