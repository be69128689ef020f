package widget.state;

/**
 * The state with no parent state: written as null, read back as SavedState.EMPTY_STATE.
 */
public final class EmptyState extends SavedState {
}
