/*
 * Declares the two-way contract between ContactServiceViewModel, which implements IViewModel, and
 * ContactServiceModel, which extends Model and reports each fetch back through onGetWechatSuccess
 * or onGetWechatFail.
 */
package com.drabenex.panda.component.manager.contact;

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
        abstract public void getWechat(Map<String, Object> params);
    }
}
