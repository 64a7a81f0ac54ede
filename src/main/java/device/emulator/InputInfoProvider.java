/*
 * Looks up the input-method system service once, at construction, and keeps it for later reads of
 * the enabled input methods.
 */
package device.emulator;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Gives the input-method check the system's InputMethodManager.
 */
public final class InputInfoProvider {
    public final InputMethodManager inputMethodManager;

    public InputInfoProvider(Context context) {
        this.inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
