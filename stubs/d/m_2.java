// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder (Material Components, shrunk
// name d.m_2): collects the parts and builds an android.app.AlertDialog (d.n_2).
package d;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class m_2 {
    private final Context context;
    private final int theme;
    private CharSequence title;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    private View view;
    private boolean cancelable = true;

    public m_2(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /** setTitle. */
    public m_2 h(CharSequence title) {
        this.title = title;
        return this;
    }

    /** setMessage. */
    public m_2 e(CharSequence message) {
        this.message = message;
        return this;
    }

    /** setPositiveButton. */
    public m_2 g(CharSequence text, DialogInterface.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    /** setNegativeButton. */
    public m_2 f(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    /** setView. */
    public m_2 i(View view) {
        this.view = view;
        return this;
    }

    /** setCancelable(false). */
    public m_2 d() {
        cancelable = false;
        return this;
    }

    /** create. A button click runs its listener, then dismisses the dialog. */
    public n_2 b() {
        n_2 dialog = new n_2(context, theme);
        dialog.setTitle(title);
        dialog.setMessage(message);
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        if (view != null) {
            dialog.setView(view);
        }
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /** show: create, then show. */
    public n_2 j() {
        n_2 dialog = b();
        dialog.show();
        return dialog;
    }
}
