// Stand-in for com.google.android.material.button.MaterialButtonToggleGroup (Material Components): a LinearLayout
// of MaterialButtons with single selection, telling its listeners of every checked change.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class MaterialButtonToggleGroup extends LinearLayout {
    private final LinkedHashSet<OnButtonCheckedListener> listeners = new LinkedHashSet<>();

    public interface OnButtonCheckedListener {
        void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked);
    }

    public MaterialButtonToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof MaterialButton) {
            ((MaterialButton) child).group = this;
        }
    }

    public final void addOnButtonCheckedListener(OnButtonCheckedListener listener) {
        listeners.add(listener);
    }

    /** Checks the child button with this id. */
    public final void check(int id) {
        View child = findViewById(id);
        if (child instanceof MaterialButton) {
            ((MaterialButton) child).setChecked(true);
        }
    }

    // A checked button unchecks the others; every change is told to the listeners.
    void onButtonChecked(MaterialButton button, boolean checked) {
        // Material's group does this only with singleSelection set, and by default lets several
        // buttons stay checked.
        if (checked) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != button && child instanceof MaterialButton) {
                    ((MaterialButton) child).setChecked(false);
                }
            }
        }
        for (OnButtonCheckedListener listener : new ArrayList<>(listeners)) {
            listener.onButtonChecked(this, button.getId(), checked);
        }
    }
}
