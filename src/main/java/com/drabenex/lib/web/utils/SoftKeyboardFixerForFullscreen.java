/*
 * Resizes an activity's content view so it stays above the soft keyboard in fullscreen or
 * translucent windows. assistActivity attaches a global layout listener to the first child of
 * android.R.id.content. On each layout pass the listener measures the visible window frame and
 * infers the keyboard height from the gap to the content frame's height. It then sets the child's
 * layout height to the remaining space, or back to MATCH_PARENT. The listener holds the only
 * reference to the helper, so the helper lives as long as that view tree observer keeps the
 * listener.
 */
package com.drabenex.lib.web.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardFixerForFullscreen {
    private static final String STATUS_BAR_HEIGHT_RES_NAME = "status_bar_height";
    private static final String NAV_BAR_HEIGHT_RES_NAME = "navigation_bar_height";
    private static final String NAV_BAR_WIDTH_RES_NAME = "navigation_bar_width";

    private final boolean mIsImmersive;
    private View mContentView;
    private FrameLayout.LayoutParams mFrameLayoutParams;
    /**
     * Read once at construction; added back to the target height in immersive mode on API 19 and
     * above.
     */
    private int barStatusHeight = 0;

    /**
     * Modify the default behaviors when the soft keyboard is triggered in
     * the (semi)transparent and fullscreen(immersive) mode.
     */
    public static void assistActivity(Activity activity, boolean isImmersive) {
        new SoftKeyboardFixerForFullscreen(activity, isImmersive);
    }

    private SoftKeyboardFixerForFullscreen(final Activity activity, boolean isImmersive) {
        mIsImmersive = isImmersive;
        barStatusHeight = getStatusBarHeight(activity);
        // Must run after setContentView. The content frame needs a first child, and that child's
        // LayoutParams must be FrameLayout.LayoutParams or the cast fails.
        final FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        mContentView = content.getChildAt(0);
        mFrameLayoutParams = (FrameLayout.LayoutParams) mContentView.getLayoutParams();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getRootView().getHeight();
                int contentHeight = content.getHeight();
                int usableHeight = computeUsableHeight();
                // Work happens only when the visible height changes, so the layout pass triggered
                // by setHeight's requestLayout does not apply the same size again.
                if (usableHeight != SoftKeyboardFixerForFullscreen.this.lastUsableHeight) {
                    SoftKeyboardFixerForFullscreen.this.lastUsableHeight = usableHeight;
                    // Example: a content frame 2000 px tall with a visible frame of 1200 px gives
                    // keyboardHeight 800.
                    int keyboardHeight = contentHeight - lastUsableHeight;
                    // In multi-window mode (API 24 and above), any positive gap is applied
                    // directly without the quarter-height threshold used below.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode()) {    //24
                        if (keyboardHeight > 0) {
                            //resizeContentView by keyboardHeight
                            setHeight(contentHeight - keyboardHeight);
                        } else {
                            //resizeContentView to Match_parent
                            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                        }
                        return;
                    }
                    // A gap larger than a quarter of the content height counts as an open
                    // keyboard. With 2000 px, a gap of 800 > 500 resizes the view to 1200 px,
                    // while a 100 px gap restores MATCH_PARENT.
                    if (keyboardHeight > (contentHeight / 4)) {
                        // keyboard is opened
                        //resize content view height.
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  //19
                            // The visible frame's height leaves out the status bar, while
                            // immersive content starts at the top of the window. Adding the bar
                            // height back keeps the bottom at the keyboard, e.g. 1200 + a 60 px
                            // bar = 1260.
                            if (mIsImmersive) {
                                setHeight(contentHeight - keyboardHeight + barStatusHeight);
                            } else {
                                setHeight(contentHeight - keyboardHeight);
                            }
                        } else {
                            setHeight(contentHeight - keyboardHeight);
                        }
                    } else {
                        // keyboard is closed
                        //reset content view height
                        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    }
                }
            }
        });
    }

    private void setHeight(int height) {
        // Identical values are skipped so requestLayout, which triggers another global layout
        // pass, is not issued needlessly.
        if (mFrameLayoutParams.height != height) {
            mFrameLayoutParams.height = height;
            mContentView.requestLayout();
        }
    }


    /**
     * Starts at 0, so the first layout pass that reports a non-zero visible height runs the sizing
     * logic.
     */
    private int lastUsableHeight = 0;
    private int lastUsableWidth = 0;

    private int computeUsableHeight() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        // Height of the window area left visible by system bars and the soft keyboard.
        return (r.bottom - r.top);
    }

    private int computeUsableWidth() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        return (r.right - r.left);
    }

    private static int getStatusBarHeight(Activity context) {
        return getBarHeight(context, STATUS_BAR_HEIGHT_RES_NAME);
    }

    private static int getNavigationBarHeight(Activity activity) {
        if (hasNavBar(activity)) {
            return getBarHeight(activity, NAV_BAR_HEIGHT_RES_NAME);
        }
        return 0;
    }

    private static int getNavigationBarWidth(Activity activity) {
        if (hasNavBar(activity)) {
            return getBarHeight(activity, NAV_BAR_WIDTH_RES_NAME);
        }
        return 0;
    }

    private static int getBarHeight(Context context, String barName) {
        // Looks up a framework dimension by name. If the name is absent, getIdentifier returns 0
        // and getDimensionPixelSize throws Resources.NotFoundException.
        int id = context.getResources().getIdentifier(barName, "dimen", "android");
        return context.getResources().getDimensionPixelSize(id);
    }

    private static boolean hasNavBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        int realHeight = 0;
        int realWidth = 0;
        // Below API 19, realDisplayMetrics stays zeroed, so both differences are zero or negative
        // and the method returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {    //19
            display.getRealMetrics(realDisplayMetrics);
        }
        realHeight = realDisplayMetrics.heightPixels;
        realWidth = realDisplayMetrics.widthPixels;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;
        // A navigation bar shows as a gap between the real screen size and the app's display area.
        // For example, real 1080x2340 against 1080x2214 leaves a 126 px height gap and returns
        // true.
        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }
}
