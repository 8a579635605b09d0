package s;

import androidx.constraintlayout.widget.ConstraintLayout;

import h0.w_2;

/**
 * Abstract base that combines ConstraintLayout with w_2.
 */
public abstract class a_2 extends ConstraintLayout implements w_2
{
    protected a_2()
    {
        // Both the context and the attribute set are passed to ConstraintLayout as null.
        super(null, null);
    }


    public static final int u = 0;
}
