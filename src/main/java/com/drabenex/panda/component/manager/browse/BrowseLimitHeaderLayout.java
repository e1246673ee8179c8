/*
 * Header row for the app-limit list; tapping anywhere on it opens the website filter page for the
 * device id that the callback supplies.
 */
package com.drabenex.panda.component.manager.browse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.callbak.OnDuidCallback;

public class BrowseLimitHeaderLayout extends ConstraintLayout {

    /**
     * Set after construction by the owning screen; while it is null a tap sends an empty device
     * id.
     */
    private OnDuidCallback mCallback;
    private Context mContext;
    private View mRootView;

    public BrowseLimitHeaderLayout(Context context) {
        super(context);
        initView(context);
    }

    public BrowseLimitHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BrowseLimitHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnDuidCallback(OnDuidCallback callback) {
        this.mCallback = callback;
    }

    /**
     * All three constructors route here, so the layout and click handling are the same however the
     * view is created.
     */
    private void initView(Context context) {
        this.mContext = context;
        // Inflating with this view as root attaches the layout and returns this view, so the
        // listener covers the whole header.
        mRootView = inflate(context, R.layout.cm_layout_broser_limit_header, this);
        mRootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String duid = mCallback != null ? mCallback.getDuid() : "";
                KRouter.getInstance()
                        .build("page/browseLimit/websiteFilter")
                        .withString("duid", duid)
                        .go();
            }
        });
    }

}
