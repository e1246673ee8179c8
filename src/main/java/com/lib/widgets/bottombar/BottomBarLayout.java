/*
 * Builds a horizontal row of equal-width tabs in code, each an icon over a title, and keeps one
 * index, mCurrentItem, as the selected tab. A tap and a pager page change both write that index
 * and call updateTabs, which recolors every tab. setViewPager links the bar to the pager in both
 * directions and pushes the current index to the pager. A tab picked before the pager is attached
 * is therefore carried over to it.
 */
package com.lib.widgets.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.widgets.R;

/**
 * Bottom bar of the main screen: four tabs (home, guard, supervise, me) in the order of the main
 * screen's pages. A tap on a tab shows its page; the selected tab takes the blue icon and text.
 */
public class BottomBarLayout extends LinearLayout {

    /**
     * The length of TITLES sets how many tabs are built. The two icon arrays must match it in
     * length and in order, and so must the pager's pages.
     */
    private static final int[] TITLES = {R.string.common_tab_home, R.string.common_tab_guard,
            R.string.common_tab_supervise, R.string.common_tab_me};
    private static final int[] ICONS_NORMAL = {R.mipmap.common_tab_home_normal, R.mipmap.common_tab_guard_normal,
            R.mipmap.common_tab_supervise_normal, R.mipmap.common_tab_me_normal};
    private static final int[] ICONS_SELECTED = {R.mipmap.common_tab_home_selected, R.mipmap.common_tab_guard_selected,
            R.mipmap.common_tab_supervise_selected, R.mipmap.common_tab_me_selected};

    /**
     * Filled by index in initView and read only by updateTabs.
     */
    private final ImageView[] mIcons = new ImageView[TITLES.length];
    private final TextView[] mTitles = new TextView[TITLES.length];
    private ViewPager2 mViewPager;
    /**
     * Stays valid without a pager; setViewPager later moves the pager to this index.
     */
    private int mCurrentItem = 0;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < TITLES.length; i++) {
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setClickable(true);

            ImageView icon = new ImageView(context);
            // Converts 24dp to whole pixels, rounding to the nearest pixel: at density 3, 72.5
            // becomes 72.
            int iconSize = (int) (24 * density + 0.5f);
            tab.addView(icon, new LayoutParams(iconSize, iconSize));

            TextView title = new TextView(context);
            title.setText(TITLES[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = (int) (2 * density + 0.5f);
            tab.addView(title, titleParams);

            // Copies the loop index into a final local so that each listener keeps its own tab
            // number.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            // A width of 0 with weight 1 splits the bar evenly: four tabs each take a quarter.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mIcons[i] = icon;
            mTitles[i] = title;
        }
        // Shows tab 0 as selected before any pager is attached.
        updateTabs();
    }

    /**
     * Joins the bar to the pager: tabs switch pages, and the pager's page keeps the tab selected.
     */
    public void setViewPager(ViewPager2 viewPager) {
        mViewPager = viewPager;
        // Catches swipes, so that the tab follows the page that is shown.
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mCurrentItem = position;
                updateTabs();
            }
        });
        // Switches without animation, so a stored index moves the pager straight to its page.
        mViewPager.setCurrentItem(mCurrentItem, false);
    }

    public void setCurrentItem(int index) {
        // Indexes outside 0..3 are ignored, and the selection and the pager stay as they were.
        if (index < 0 || index >= TITLES.length) {
            return;
        }
        mCurrentItem = index;
        updateTabs();
        if (mViewPager != null) {
            // When the page actually changes, the registered callback sets the same index and
            // redraws the tabs again.
            mViewPager.setCurrentItem(index, false);
        }
    }

    private void updateTabs() {
        int selectedColor = ContextCompat.getColor(getContext(), R.color.color_427AF2);
        int normalColor = ContextCompat.getColor(getContext(), R.color.color_999999);
        for (int i = 0; i < TITLES.length; i++) {
            // Exactly one tab matches mCurrentItem and gets the selected icon, the blue color and
            // the selected state.
            boolean selected = i == mCurrentItem;
            mIcons[i].setImageResource(selected ? ICONS_SELECTED[i] : ICONS_NORMAL[i]);
            mTitles[i].setTextColor(selected ? selectedColor : normalColor);
            mTitles[i].setSelected(selected);
        }
    }
}
