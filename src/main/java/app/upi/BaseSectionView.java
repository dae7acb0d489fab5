package app.upi;

/**
 * Base of the checkout's payment sections. A section that folds open overrides isExpanded and
 * expand; the UPI section overrides isIntentVisible and showIntent for its list of UPI apps.
 */
public abstract class BaseSectionView {

    /**
     * These defaults fit a section that never folds open: it always reads as shut, and expand does
     * nothing.
     */
    public boolean isExpanded() {
        return false;
    }

    public void expand() {
    }

    public boolean isIntentVisible() {
        return false;
    }

    public void showIntent() {
    }
}
