// Stand-in for com.google.android.material.button.MaterialButton (Material Components): a framework Button that
// can be checked; inside a MaterialButtonToggleGroup a click toggles it before the click listener runs.
package com.google.android.material.button;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.Checkable;

public class MaterialButton extends Button implements Checkable {
    private static final int[] CHECKED_STATE = {android.R.attr.state_checked};

    // Set when the button is added to a toggle group.
    MaterialButtonToggleGroup group;
    private boolean checked;

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The icon is shown at the start of the text. */
    public void setIcon(Drawable icon) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * Checks any button, while Material's MaterialButton ignores setChecked unless the button is
     * checkable.
     */
    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        refreshDrawableState();
        if (group != null) {
            group.onButtonChecked(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        if (group != null) {
            toggle();
        }
        return super.performClick();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return checked ? mergeDrawableStates(state, CHECKED_STATE) : state;
    }
}
