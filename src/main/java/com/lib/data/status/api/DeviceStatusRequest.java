/*
 * Request body listing the device ids whose status is wanted; the list is stored as given, not
 * copied.
 */
package com.lib.data.status.api;

import java.util.List;

public class DeviceStatusRequest {

    List<String> duids;

    public DeviceStatusRequest(List<String> duids) {
        this.duids = duids;
    }

    public List<String> getDuids() {
        return duids;
    }

    public void setDuids(List<String> duids) {
        this.duids = duids;
    }
}
