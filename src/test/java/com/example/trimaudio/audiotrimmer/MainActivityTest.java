/*
 * Exercises MainActivity's menu, permission, rating and exit flows by clicking its views and
 * dialogs, then checking the started intents, the toasts and the "chack" preference. A fresh
 * activity is set up before each test. click targets whichever dialog is showing, and rate opens
 * the rate dialog, sets the stars and submits. The rating flow writes chack, and chack later
 * decides whether back asks for a rating or offers to leave.
 */
package com.example.trimaudio.audiotrimmer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is used only while it is showing. A dismissed dialog can still be the
        // latest one, and clicks sent to it would miss the activity's own views.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        root.findViewById(id).performClick();
        // Idling the main looper runs work posted by the click before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        // Each call consumes the next started intent, so successive calls see successive starts;
        // null means nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private int chack() {
        return activity.getSharedPreferences("My Pref", Context.MODE_PRIVATE).getInt("chack", 0);
    }

    private void rate(int stars) {
        activity.showRateDialog();
        ((RatingBar) activity.rateDialog.findViewById(R.id.ratingBar)).setRating(stars);
        click(R.id.submitButton);
    }

    @Test
    public void selectAudioAsksForThePermissionAndToastsTheAnswer() {
        click(R.id.SelectAudioFile);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
        assertEquals("android.permission.READ_MEDIA_AUDIO", request.requestedPermissions[0]);
        // A result of 0 is PackageManager.PERMISSION_GRANTED. The empty results array that follows
        // is expected to count as denied.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[] {0});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(101, request.requestedPermissions, new int[0]);
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void selectAudioWithThePermissionOpensTheBrowser() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO");
        click(R.id.SelectAudioFile);
        assertEquals(AudioActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void trimmedFilesOpensTheList() {
        click(R.id.SelectTrimFile);
        assertEquals(TrimmedActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void menuRatesAndShares() {
        click(R.id.threeDots);
        assertTrue(activity.pendingDialog.isShowing());
        click(R.id.shareButton);
        // The started intent wraps the share intent under EXTRA_INTENT, and the shared text ends
        // with the app's own package id.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        click(R.id.rateButton);
        assertTrue(activity.rateDialog.isShowing());
    }

    @Test
    public void highRatingOpensTheStoreOrItsWebPage() {
        rate(5);
        assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), started().getData());
        assertEquals(1, chack());
        assertFalse(activity.rateDialog.isShowing());

        // From here on, Robolectric refuses to start intents that no activity resolves, and only
        // the web details page is made resolvable. A rating of 4 is therefore expected to fall
        // back from the store scheme to the https page.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        rate(4);
        assertEquals("https", started().getData().getScheme());
    }

    @Test
    public void lowRatingMailsAndNoRatingOnlyToasts() {
        // Zero stars shows a toast, starts nothing and leaves chack at 0. Three stars starts a
        // wrapped message/rfc822 intent and sets chack to 1.
        rate(0);
        assertEquals("no stars print", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        assertEquals(0, chack());

        rate(3);
        Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(1, chack());
    }

    @Test
    public void laterLeadsToTheExitDialog() {
        activity.showRateDialog();
        click(R.id.laterButton);
        assertFalse(activity.rateDialog.isShowing());
        // No on the exit dialog dismisses it and keeps the activity. Yes, reached through
        // showExitDialog, finishes it.
        click(R.id.noButton);
        assertFalse(activity.exitDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.showExitDialog();
        click(R.id.yesButton);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksForARatingUntilRatedThenToLeave() {
        // While chack is 0, back opens the rate dialog and never builds the exit dialog. Once a
        // rating sets chack to 1, back shows the exit dialog instead.
        activity.onBackPressed();
        assertTrue(activity.rateDialog.isShowing());
        assertNull(activity.exitDialog);
        rate(5);
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
    }

    @Test
    public void withNoAdTheBannerHidesAndCloses() {
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        // With no native ad loaded, the ad layout stays gone and destroy must still complete.
        assertNull(activity.getAdManager().getNativeAd());
        controller.destroy();
        assertTrue(activity.isDestroyed());
    }
}
