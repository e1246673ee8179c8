/*
 * Shows one banner image built from the ad-info bean held by the account service, and opens the
 * bean's link in the common web-view route when the image is tapped. initialize fetches the bean
 * once, attaches the click listener and then calls refreshData, so the image appears as soon as
 * the view is set up. refreshData reads only the stored field, so calling it later redraws the
 * same bean's image rather than fetching a new one.
 */
package com.drabenex.panda.component.home.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvelor.api.KRouter;
import com.lib.common.utils.ImageLoader;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IAdInfoBean;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeBannerBinding;

public class HomeBannerLayout extends BaseConstraintLayout<ChLayoutHomeBannerBinding, BaseViewModel> {

    private IAdInfoBean mAdInfoBean;

    public HomeBannerLayout(@NonNull Context context) {
        super(context);
    }

    public HomeBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        // The bean may be null; the click handler and refreshData both test it before use instead
        // of failing here.
        mAdInfoBean = Servicer.getInstance().getService(IAccountInfoApi.class).getAdInfoBean();

        mBinding.ivBanner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no bean or an empty href the tap does nothing, so no web page is opened
                // with an empty url.
                if (mAdInfoBean != null
                        && !TextUtils.isEmpty(mAdInfoBean.getHref())) {
                    KRouter.getInstance().build("common/webView")
                            .withString("url", mAdInfoBean.getHref())
                            .go();
                }
            }
        });

        refreshData();
    }

    public void refreshData() {
        // With no bean or an empty image string the view keeps whatever it already shows.
        if (mAdInfoBean != null
                && !TextUtils.isEmpty(mAdInfoBean.getImg())) {
            ImageLoader.loadImage(mBinding.ivBanner, mAdInfoBean.getImg(), 10);
        }
    }


    @Override
    protected String getViewTag() {
        return "layout/ch_layout_home_banner_0";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_layout_home_banner;
    }
}
