package audio.trimmer.ui;

/**
 * The screen that MarkerView reports key, touch and focus events to.
 */
public interface MarkerListener {
}
