package label;

/** Receives the label of a LabelSource. */
public interface LabelTarget {
}
