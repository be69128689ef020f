/*
 * Handles the save screen's buttons by action code: 0 toggles playback, 1 deletes the saved file,
 * 2 shares it, 3 stops playback and closes the screen, and any other code opens the main activity
 * and closes this one. All branches work on the activity's mediaPlayer, filePath, seekBar and
 * playButton fields, so after delete has released and nulled the player, a later play press only
 * shows the "File does not exist" toast.
 */
package audio.trimmer.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.widget.PostedAction;
import androidx.core.content.FileProvider;

import com.example.trimaudio.audiotrimmer.MainActivity;
import com.example.trimaudio.audiotrimmer.TrimSaveActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.io.File;

import runtime.Checks;

public final class TrimSaveClickListener implements View.OnClickListener {

	public final int action;
	public final TrimSaveActivity activity;

	public TrimSaveClickListener(TrimSaveActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		int action = this.action;
		TrimSaveActivity activity = this.activity;
		switch (action) {
			case 0: {
				// Toggles playback of the saved file
				Checks.checkNotNullParameter("this$0", activity);
				// A null player means there is nothing to play, as after delete.
				MediaPlayer player = activity.mediaPlayer;
				if (player == null) {
					Toast.makeText(activity, "File does not exist", 0).show();
					return;
				}
				// Pressing while playing only pauses; the listeners and handler set up on start
				// stay in place.
				if (player.isPlaying()) {
					MediaPlayer mediaPlayer = activity.mediaPlayer;
					if (mediaPlayer != null) {
						mediaPlayer.pause();
					}
					ImageView imageView = activity.playButton;
					Checks.checkNotNull(imageView);
					imageView.setImageResource(R.drawable.playicon);
					return;
				}
				try {
					String str = activity.filePath;
					// A null path goes to the uninitialized-property error for audioFilePath.
					if (str == null) {
						Checks.throwUninitializedPropertyAccessException("audioFilePath");
						throw null;
					}
					// The file is checked on each press, since it may have been deleted since the
					// last one.
					if (new File(str).exists()) {
						MediaPlayer startPlayer = activity.mediaPlayer;
						Checks.checkNotNull(startPlayer);
						startPlayer.start();
						SeekBar seekBar = activity.seekBar;
						if (seekBar != null) {
							// Mode 4 takes the listener's default branch, so user drags seek this
							// player.
							seekBar.setOnSeekBarChangeListener(new SeekBarListener(activity, 4));
						}
						ImageView pauseButton = activity.playButton;
						if (pauseButton != null) {
							pauseButton.setImageResource(R.drawable.pauseicon);
						}
						MediaPlayer completionPlayer = activity.mediaPlayer;
						if (completionPlayer != null) {
							// The completion listener is set on each start, replacing the one set
							// before.
							completionPlayer.setOnCompletionListener(new CompletionListener(0, activity));
						}
						ProgressBar progressBar = activity.seekBar;
						Checks.checkNotNull(progressBar);
						MediaPlayer durationPlayer = activity.mediaPlayer;
						Checks.checkNotNull(durationPlayer);
						progressBar.setMax(durationPlayer.getDuration());
						Handler handler = new Handler();
						// A zero delay still posts the action to a later turn of the current
						// thread's loop, after this click returns.
						handler.postDelayed(new PostedAction(activity, handler, 14), 0L);
						return;
					}
					Toast.makeText(activity, "File does not exist", 0).show();
					return;
				} catch (IllegalStateException e) {
					Toast.makeText(activity, "Failed to play the file", 0).show();
					return;
				}
			}
			case 1: {
				Checks.checkNotNullParameter("this$0", activity);
				String deletePath = activity.filePath;
				if (deletePath == null) {
					Checks.throwUninitializedPropertyAccessException("audioFilePath");
					throw null;
				}
				File file = new File(deletePath);
				// The player is released before the delete and nulled whether or not the file
				// exists.
				MediaPlayer releasePlayer = activity.mediaPlayer;
				if (releasePlayer != null) {
					releasePlayer.release();
				}
				activity.mediaPlayer = null;
				if (file.exists()) {
					String message = "File deleted successfully";
					// The path is cleared only on success; on failure it is kept and only the
					// message changes.
					if (file.delete()) {
						activity.filePath = "";
					} else {
						message = "Failed to delete the file";
					}
					Toast.makeText(activity, message, 0).show();
					return;
				}
				// A missing file gives no message.
				return;
			}
			case 2: {
				Checks.checkNotNullParameter("this$0", activity);
				String sharePath = activity.filePath;
				if (sharePath == null) {
					Checks.throwUninitializedPropertyAccessException("audioFilePath");
					throw null;
				}
				File shareFile = new File(sharePath);
				if (shareFile.exists()) {
					String packageName = activity.getPackageName();
					// The authority is the package name plus ".fileProvider" and must match a
					// declared provider, or getUriForFile throws IllegalArgumentException.
					Uri uri = FileProvider.getUriForFile(activity, packageName + ".fileProvider", shareFile);
					Checks.checkNotNullExpressionValue("getUriForFile(...)", uri);
					Intent intent = new Intent("android.intent.action.SEND");
					// setDataAndType below replaces this type with the one the resolver reports
					// for the URI.
					intent.setType("audio/*");
					intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
					intent.putExtra("android.intent.extra.STREAM", uri);
					// Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read the
					// content URI.
					intent.addFlags(1);
					activity.startActivity(Intent.createChooser(intent, "Share Sound File"));
					return;
				}
				return;
			}

			case 3: {
				Checks.checkNotNullParameter("this$0", activity);
				MediaPlayer stopPlayer = activity.mediaPlayer;
				if (stopPlayer != null) {
					// Audio is stopped before the screen closes; the player is not released here.
					stopPlayer.stop();
				}
				activity.finish();
				return;
			}

			default: {
				Checks.checkNotNullParameter("this$0", activity);
				activity.startActivity(new Intent(activity, MainActivity.class));
				activity.finish();
				return;
			}
		}
	}
}
