// Stand-in for com.google.android.material.chip.Chip (Material Components): a framework CheckBox; k is the
// OnCheckedChangeListener the chip forwards its checked changes to.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Draws a plain check box, not Material's chip shape.
 */
public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener k;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
