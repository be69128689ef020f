/*
 * Plays back a trimmed audio file whose path arrives in the "key" intent extra, shows an ad, and
 * sends play, delete, share, back and home taps to TrimSaveClickListener as codes 0–4. The
 * MediaPlayer is created with the activity and prepared synchronously in onCreate. It is stopped
 * on back press and released in onDestroy. filePath is lateinit and set only when the extra is
 * present and prepare succeeds, so reading it in any other case throws
 * UninitializedPropertyAccessException.
 */
package com.example.trimaudio.audiotrimmer

import ads.AdManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Toast
import app.AppActivity as BaseActivity
import com.google.android.gms.internal.ads.ln
import com.mp3.cutter.audio.trimmer.music.editor.R
import logging.AdErrorLogger
import nativeads.LoadedNativeAd
import audio.trimmer.ui.TrimSaveClickListener

class TrimSaveActivity : BaseActivity() {
    public override fun onDestroy() {
        val adManager = this.adManager
        if (adManager != null) {
            val ad = adManager.nativeAd as LoadedNativeAd?
            if (ad != null) {
                // Release the loaded native ad
                val internalAd = ad as ln
                try {
                    internalAd.a.u()
                } catch (e: RemoteException) {
                    AdErrorLogger.logError("", e)
                }
            }
        }
        // Setting the field to null after release turns any later ?. call on the player into a
        // no-op.
        mediaPlayer?.release()
        mediaPlayer = null
        // Runs after the ad and player release, even when the ad release throws.
        super.onDestroy()
    }

    /**
     * Playback is stopped before finish, so audio does not keep playing while the activity closes.
     */
    override fun onBackPressed() {
        if (mediaPlayer != null) {
            mediaPlayer?.stop()
        }
        finish()
    }

    @JvmField var playButton: ImageView? = null
    @JvmField var seekBar: SeekBar? = null
    /**
     * This is created at construction, so the player already exists when onCreate sets its data
     * source.
     */
    @JvmField var mediaPlayer: MediaPlayer? = MediaPlayer()
    lateinit var filePath: String
    var backButton: ImageView? = null
    var homeButton: ImageView? = null
    var adManager: AdManager? = null
    var adLayout: RelativeLayout? = null
    var shareLayout: LinearLayout? = null
    var deleteLayout: LinearLayout? = null


    private fun initAds() {
        adLayout = findViewById<View>(R.id.ad_layout) as RelativeLayout

        adManager = AdManager(this)
        adLayout?.visibility = View.VISIBLE
        // The manager is read with ?. twice; it is non-null here because it was assigned just
        // above.
        adManager?.loadAd(this, adLayout, adManager?.adUnitId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trim_save)
        initAds()

        val intent = intent
        if (intent.hasExtra("key")) {
            val path = intent.getStringExtra("key")
            // prepare() blocks until the file is ready and throws on an unreadable path, in which
            // case filePath is never assigned.
            mediaPlayer?.setDataSource(path)
            mediaPlayer?.prepare()
            filePath = path!!
        } else {
            // Handle the case when the Intent does not have the path extra
            Toast.makeText(this, "no", Toast.LENGTH_SHORT).show()
            Log.e("TrimSaveActivity", "No path extra found in the Intent")
        }

        playButton = findViewById(R.id.trimsaveplayicon)
        seekBar = findViewById(R.id.seekBar)
        deleteLayout = findViewById(R.id.trimsavedeletelayout)
        shareLayout = findViewById(R.id.trimsavesharelayout)
        backButton = findViewById(R.id.trimsavebackpress)
        homeButton = findViewById(R.id.homeBtnId)

        // The !! asserts fail fast if the layout lacks a control; codes 0–4 tell the shared
        // listener which one was tapped.
        playButton!!.setOnClickListener(TrimSaveClickListener(this, DEFAULT_FLAG))

        deleteLayout!!.setOnClickListener(TrimSaveClickListener(this, 1))
        shareLayout!!.setOnClickListener(TrimSaveClickListener(this, 2))
        backButton!!.setOnClickListener(TrimSaveClickListener(this, 3))
        homeButton!!.setOnClickListener(TrimSaveClickListener(this, 4))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
