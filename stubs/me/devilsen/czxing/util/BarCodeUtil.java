package me.devilsen.czxing.util;

import android.content.Context;

/**
 * STAND-IN for the czxing library's BarCodeUtil, which no package registry serves: only the member the app calls.
 */
public class BarCodeUtil {

    /** dp to whole pixels for the context's screen density. */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
