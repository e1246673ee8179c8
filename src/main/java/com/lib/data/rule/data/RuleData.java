/*
 * Groups the four parts of one device's rule reply (app rules, web data, forced apps and forced
 * web) into the single object that RuleAction passes to callbacks. Every part starts null until
 * set, so readers must check each one.
 */
package com.lib.data.rule.data;

import java.io.Serializable;

public class RuleData implements Serializable{
    private static final long serialVersionUID = 8600933484155448914L;

    private AppRule app;
    private WebData web;
    private ForceAppData forceApp;
    private ForceWebData forceWeb;

    public AppRule getApp() {
        return app;
    }

    public void setApp(AppRule app) {
        this.app = app;
    }

    public WebData getWeb() {
        return web;
    }

    public void setWeb(WebData web) {
        this.web = web;
    }

    public ForceAppData getForceApp() {
        return forceApp;
    }

    public void setForceApp(ForceAppData forceApp) {
        this.forceApp = forceApp;
    }

    public ForceWebData getForceWeb() {
        return forceWeb;
    }

    public void setForceWeb(ForceWebData forceWeb) {
        this.forceWeb = forceWeb;
    }
}
