/*
 * Body of the config response, holding the list of WeChat IDs. The model treats a null or empty
 * list as failure.
 */
package com.drabenex.panda.component.account.view.bindios.api;

import java.util.List;

public class CsWechatData {

    private List<String> csWechat;

    public List<String> getCsWechat() {
        return csWechat;
    }

    public void setCsWechat(List<String> csWechat) {
        this.csWechat = csWechat;
    }
}
