/*
 * Stand-in for the AndroidPicker (com.github.gzuliyujiang.wheelpicker) listener, which no package
 * registry here serves. Only the member the app calls.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
