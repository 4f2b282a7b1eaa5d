package ui.contract;

/**
 * Marker for layouts built on BaseConstraintLayout.
 */
public interface LayoutContract {
}
