/*
 * A header view with two tappable areas, each opening a list page through KRouter: one route for
 * the white list and one for the black list. Each passes the device id as "duid". The id is asked
 * from the OnDuidCallback at tap time, so setOnDuidCallback may be called any time after
 * construction. With no callback set, an empty string is sent.
 */
package com.drabenex.panda.component.manager.browse.website;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.callbak.OnDuidCallback;

public class WebsiteFilterHeader extends ConstraintLayout {

    private Context mContext;

    private View mRootView;

    private View mViewWhite;
    private View mViewBlack;

    private OnDuidCallback mCallback;

    public WebsiteFilterHeader(Context context) {
        super(context);
        // All three constructors go through initView, so the layout is inflated whichever
        // constructor is used.
        initView(context);
    }

    public WebsiteFilterHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WebsiteFilterHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // With this view as root, the layout is attached to the header and the header itself is
        // returned. The lookups below therefore search the inflated children.
        mRootView = inflate(context, R.layout.cm_layout_head_website_filter, this);
        mViewWhite = mRootView.findViewById(R.id.view_white);
        mViewBlack = mRootView.findViewById(R.id.view_black);

        mViewWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty default is sent when no callback has been set yet.
                String duid = "";
                if (mCallback != null) {
                    duid = mCallback.getDuid();
                }
                KRouter.getInstance().build("page/browseLimit/whiteList")
                        .withString("duid", duid).go();
            }
        });

        mViewBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same lookup as the white list area; only the route differs.
                String duid = "";
                if (mCallback != null) {
                    duid = mCallback.getDuid();
                }
                KRouter.getInstance().build("page/browseLimit/blackList")
                        .withString("duid", duid).go();
            }
        });

    }

    public void setOnDuidCallback(OnDuidCallback callback) {
        mCallback = callback;
    }
}
