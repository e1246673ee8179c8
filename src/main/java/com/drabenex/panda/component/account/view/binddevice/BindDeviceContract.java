/*
 * Pairs the bind-device view callbacks (QR code result, bind success) with the abstract model
 * operations that BindDeviceModel implements.
 */
package com.drabenex.panda.component.account.view.binddevice;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;
import com.drabenex.panda.component.account.view.binddevice.api.response.QRCodeData;

public class BindDeviceContract {

    interface IViewModel extends IBaseViewModel {

        void onQRCodeSuccess(QRCodeData data);

        /**
         * Receives the server's result and detail strings for the failed request.
         */
        void onQRCodeFail(String result, String detail);

        void showBindSuccess();
    }

    static abstract class Model extends BaseModel<IViewModel> {

        public abstract void getCaptcha();

        public abstract void getQRCode();

        public abstract void startGetGroupTimer();

    }

}
