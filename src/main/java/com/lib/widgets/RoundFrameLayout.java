/*
 * Clips the frame's background and children to a rounded rectangle that always fills the view's
 * current bounds. The constructor reads the corner radius once into mRadius, and the outline
 * provider reads that field each time an outline is requested. setClipToOutline then turns the
 * outline into the clip.
 */
package com.lib.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout whose background and children are clipped to rounded corners (attribute
 * round_radius, 8dp when not set).
 */
public class RoundFrameLayout extends FrameLayout {

    private float mRadius;

    public RoundFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 8dp to pixels: at density 2.75 this gives 22px.
        float defRadius = 8 * context.getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout);
        mRadius = ta.getDimension(R.styleable.RoundFrameLayout_round_radius, defRadius);
        ta.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read when the outline is built, so the corners follow the
                // view through every resize.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), mRadius);
            }
        });
        // Without this step the outline would only shape the shadow and would not clip the
        // drawing.
        setClipToOutline(true);
    }
}
