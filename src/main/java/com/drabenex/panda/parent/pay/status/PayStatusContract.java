/*
 * Pairs the pay status model, which runs the order query, with the view model callbacks it reports
 * success or failure through.
 */
package com.drabenex.panda.parent.pay.status;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;

public class PayStatusContract {

    interface IViewModel extends IBaseViewModel {
        void onQueryStatusSuccess();

        void onQueryStatusFail();
    }

    abstract static class Model extends BaseModel<IViewModel> {
        public abstract void queryOrderStatus(String preOrderId);
    }
}
