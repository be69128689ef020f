/*
 * Groups the amplitude array into blocks and draws each block as two bars from the middle line,
 * one with each paint. It steps right by blockWidth plus a one-pixel gap until either the
 * amplitudes or the view width run out. Every setter stores its value and invalidates, so onDraw()
 * always reads the current settings. Nothing shows until setAmplitudes() is called, because the
 * array starts empty.
 */
package audio.trimmer.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.example.trimaudio.audiotrimmer.TistingActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

/**
 * Waveform of the test screen: the peak amplitudes drawn as blocks, each block covering
 * secPerBlock seconds, bars above the middle line scaled by topBlockScale and below it by
 * bottomBlockScale. The defaults match the screen's seek bars.
 */
public final class ProgressCallback extends View {

	private static final int GAP = 1;

	private final Paint topPaint = new Paint();
	private final Paint bottomPaint = new Paint();
	private float[] amplitudes = new float[0];
	private float secPerAmplitude = 1f;
	private float secPerBlock = 0.05f;
	private int blockWidth = 4;
	private float topBlockScale = 1f;
	private float bottomBlockScale = 1f;

	public ProgressCallback(TistingActivity activity) {
		super(activity);
		topPaint.setColor(activity.getColor(R.color.primary));
		bottomPaint.setColor(activity.getColor(R.color.accent));
	}

	/** Peak amplitudes (0 to 1), each covering secPerAmplitude seconds. */
	public void setAmplitudes(float[] amplitudes, float secPerAmplitude) {
		this.amplitudes = amplitudes;
		this.secPerAmplitude = secPerAmplitude;
		invalidate();
	}

	public void setSecPerBlock(float secPerBlock) {
		this.secPerBlock = secPerBlock;
		invalidate();
	}

	public void setBlockWidth(int blockWidth) {
		this.blockWidth = blockWidth;
		invalidate();
	}

	public void setTopBlockScale(float topBlockScale) {
		this.topBlockScale = topBlockScale;
		invalidate();
	}

	public void setBottomBlockScale(float bottomBlockScale) {
		this.bottomBlockScale = bottomBlockScale;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A block takes at least one amplitude
		int perBlock = Math.max(1, Math.round(secPerBlock / secPerAmplitude));
		// Half the height is the full bar length at scale 1, so a peak of 1 reaches the top and
		// bottom edges.
		float middle = getHeight() / 2f;
		int x = 0;
		// With 0.01 s amplitudes and the default 0.05 s block, perBlock is 5, so 500 amplitudes
		// give 100 blocks of 4 px plus a 1 px gap, 500 px of width.
		for (int start = 0; start < amplitudes.length && x < getWidth(); start += perBlock) {
			float peak = 0;
			// The last block may hold fewer amplitudes; min keeps the index inside the array.
			for (int i = start; i < Math.min(start + perBlock, amplitudes.length); i++) {
				peak = Math.max(peak, amplitudes[i]);
			}
			canvas.drawRect(x, middle - peak * topBlockScale * middle, x + blockWidth, middle, topPaint);
			canvas.drawRect(x, middle, x + blockWidth, middle + peak * bottomBlockScale * middle, bottomPaint);
			x += blockWidth + GAP;
		}
	}
}
