// Stand-in for androidx.appcompat.app.AlertDialog (AndroidX AppCompat, shrunk name d.n_2): a framework AlertDialog.
package d;

import android.app.AlertDialog;
import android.content.Context;

public class n_2 extends AlertDialog {
    public n_2(Context context, int theme) {
        super(context, theme);
    }

    /** dismiss. */
    public final void e() {
        dismiss();
    }
}
