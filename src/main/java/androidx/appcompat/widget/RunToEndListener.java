/*
 * reportProgress() answers true for every fraction, whatever action or target the constructor was
 * given.
 */
package androidx.appcompat.widget;

import soundfile.ProgressListener;

/**
 * Progress listeners chosen by action: 15 lets SaveAudioThread's re-parse of the written file
 * run to the end.
 */
public final class RunToEndListener implements ProgressListener {

    public RunToEndListener(int action, Object target) {
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        return true;
    }
}
