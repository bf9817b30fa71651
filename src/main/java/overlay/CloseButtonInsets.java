package overlay;

/**
 * Simple container class to store the insets used to lay out the close button.
 */
public final class CloseButtonInsets {
    /**
     * Each inset is converted to pixels by CloseButtonLayout before use.
     */
    public int startInset;
    public int endInset;
    public int topInset;
    public int bottomInset;
}
