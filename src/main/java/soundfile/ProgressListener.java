/*
 * Decoding callback: receives the fraction done and returns false to stop.
 */
package soundfile;

/**
 * Told how far decoding has come; returning false stops it.
 */
public interface ProgressListener {
    boolean reportProgress(double fractionComplete);
}
