/*
 * Routes seek bar events by the mode code fixed at construction: modes 0 to 3 pass the bar's
 * progress to a ProgressCallback setter, and any other mode drives a TrimSaveActivity's media
 * player. The target is cast per mode, so the caller must pair the mode with the right type. The
 * tracking-touch callbacks only check the bar in modes 0 to 3 and do nothing else.
 */
package audio.trimmer.ui;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import com.example.trimaudio.audiotrimmer.TrimSaveActivity;

import runtime.Checks;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

	public final int mode;
	public final KeyEvent.Callback target;

	public SeekBarListener(KeyEvent.Callback callback, int mode1) {
		this.mode = mode1;
		this.target = callback;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
		int mode = this.mode;
		KeyEvent.Callback callback = this.target;
		switch (mode) {
			case 0: {
				Checks.checkNotNullParameter("seekBar", seekBar);
				((ProgressCallback) callback).setSecPerBlock(seekBar.getProgress() / 100.0f);
				return;
			}
			case 1: {
				Checks.checkNotNullParameter("seekBar", seekBar);
				((ProgressCallback) callback).setBlockWidth(seekBar.getProgress());
				return;
			}
			case 2: {
				Checks.checkNotNullParameter("seekBar", seekBar);
				((ProgressCallback) callback).setTopBlockScale(seekBar.getProgress() / 100.0f);
				return;
			}

			case 3: {
				Checks.checkNotNullParameter("seekBar", seekBar);
				((ProgressCallback) callback).setBottomBlockScale(seekBar.getProgress() / 100.0f);
				return;
			}

			default: {
				// Only user drags seek the player, so progress set from code is not sent back to
				// it as a seek.
				if (fromUser) {
					MediaPlayer mediaPlayer = ((TrimSaveActivity) callback).mediaPlayer;
					if (mediaPlayer != null) {
						mediaPlayer.seekTo(i);
					}
				}
				TrimSaveActivity trimSaveActivity = (TrimSaveActivity) callback;
				MediaPlayer currentPlayer = trimSaveActivity.mediaPlayer;
				// The bar's max is reset to the player's duration on each change, and to 0 when
				// there is no player.
				int duration = currentPlayer != null ? currentPlayer.getDuration() : 0;
				ProgressBar progressBar = trimSaveActivity.seekBar;
				if (progressBar != null) {
					progressBar.setMax(duration);
				}
				return;
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		int mode = this.mode;
		switch (mode) {
			case 0:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			case 1:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			case 2:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			case 3:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			default:
				return;
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int mode = this.mode;
		switch (mode) {
			case 0:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			case 1:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			case 2:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			case 3:
				Checks.checkNotNullParameter("seekBar", seekBar);
				return;
			default:
				return;
		}
	}
}
