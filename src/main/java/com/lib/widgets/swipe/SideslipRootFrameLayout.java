package com.lib.widgets.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Root FrameLayout of a page whose list rows slide sideways; the page uses it as a plain container.
 */
public class SideslipRootFrameLayout extends FrameLayout {

    public SideslipRootFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SideslipRootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SideslipRootFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
