// Stand-in for com.google.android.material.textfield.MaterialAutoCompleteTextView (Material Components): a framework AutoCompleteTextView.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class MaterialAutoCompleteTextView extends AutoCompleteTextView {
    /**
     * The library class has more constructors than this one.
     */
    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
