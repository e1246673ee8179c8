/*
 * Stand-in for the AndroidPicker (com.github.gzuliyujiang.wheelview) WheelView, which no package
 * registry here serves: the platform NumberPicker showing the items' text. Only the members the
 * app calls.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends NumberPicker {
    private List<?> data = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        String[] texts = new String[Math.max(1, this.data.size())];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = i < this.data.size() ? String.valueOf(this.data.get(i)) : "";
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setValue(0);
    }

    /**
     * Moves the wheel to position, kept within the items.
     */
    public void setDefaultPosition(int position) {
        setValue(Math.max(0, Math.min(position, getMaxValue())));
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(getValue());
    }

    public int getCurrentPosition() {
        return getValue();
    }
}
