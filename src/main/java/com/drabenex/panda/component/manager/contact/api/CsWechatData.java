/*
 * Holds the configuration payload: a list of strings kept under csWechat, with a plain getter and
 * setter.
 */
package com.drabenex.panda.component.manager.contact.api;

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
