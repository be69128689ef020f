/*
 * Runs the app's main menu screen. onCreate loads an ad into the ad layout, opens the "My Pref"
 * preferences and gives each menu icon a MainMenuClickListener with an integer code that
 * identifies the control. showExitDialog and showRateDialog build their dialogs on demand and wire
 * those buttons the same way, using codes 0–2. The menu icons use codes 3–5, so one listener type
 * can tell all six controls apart. onDestroy releases the loaded native ad before handing off to
 * the superclass, and onRequestPermissionsResult reports the storage permission outcome in a
 * toast.
 */
package com.example.trimaudio.audiotrimmer

import ads.AdManager
import android.app.Dialog
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.MainBackCallback
import app.AppActivity as BaseActivity
import com.google.android.gms.internal.ads.ln
import com.mp3.cutter.audio.trimmer.music.editor.R
import logging.AdErrorLogger
import nativeads.LoadedNativeAd
import audio.trimmer.ui.MainMenuClickListener
import audio.trimmer.ui.ActionClickListener2 as RatingClickListener

class MainActivity : BaseActivity() {
    /**
     * These hold the most recently shown dialog, because each show call replaces the field with a
     * new Dialog instead of reusing the old one.
     */
    @JvmField var rateDialog: Dialog? = null
    @JvmField var exitDialog: Dialog? = null
    @JvmField var pendingDialog: Dialog? = null
    /**
     * Both stay null until onCreate fills them; the editor is taken from prefs once and kept for
     * reuse.
     */
    var prefs: SharedPreferences? = null
    var prefsEditor: SharedPreferences.Editor? = null
    var adManager: AdManager? = null
    var adLayout: RelativeLayout? = null

    var selectAudioButton: ImageView? = null
    var trimFileButton: ImageView? = null
    var moreOptionsButton: ImageView? = null

    /**
     * The ad call is wrapped so that a RemoteException is only logged and super.onDestroy still
     * runs.
     */
    public override fun onDestroy() {
        val adManager = this.adManager
        if (adManager != null) {
            // A null result means no native ad is held, so the release step is skipped.
            val ad = adManager.nativeAd as LoadedNativeAd?
            if (ad != null) {
                // Release the loaded native ad
                val internalAd = ad as ln
                try {
                    internalAd.a.u()
                } catch (e: RemoteException) {
                    AdErrorLogger.logError(
                        "",
                        e
                    )
                }
            }
        }

        super.onDestroy()
    }


    /**
     * The dialog fills the screen width and wraps its height; that layout is applied to its window
     * after the content view is set.
     */
    fun showExitDialog() {
        exitDialog = Dialog(this).apply {
            setContentView(R.layout.exitdialog)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            show()
        }
        val yesButton = exitDialog?.findViewById<LinearLayout>(R.id.yesButton)
        val noButton = exitDialog?.findViewById<LinearLayout>(R.id.noButton)

        // Code 0 (DEFAULT_FLAG) marks the yes button and 1 marks the no button, so the same
        // listener class handles both.
        yesButton?.setOnClickListener(MainMenuClickListener(this, DEFAULT_FLAG))
        noButton?.setOnClickListener(MainMenuClickListener(this, 1))
    }

    fun showRateDialog() {
        rateDialog = Dialog(this).apply {
            setContentView(R.layout.reteus)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            show()
        }
        val submitButton = rateDialog?.findViewById<LinearLayout>(R.id.submitButton)
        val laterButton = rateDialog?.findViewById<LinearLayout>(R.id.laterButton)
        val ratingbar = rateDialog?.findViewById<RatingBar>(R.id.ratingBar)
        // The submit listener receives the rating bar itself, so it can read the rating when
        // tapped; later uses code 2.
        submitButton?.setOnClickListener(RatingClickListener(ratingbar, this, DEFAULT_FLAG))
        laterButton?.setOnClickListener(MainMenuClickListener(this, 2))
    }

    private fun initAds() {
        // This hard cast throws if the layout lacks ad_layout or that view is not a
        // RelativeLayout.
        adLayout = findViewById<View>(R.id.ad_layout) as RelativeLayout

        adManager = AdManager(this)
        adLayout?.visibility = View.VISIBLE
        // let passes the non-null manager, so its own adUnitId is read from the same instance.
        adManager?.let { it.loadAd(this, adLayout, it.adUnitId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initAds()

        selectAudioButton = findViewById(R.id.SelectAudioFile)
        trimFileButton = findViewById(R.id.SelectTrimFile)
        moreOptionsButton = findViewById(R.id.threeDots)
        prefs = getSharedPreferences("My Pref", MODE_PRIVATE)
        prefsEditor = prefs!!.edit()

        // The !! asserts fail fast if activity_main lacks any of the three ids; the codes 3, 4 and
        // 5 follow on from the dialog codes 0–2.
        selectAudioButton!!.setOnClickListener(MainMenuClickListener(this, 3))
        trimFileButton!!.setOnClickListener(MainMenuClickListener(this, 4))
        moreOptionsButton!!.setOnClickListener(MainMenuClickListener(this, 5))
        // backPressCallback already exists here, because property initializers run during
        // construction, before onCreate.
        backPressedDispatcher().addCallback(this, backPressCallback)
    }

    val backPressCallback = MainBackCallback(this)


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 101 is handled; any other code is passed to super and nothing more
        // happens.
        when (requestCode) {
            101 -> {
                // An empty grantResults array, as when the request is interrupted, is reported as
                // denied.
                val message = if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    "Storage Permission Granted"
                } else {
                    "Storage Permission Denied"
                }
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
    companion object {
        const val DEFAULT_FLAG = 0
    }

}
