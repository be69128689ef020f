/*
 * Runs the app headless as a scripted session driven by system properties. start prepares the host
 * (permissions, storage root, media store, known players and decoders), launches the first screen
 * and replays each click step. After each step, follow turns what the step asked for into the next
 * screen or a permission answer, and show logs and snapshots the result. The fields carry state
 * between steps: the step counter, the last permission answered, the last toast printed, a pending
 * system request to report and the files already registered.
 */
package com.example.trimaudio.audiotrimmer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaExtractor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivityTest;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The start example: Android's part for a run of the app under Robolectric. It starts the launcher
 * activity (or -Dstart.activity=NAME, under com.example.trimaudio.audiotrimmer or in full, given
 * -Dstart.file=PATH as its "music" extra), clicks the views named in -Dstart.clicks=id1,id2 one
 * after another, by id, or by their text for a view with no id (on the newest dialog when one
 * shows; "id=text" types the text into that field or sets a rating bar, and "back" is the system
 * back), starts each app activity that a click asks for, and after each step saves the window as
 * a PNG under -Dstart.out (target) and prints the texts on screen.
 * -Dstart.media=DIR is the device's storage: its files fill the media store. The device's player
 * knows each stored file and its decoder reads WAV files. -Dstart.grant=true grants the audio
 * permissions; a permission request is answered as the user would, allowed with
 * -Dstart.allow=true and denied otherwise.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = StartApp.WavExtractor.class)
public class StartApp {

