/*
 * Request for the device-group lookup that carries a ptoken. The fetcher posts whatever the
 * inherited getRequestMap returns for it.
 */
package com.drabenex.panda.component.account.view.smslogin.api.request;

import com.lib.network.http.BaseRequest;

import java.io.Serializable;

public class DevicesRequest extends BaseRequest implements Serializable {

    private static final long serialVersionUID = -7754122976555979684L;
    private String ptoken;

    public DevicesRequest(String ptoken) {
        this.ptoken = ptoken;
    }

    public String getPtoken() {
        return ptoken;
    }

    public void setPtoken(String ptoken) {
        this.ptoken = ptoken;
    }

}
