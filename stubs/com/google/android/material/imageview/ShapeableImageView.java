// Stand-in for com.google.android.material.imageview.ShapeableImageView (Material Components): a framework ImageView; shapes are not modelled.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShapeableImageView extends ImageView {
    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