    /**
     * Ends in a dot so that a short name such as AudioTrimActivity can be prefixed directly.
     */
    private static final String APP_PACKAGE = "com.example.trimaudio.audiotrimmer.";
    private final Application app = RuntimeEnvironment.getApplication();
    private int step;
    /**
     * The shadow keeps returning the last permission request. This field marks that request as
     * answered, which stops follow from answering it again on later steps.
     */
    private ShadowActivity.PermissionsRequest answered;
    private Toast toast;
    private String asked;
    private final Set<String> known = new HashSet<>();

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "");
        String file = System.getProperty("start.file", "");
        // Granted before launch, so the first screen already sees the permissions when it checks
        // them.
        if (Boolean.getBoolean("start.grant")) {
            shadowOf(app).grantPermissions("android.permission.READ_MEDIA_AUDIO",
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        // An empty name starts the launcher activity. Otherwise the name is tried under
        // APP_PACKAGE first and used as a full class name only when that class does not exist, so
        // both AudioTrimActivity and a fully qualified name work.
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, classExists(APP_PACKAGE + name) ? APP_PACKAGE + name : name);
        if (!file.isEmpty()) {
            intent.putExtra("music", file);
            hostKnows(new File(file));
        }
        // Waveform test screen: the host's decoder for its asset
        if (name.endsWith("TistingActivity")) {
            TistingActivityTest.registerTrack();
        }
        String media = System.getProperty("start.media", "");
        if (!media.isEmpty()) {
            // The storage root is pointed at the media folder, so hostKnowsFiles below registers
            // the same files that fill put in the media store.
            ShadowEnvironment.setExternalStorageDirectory(new File(media).getAbsoluteFile().toPath());
            MediaFolder.fill(new File(media));
        }
        // Public directories follow the storage root, whether it was set above or left at
        // Robolectric's default.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        hostKnowsFiles();
        Activity activity = launch(intent);
        show(activity, "started " + activity.getClass().getSimpleName());
        // An unset property splits into one empty entry, which the check below skips, so the run
        // ends after the first screenshot.
        for (String id : System.getProperty("start.clicks", "").split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            if (id.equals("back")) {
                activity.onBackPressed();
                idle();
                activity = follow(activity);
                show(activity, "back");
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing()
                    ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
            // For "ratingBar=4" the view is looked up by "ratingBar", and the part after the first
            // equals sign is the value.
            String target = id.contains("=") ? id.substring(0, id.indexOf('=')) : id;
            // Names with no matching view id fall through to a search by text, which is how
            // controls without an id, such as tabs, are reached.
            View view = root.findViewById(app.getResources().getIdentifier(target, "id", app.getPackageName()));
            if (view == null) {
                view = withText(root, target);
            }
            if (view == null) {
                System.out.println("no view " + id + " on screen");
                // A missing view ends the run, and the remaining clicks are not tried.
                break;
            }
            int at = id.indexOf('=');
            // Only an equals sign after at least one character marks typing. Typing neither clicks
            // nor follows; it only logs and saves the screen.
            if (at > 0) {
                if (view instanceof RatingBar) {
                    ((RatingBar) view).setRating(Float.parseFloat(id.substring(at + 1)));
                } else {
                    ((TextView) view).setText(id.substring(at + 1));
                }
                show(activity, "typed " + id);
                continue;
            }
            view.performClick();
            idle();
            // Storage is scanned again after each click, so files written during the step are
            // known to the shadow player before the next one.
            hostKnowsFiles();
            activity = follow(activity);
            show(activity, "clicked " + id);
        }
    }

    /** Starts the app screen that the activity asked for, or answers what it asked the system. */
    private Activity follow(Activity activity) throws Exception {
        // getNextStartedActivity consumes the intent. An explicit intent (one with a component) is
        // launched as the new screen and takes precedence over a pending permission request. An
        // implicit one, such as a share chooser, is only reported through asked.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            return launch(next);
        } else if (shadowOf(activity).getLastRequestedPermission() != null
                && shadowOf(activity).getLastRequestedPermission() != answered) {
            answerPermission(activity);
        } else if (next != null) {
            asked = "asks the system for: " + next + " " + next.getExtras();
        }
        return activity;
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Every permission in the request gets the same answer. With start.allow they are first
     * granted on the application shadow and each result is PERMISSION_GRANTED; otherwise each
     * result is PERMISSION_DENIED. The request is marked answered before the callback runs, and
     * idling afterwards lets the activity's reaction run before the next screenshot.
     */
    private void answerPermission(Activity activity) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        boolean allow = Boolean.getBoolean("start.allow");
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        asked = "permission asked with code " + request.requestCode + ", user " + (allow ? "allows" : "denies");
        answered = request;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    private Activity launch(Intent intent) throws Exception {
        // The intent must name a component. The class is loaded from it and must be an Activity,
        // or asSubclass throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private void idle() throws InterruptedException {
        // Twenty rounds of idling with 50 ms sleeps give about a second for background threads to
        // post their results to the main looper. A single idle would not wait for them.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private void show(Activity activity, String what) throws Exception {
        step++;
        System.out.println("== " + step + ": " + what + " -> " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (asked != null) {
            System.out.println(asked);
            asked = null;
        }
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on screen");
            root = dialog.getWindow().getDecorView();
        }
        printTexts(root);
        // Toasts are compared by identity, so a toast is printed once even if it stays the latest
        // across steps.
        if (ShadowToast.getLatestToast() != toast) {
            toast = ShadowToast.getLatestToast();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        File out = new File(System.getProperty("start.out", "target"), "start-" + step + ".png");
        out.getParentFile().mkdirs();
        // Bitmap.createBitmap rejects zero sizes, so a window that has not been laid out is saved
        // as a 1x1 image instead of failing.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen saved: " + out.getAbsolutePath());
    }

    /** The shown view that says this text, for a control without an id such as a tab. */
    private View withText(View view, String text) {
        // Searches depth-first in child order and returns the first shown TextView whose text
        // equals the name; contentEquals also matches styled text.
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void printTexts(View view) {
        // Hidden views and their whole subtrees are skipped, as are empty texts.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /** The device's player knows each file in its storage. */
    private void hostKnowsFiles() throws IOException {
        // Walks the whole external storage tree. hostKnows registers each absolute path only once
        // across the many calls.
        try (Stream<Path> paths = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            for (File file : paths.map(Path::toFile).filter(File::isFile).collect(Collectors.toList())) {
                hostKnows(file);
            }
        }
    }

    private void hostKnows(File file) {
        if (known.add(file.getAbsolutePath())) {
            MediaFolder.playable(file.getPath());
        }
    }

    /** The device's decoder, which reads a WAV file when the app opens it. */
    @Implements(MediaExtractor.class)
    public static class WavExtractor extends ShadowMediaExtractor {

        /**
         * Static, so each WAV path is handed to registerWav once per JVM, even across extractor
         * instances.
         */
        private static final Set<String> read = new HashSet<>();

        @Implementation
        @Override
        protected void setDataSource(String path) {
            // Only paths ending in lowercase .wav that name an existing file are registered. Every
            // path then goes on to the shadow's own setDataSource.
            if (path.endsWith(".wav") && new File(path).isFile() && read.add(path)) {
                try {
                    RingdroidEditActivityTest.registerWav(path);
                } catch (IOException e) {
                    // This setDataSource declares no checked exception, so the IOException is
                    // rethrown unchecked.
                    throw new UncheckedIOException(e);
                }
            }
            super.setDataSource(path);
        }
    }
}
