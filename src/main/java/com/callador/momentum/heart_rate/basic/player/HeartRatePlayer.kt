/*
 * Plays a bundled heart-beat audio asset on an endless loop through the MediaPlayer it is given.
 * The constructor loads and synchronously prepares the asset, so start can be called at once, and
 * release ends its use.
 */
package com.callador.momentum.heart_rate.basic.player

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer

class HeartRatePlayer(context: Context, private val player: MediaPlayer) {

    private lateinit var audioManager: AudioManager

    init {
        initPlayer(context)
        initAudioManager(context)
    }

    private fun initPlayer(context: Context) {
        val assetsFd = getAudioFromAssets(context)

        // The asset lives inside the package, so the descriptor's offset and length restrict
        // reading to that slice.
        player.setDataSource(
            assetsFd.fileDescriptor, assetsFd.startOffset,
            assetsFd.length
        )
        assetsFd.close()

        player.isLooping = true
        player.prepare()
    }

    private fun getAudioFromAssets(context: Context): AssetFileDescriptor =
        with(context.assets!!) { openFd("bitrate110bpm.mp3") }

    private fun initAudioManager(context: Context) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun start() {
        player.start()
    }

    fun stop() {
        player.stop()
        // A stopped MediaPlayer must be prepared again before its next start, which keeps the
        // player ready to toggle.
        player.prepare()
    }

    fun release() {
        player.release()
    }

    fun isPlaying() =
        player.isPlaying

}
