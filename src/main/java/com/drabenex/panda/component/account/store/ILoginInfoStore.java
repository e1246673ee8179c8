/*
 * Persists, reads and deletes the single DevicesData login record.
 */
package com.drabenex.panda.component.account.store;

import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

public interface ILoginInfoStore {

    void saveLoginInfo(DevicesData deviceData);

    DevicesData getLoginInfo();

    void clearLoginInfo();

}
