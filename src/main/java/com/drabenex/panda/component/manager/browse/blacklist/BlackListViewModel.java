/*
 * Wraps three DataManager blacklist calls for one device id. Each success posts the full list
 * returned by the server to onShowList, which replaces what the screen shows. The initial load
 * uses the page loading and error views. Adding and switching use a toast-style loading overlay
 * and show a failure toast, so the current list stays on screen when they fail.
 */
package com.drabenex.panda.component.manager.browse.blacklist;

import android.app.Application;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseModel;
import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.web.callback.IWebBlackWhiteListCallback;
import com.drabenex.panda.component.manager.R;

import java.util.List;

public class BlackListViewModel extends BaseViewModel<BaseModel,BlackAndWhiteListBehavior> {

    private IDataManager mDataManager;

    public BlackListViewModel(Application application) {
        super(application);
        mDataManager = DataManager.getInstance();
    }

    @Override
    public ViewBehaviorEvent createViewBehaviorEvent() {
        // Supplies the behavior whose onShowList live data the activity observes.
        return new BlackAndWhiteListBehavior();
    }

    public void getBlackList(String duid) {
        showLoadView();
        mDataManager.getBlackList(duid, new IWebBlackWhiteListCallback() {
            @Override
            public void onSuccess(List<String> list) {
                hideLoading();
                // postValue hands the list to observers on the main thread, whatever thread the
                // callback runs on.
                getViewBehaviorEvent().onShowList().postValue(list);
            }

            @Override
            public void onFail(String code, String msg) {
                showErrorView();
            }
        });
    }

    public void addBlackList(String duid, String host) {
        showToastLoadView();
        mDataManager.addBlack(duid, host, new IWebBlackWhiteListCallback() {
            @Override
            public void onSuccess(List<String> list) {
                hideToastLoadView();
                // The returned list replaces the whole displayed list rather than appending the
                // new host.
                getViewBehaviorEvent().onShowList().postValue(list);
            }

            @Override
            public void onFail(String code, String msg) {
                // On failure the overlay is dismissed and the list is left as it was; no reload
                // happens.
                ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_action_fail));
                hideToastLoadView();
            }
        });
    }

    public void switchBlackToWhite(String duid,String host){
        showToastLoadView();
       mDataManager.switchBlackToWhite(duid, host, new IWebBlackWhiteListCallback() {
           @Override
           public void onSuccess(List<String> list) {
               hideToastLoadView();
               // The result replaces the displayed blacklist, so the moved host drops out of it
               // when the server has removed it.
               getViewBehaviorEvent().onShowList().postValue(list);
           }

           @Override
           public void onFail(String code, String msg) {
               ToastUtils.showToast(mContext, mContext.getResources().getString(R.string.common_action_fail));
               hideToastLoadView();
           }
       });
    }


}
