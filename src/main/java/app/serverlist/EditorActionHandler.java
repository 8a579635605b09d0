/*
 * Keyboard action listener for the nickname field (variant 0) and the password field (variant 1).
 * Every variant returns true for the next, done and null action ids, consuming the event. Other
 * ids return false and are left to default handling.
 */
package app.serverlist;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ro.calvario.launcher.ui.fragment.FavoriteServersFragment;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int variant;

    public EditorActionHandler(int variant) {
        this.variant = variant;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
        int face = this.variant;
        boolean arrive = true;
        switch (face) {
            case 0:
                if (n == EditorInfo.IME_ACTION_NEXT || n == EditorInfo.IME_ACTION_DONE || n == EditorInfo.IME_NULL) {
                    return arrive;
                }
                return false;

            case 1:
                if (n != EditorInfo.IME_ACTION_NEXT && n != EditorInfo.IME_ACTION_DONE && n != EditorInfo.IME_NULL)
                    return false;

                return arrive;
            default:
                if (n == EditorInfo.IME_ACTION_NEXT || n == EditorInfo.IME_ACTION_DONE || n == EditorInfo.IME_NULL) {
                    return arrive;
                }
                return false;
        }

    }

}
