// Stands in for Material's SnackbarManager.Callback (also named snackbar.SnackbarCallback in util.AppUtils).
package app.snackbar;

/** What the snackbar manager asks of a snackbar: show it, or take it away. */
public interface SnackbarContent {
    void show();

    void dismiss(int event);
}
