/*
 * Holds the SoundFile and the positions pushed in by the editor, and paints them. setSoundFile()
 * fixes the waveform length and the largest gain used to scale the bars. setParameters() and
 * setPlayback() only store values, and onDraw() maps each screen column x to frame offset + x. The
 * conversion methods link pixels to time through the file's sample rate and
 * SoundFile.SAMPLES_PER_FRAME, and they read soundFile, so they need setSoundFile() to have run
 * first.
 */
package com.example.trimaudio.audiotrimmer.temporary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import soundfile.SoundFile;

/**
 * Draws a SoundFile's frame gains, one pixel per frame, scrolled by offset: the part between the
 * start and end positions in the selection colour, the play head as a line, and a time label at
 * each second.
 */
public class WaveformView extends View {
    /** Waveform length in pixels at each zoom level; there is one level. */
    public int[] zoomLengths;
    public int zoomLevel;
    public SoundFile soundFile;
    public int selectionStart, selectionEnd, offset;
    /**
     * -1 means no play head; frames start at 0, so no column matches it.
     */
    public int playbackPos = -1;

    private final Paint linePaint = new Paint();
    private final Paint selectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private final Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Largest frame gain, at least 1 so the division in onDraw() never divides by zero.
     */
    private int maxGain;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(context.getColor(R.color.muted));
        selectedPaint.setColor(context.getColor(R.color.primary));
        playbackPaint.setColor(context.getColor(R.color.danger));
        timePaint.setColor(context.getColor(R.color.muted));
    }

    public void setSoundFile(SoundFile soundFile) {
        this.soundFile = soundFile;
        // A single zoom level whose length is the frame count; zoomLevel 0 selects it.
        zoomLengths = new int[]{soundFile.numFrames};
        zoomLevel = 0;
        maxGain = 1;
        for (int gain : soundFile.frameGains) {
            maxGain = Math.max(maxGain, gain);
        }
        invalidate();
    }

    public boolean isInitialized() {
        return soundFile != null;
    }

    /** Scales the time labels to the screen density. */
    public void applyDensity(float density) {
        // 12 px per density unit; for example, density 2.0 gives 24 px text.
        timePaint.setTextSize(12 * density);
        invalidate();
    }

    public int secondsToPixels(double seconds) {
        // Rounded to the nearest pixel by adding 0.5 before truncating; a negative input truncates
        // toward zero instead.
        return (int) (seconds * soundFile.sampleRate / SoundFile.SAMPLES_PER_FRAME + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return (double) pixels * SoundFile.SAMPLES_PER_FRAME / soundFile.sampleRate;
    }

    public int millisToPixels(int millis) {
        return secondsToPixels(millis / 1000.0);
    }

    public int pixelsToMillis(int pixels) {
        // Rounded to the nearest millisecond the same way.
        return (int) (pixelsToSeconds(pixels) * 1000 + 0.5);
    }

    public void setParameters(int start, int end, int offset) {
        // Only stores the values; the caller invalidates afterwards, as updateDisplay() does.
        selectionStart = start;
        selectionEnd = end;
        this.offset = offset;
    }

    public void setPlayback(int pos) {
        // No invalidate here; the next draw picks up the new position.
        playbackPos = pos;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (soundFile == null) {
            return;
        }
        int height = getHeight();
        int center = height / 2;
        // Drawing stops at the end of the waveform when it is shorter than the view; for example,
        // 1000 frames, offset 800 and a 500 px view draw 200 columns.
        int width = Math.min(getWidth(), zoomLengths[zoomLevel] - offset);
        for (int x = 0; x < width; x++) {
            int frame = offset + x;
            // The selection is half-open: the start frame is included and the end frame is not.
            Paint paint = frame >= selectionStart && frame < selectionEnd ? selectedPaint : linePaint;
            // long keeps gain × (center - 1) from overflowing int; a frame at maxGain spans from
            // row 1 to row 2 × center.
            int half = (int) ((long) soundFile.frameGains[frame] * (center - 1) / maxGain);
            canvas.drawLine(x, center - half, x, center + 1 + half, paint);
            // The play head is drawn over the bar of its own frame.
            if (frame == playbackPos) {
                canvas.drawLine(x, 0, x, height, playbackPaint);
            }
            int second = (int) pixelsToSeconds(frame);
            // Frame 0 is checked separately because frame - 1 = -1 also truncates to second 0 and
            // would hide the first label; after that, a label marks each frame where the whole
            // second changes.
            if (frame == 0 || second != (int) pixelsToSeconds(frame - 1)) {
                canvas.drawText(second + "s", x, height - 2, timePaint);
            }
        }
    }
}
