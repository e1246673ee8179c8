/*
 * Groups the ViewModel interface that the activity calls to send an SMS and the abstract Model
 * that the ViewModel drives. Model and its method are package-private, so only this package can
 * implement them.
 */
package com.drabenex.panda.component.account.view.sendsms;

import com.lib.core.BaseModel;
import com.lib.core.IBaseViewModel;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.sendsms.callback.ISendSmsCallback;

public class SendSmsContract {

    public interface IViewModel extends IBaseViewModel {

        void sendSMS(String mobileNumber);

    }

    abstract static class Model<T extends IViewModel> extends BaseModel<T> {
        abstract void sendSms(SendSmsRequest sendSmsRequest, ISendSmsCallback callback);
    }
}
