/*
 * Sends the three white-list requests for a duid through the shared DataManager and turns their
 * callbacks into view state. Loading the list uses the full-page loading and error views. Adding
 * and switching use the toast loading view and a failure toast, so the current list stays on
 * screen. Every success posts the list returned by the callback to onShowList, where
 * WhiteListActivity shows it in place of the old one.
 */
package com.drabenex.panda.component.manager.browse.whitelist;

import android.app.Application;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseModel;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.web.callback.IWebBlackWhiteListCallback;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.browse.blacklist.BlackAndWhiteListBehavior;

import java.util.List;

public class WhiteListViewModel extends BaseViewModel<BaseModel, BlackAndWhiteListBehavior> {

    private IDataManager mDataManager;

    public WhiteListViewModel(Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        return new BlackAndWhiteListBehavior();
    }

    /**
     * On failure the page stays on the error view, whose retry button calls this method again.
     */
    public void getWhiteList(String duid) {
        showLoadView();
        mDataManager.getWhiteList(duid, new IWebBlackWhiteListCallback() {
            @Override
            public void onSuccess(List<String> list) {
                hideLoading();
                getViewBehaviorEvent().onShowList().postValue(list);
            }

            @Override
            public void onFail(String code, String msg) {
                showErrorView();
            }
        });
    }

    /**
     * website is sent exactly as typed. On success the list returned by the callback is shown, not
     * a local copy with the site added.
     */
    public void addWhiteList(String duid , String website) {
        showToastLoadView();
        mDataManager.addWhite(duid, website, new IWebBlackWhiteListCallback() {
            @Override
            public void onSuccess(List<String> list) {
                hideToastLoadView();
                getViewBehaviorEvent().onShowList().postValue(list);
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showToast(mContext , mContext.getResources().getString(R.string.common_action_fail));
                hideToastLoadView();
            }
        });
    }

    /**
     * Asks for one site to move from the white list to the black list. The list that comes back is
     * shown as the new white list.
     */
    public void switchWhiteToBlack(String duid , String website) {
        showToastLoadView();
        mDataManager.switchWhiteToBlack(duid, website, new IWebBlackWhiteListCallback() {
            @Override
            public void onSuccess(List<String> list) {
                hideToastLoadView();
                getViewBehaviorEvent().onShowList().postValue(list);
            }

            @Override
            public void onFail(String code, String msg) {
                ToastUtils.showToast(mContext , mContext.getResources().getString(R.string.common_action_fail));
                hideToastLoadView();
            }
        });
    }
}
