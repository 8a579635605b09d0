// Stand-in for androidx.constraintlayout.widget.Guideline (AndroidX ConstraintLayout): an empty View.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * AndroidX's Guideline always measures 0 by 0.
 */
public class Guideline extends View {
    public Guideline(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
