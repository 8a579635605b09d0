// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX CoordinatorLayout): a FrameLayout; behaviors are not modelled.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * AndroidX's is a ViewGroup and NestedScrollingParent3.
 */
public class CoordinatorLayout extends FrameLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
