/*
 * Defines the two callbacks the model uses to report the WeChat lookup to the view model, and the
 * model's one fetch method that takes request parameters.
 */
package com.drabenex.panda.component.account.view.bindios;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

import java.util.List;
import java.util.Map;

public class ContactServiceContract {
    interface IViewModel extends IBaseViewModel {
        void onGetWechatSuccess(List<String> wechat);

        void onGetWechatFail();
    }

    abstract static class Model extends BaseModel<IViewModel> {
        public abstract void getWechat(Map<String, Object> queryMap);
    }
}
