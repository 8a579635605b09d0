package s;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent3;

/**
 * Abstract base that combines ConstraintLayout with NestedScrollingParent3.
 */
public abstract class a_2 extends ConstraintLayout implements NestedScrollingParent3
{
    protected a_2(Context context)
    {
        // The attribute set is passed to ConstraintLayout as null.
        super(context, null);
    }


    public static final int u = 0;
}
