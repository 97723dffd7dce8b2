/*
 * Callbacks for a confirmation dialog's delete and cancel buttons.
 */
package app.ui.dialog;

public interface DialogListener {
    void delete();
    void cancel();
}
