/*
 * Stand-in for the circle menu library's CircleImageView, which no registry serves: an ImageView
 * with a name, taken from the layout's "name" attribute or setName.
 */
package com.quavifen.circlemenu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alrador.R;

public class CircleImageView extends ImageView {
    private String name;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView);
        name = a.getString(R.styleable.CircleImageView_name);
        a.recycle();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
