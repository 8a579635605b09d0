// Stand-in for com.google.android.material.materialswitch.MaterialSwitch (Material Components): a framework Switch.
package com.google.android.material.materialswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class MaterialSwitch extends Switch {
    public MaterialSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
