// Stand-in for com.google.android.material.button.MaterialButtonToggleGroup (Material Components): a LinearLayout
// of MaterialButtons with single selection; e holds the OnButtonCheckedListeners.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import w2.e_2;

public class MaterialButtonToggleGroup extends LinearLayout {
    public final LinkedHashSet<e_2> e = new LinkedHashSet<>();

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

    /** Checks or unchecks the child button with this id. */
    public final void b(int id, boolean checked) {
        View child = findViewById(id);
        if (child instanceof MaterialButton) {
            ((MaterialButton) child).setChecked(checked);
        }
    }

    // A checked button unchecks the others; every change is told to the listeners.
    void onButtonChecked(MaterialButton button, boolean checked) {
        if (checked) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != button && child instanceof MaterialButton) {
                    ((MaterialButton) child).setChecked(false);
                }
            }
        }
        for (e_2 listener : new ArrayList<>(e)) {
            listener.a(button.getId(), checked);
        }
    }
}
