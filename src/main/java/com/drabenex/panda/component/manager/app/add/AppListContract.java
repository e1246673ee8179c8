/*
 * Pairs the callbacks a model makes on its view model, success with app beans or failure with a
 * code and detail, with the fetch method each model provides.
 */
package com.drabenex.panda.component.manager.app.add;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;
import com.drabenex.panda.component.manager.app.add.api.request.AppListRequest;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;

import java.util.List;

public class AppListContract {
     interface IViewModel extends IBaseViewModel{
        void onAppListFail(String code, String detail);
        void onAppListSuccess(List<AppListData.AppBean> appList);
    }

    static abstract class Model extends BaseModel<IViewModel> {
        public abstract void getAppList(AppListRequest request);
    }
}
