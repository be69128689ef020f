/*
 * Shows an animated background and prepares a track for playback. onCreate loads a drawable
 * through Glide, using the activity's theme, a signature built from the app version and night
 * mode, and a transformation chosen from the ImageView's scale type. It then prepares the
 * MediaPlayer from the "music" extra and wires the play and back buttons. The player field is the
 * shared state: stopAndExit, onBackPressed and onDestroy each test it for null, release it and set
 * it to null, so it is released at most once.
 */
package com.example.trimaudio.audiotrimmer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import audio.trimmer.ui.PlayPauseListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Util;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AudioTrimActivity extends AppCompatActivity {

    public static final int START_INDEX = 0;
    /**
     * Null means the player has been released; every path that releases it also clears this field.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    public ImageView musicBackground;
    public ImageView playButton;
    public ImageView backButton;

    /**
     * Stops, releases and clears the player, then calls onBackPressed, which finds the field null
     * and goes straight to the base back handling.
     */
    public static void stopAndExit(AudioTrimActivity audioTrimActivity) {
        Intrinsics.checkNotNullParameter(audioTrimActivity, "this$0");
        MediaPlayer mediaPlayer = audioTrimActivity.mediaPlayer;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            MediaPlayer mediaPlayer2 = audioTrimActivity.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            audioTrimActivity.mediaPlayer = null;
        }
        audioTrimActivity.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_audio_trim);
            this.musicBackground = (ImageView) findViewById(R.id.musicbg);
            this.playButton = (ImageView) findViewById(R.id.playBtn);
            this.backButton = (ImageView) findViewById(R.id.trimbackpress);
            // The RequestManager comes from this activity, so Glide ties the request to the
            // activity's lifecycle.
            RequestManager requestManager = Glide.get(this).requestManagerRetriever.get(this);
            Integer drawableId = R.drawable.animat;

            RequestBuilder drawableRequest = new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context);
            BaseRequestOptions loadRequest = drawableRequest.load(drawableId);
            Context context = drawableRequest.context;
            // The theme lets themed attributes inside the drawable resource resolve against this
            // activity's theme.
            BaseRequestOptions themedRequest = loadRequest.theme(context.getTheme());

            // Version signature of the app, cached per package name
            ConcurrentHashMap versionKeys = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
            String packageName = context.getPackageName();
            Key versionKey = (Key) versionKeys.get(packageName);
            if (versionKey == null) {
                PackageInfo packageInfo;
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature", "Cannot resolve info for".concat(context.getPackageName()), e);
                    packageInfo = null;
                }
                // A readable package gives its versionCode as the key; if the lookup failed, a
                // random UUID is used instead and stays cached for this package.
                String strValueOf = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                ObjectKey objectKey = new ObjectKey(strValueOf);
                // putIfAbsent settles a race: when another thread stored a key first, that key is
                // kept and used, so all callers share one key per package.
                Key existingKey = (Key) versionKeys.putIfAbsent(packageName, objectKey);
                versionKey = existingKey == null ? objectKey : existingKey;
            }
            // The night-mode bits, so the value passed on differs between night and day modes.
            int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Both parts go into the signature, so a new app version or a day/night switch yields
            // a different cache key.
            RequestBuilder signedRequest = (RequestBuilder) themedRequest.signature(new AndroidResourceSignature(nightMode, versionKey));

            ImageView imageView = this.musicBackground;
            Intrinsics.checkNotNull(imageView);
            Util.assertMainThread();
            // Pick the transformation matching the view's scale type
            BaseRequestOptions requestOptions;
            // A transformation is picked only when bit 2048 of the fields is clear and
            // transformations are allowed. Each branch works on a clone, so signedRequest itself
            // stays unchanged.
            if (!BaseRequestOptions.isSet(signedRequest.fields, 2048) && signedRequest.isTransformationAllowed && imageView.getScaleType() != null) {
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        // Example: with scale type CENTER_CROP the image is downsampled so that it
                        // covers the view, then cropped.
                        requestOptions = signedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        requestOptions = signedRequest.clone().optionalTransform(DownsampleStrategy.CENTER_INSIDE, new CenterInside());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        requestOptions = signedRequest.clone().optionalTransform(DownsampleStrategy.FIT_CENTER, new FitCenter());
                        requestOptions.isScaleOnlyOrNoTransform = true;
                        break;
                    default:
                        // Other scale types, such as CENTER or MATRIX, keep the request with no
                        // transformation added.
                        requestOptions = signedRequest;
                        break;
                }
            } else {
                requestOptions = signedRequest;
            }
            Class<Bitmap> bitmapClass = Bitmap.class;
            Class transcodeClass = signedRequest.transcodeClass;
            ImageViewTarget target;
            // A Bitmap transcode class gives target kind 0 and any Drawable type gives kind 1;
            // since the builder above uses Drawable, this request takes kind 1.
            if (bitmapClass.equals(transcodeClass)) {
                target = new ImageViewTarget(imageView, 0);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new ImageViewTarget(imageView, 1);
            }
            // The load starts on signedRequest, and the chosen requestOptions, possibly a
            // transformed clone, are passed in with it.
            signedRequest.into(target, requestOptions);

            String stringExtra = getIntent().getStringExtra("music");
            // A missing "music" extra throws here, and the catch below rethrows it.
            Intrinsics.checkNotNull(stringExtra);
            MediaPlayer mediaPlayer = this.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer);
            mediaPlayer.setDataSource(stringExtra);
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            Intrinsics.checkNotNull(mediaPlayer2);
            // prepare() is synchronous, so onCreate waits until the source is ready; an
            // IOException from it leaves through the catch unchanged.
            mediaPlayer2.prepare();
            ImageView imageView3 = this.playButton;
            Intrinsics.checkNotNull(imageView3);
            imageView3.setOnClickListener(new PlayPauseListener(this, 0));
            ImageView imageView4 = this.backButton;
            Intrinsics.checkNotNull(imageView4);
            imageView4.setOnClickListener(new PlayPauseListener(this, 1));
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only lets Java see that the catch block
            // ends here.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onBackPressed() {
        MediaPlayer mediaPlayer = this.mediaPlayer;
        // A null field means the player was already released, for example by stopAndExit, so only
        // the base back handling runs.
        if (mediaPlayer != null) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            this.mediaPlayer = null;
        }
        super.onBackPressed();
    }

    /** Releases the player when the screen goes some other way than back. */
    @Override
    public final void onDestroy() {
        // Only release is called here, with no stop; clearing the field keeps later code from
        // using the released player.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        super.onDestroy();
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and T is inferred as RuntimeException where it is
        // called, so checked throwables leave without a throws clause.
        throw (T) thrown;
    }
}
