package s;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import h0.w_2;

/**
 * Abstract base that combines ConstraintLayout with w_2.
 */
public abstract class a_2 extends ConstraintLayout implements w_2
{
    protected a_2(Context context)
    {
        // The attribute set is passed to ConstraintLayout as null.
        super(context, null);
    }


    public static final int u = 0;
}
