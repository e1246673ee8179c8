/*
 * Plain data holder for one device's status: its id and two keep-alive integers, exposed through
 * getters and setters and handed to callers in the status list.
 */
package com.lib.data.status.api;

public class ClientStatus {
    String duid;
    int lastKeepAlive;
    int maxKeepLive;

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public int getLastKeepAlive() {
        return lastKeepAlive;
    }

    public void setLastKeepAlive(int lastKeepAlive) {
        this.lastKeepAlive = lastKeepAlive;
    }

    public int getMaxKeepLive() {
        return maxKeepLive;
    }

    public void setMaxKeepLive(int maxKeepLive) {
        this.maxKeepLive = maxKeepLive;
    }
}
