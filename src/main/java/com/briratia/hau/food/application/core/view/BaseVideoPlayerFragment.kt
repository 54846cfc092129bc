/*
 * Gives subclasses a muted HLS video player that starts on its own and loops, with its life tied
 * to the fragment lifecycle. On API 23 and below the player is created in onResume and released in
 * onPause; above that it is created in onStart and released in onStop, and onResume only rebuilds
 * it when missing. Creation happens only when the subclass sets hasVideoPlayer. Subclasses call
 * setupMedia once a player exists. Looping is handled by hand: repeat is off, and the listener
 * rewinds and replays on end while counting loops.
 */
package com.briratia.hau.food.application.core.view

import android.net.Uri
import android.os.Build
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseVideoPlayerFragment : BaseFragment(), KoinComponent {
    /**
     * Koin supplies the factory that turns a URI into an HLS media source.
     */
    private val mediaSourceFactory: HlsMediaSource.Factory by inject()

    protected var player: ExoPlayer? = null
        private set

    /**
     * Stays null until setupMedia sets it to 0; only a non-null count is incremented.
     */
    protected var loopCount: Int? = null

    private val playerListener: Player.Listener
        get() = object : Player.Listener {
            // Starts playback as soon as the media is ready; on end, counts a loop, seeks to 0 and
            // plays again.
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)

                if (Player.STATE_READY == playbackState) {
                    player?.play()
                } else if (Player.STATE_ENDED == playbackState) {
                    loopCount?.also { loopCount = (it + 1) }
                    player?.seekTo(0)
                    player?.play()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)

                if (isPlaying) {
                    // Called every time playback starts, including after each manual loop restart.
                    onVideoIsPlaying()
                }
            }
        }

    open fun onVideoIsPlaying() = Unit

    protected fun initPlayer() {
        // Keeps repeated lifecycle calls from building a second player.
        if (player != null) return

        player = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_OFF

            addListener(playerListener)
            setVolume(0f)
        }
    }

    /**
     * Expects initPlayer to have run first; with a null player, no media is set and prepare is
     * skipped.
     */
    protected fun setupMedia(uri: Uri) {
        loopCount = 0

        player?.apply {
            val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
            // Passing true resets the position, so new media starts from the beginning.
            setMediaSource(mediaSource, true)
        }

        player?.prepare()
    }

    private fun releasePlayer() {
        player?.run {
            removeListener(playerListener)
            release()

            // Clearing the field lets the next initPlayer build a fresh instance.
            player = null
        }
    }

    /**
     * Height for a 16:9 video at full screen width, for example 1080 px wide gives 607 after
     * truncating 607.5.
     */
    protected fun heightBasedOnAspectRatio() =
        (requireContext().resources.displayMetrics.widthPixels * VIDEO_ASPECT_RATIO_16_9).toInt()

    override fun onPause() {
        super.onPause()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // Release the player here on API level 23 and below
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            if (hasVideoPlayer) {
                initPlayer()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (hasVideoPlayer) {
                initPlayer()
            }
        }
    }

    override fun onStop() {
        super.onStop()

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer()
        }
    }

    abstract val hasVideoPlayer: Boolean

    companion object {
        /**
         * 9 divided by 16.
         */
        private const val VIDEO_ASPECT_RATIO_16_9 = 0.5625f
    }
}
