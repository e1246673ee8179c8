package com.lib.data.status.api;

import java.util.List;

/**
 * Response payload of the device status call; clientStatus stays null until set.
 */
public class DeviceStatusResponse {
    private List<ClientStatus> clientStatus;

    public List<ClientStatus> getClientStatus() {
        return clientStatus;
    }

    public void setClientStatus(List<ClientStatus> clientStatus) {
        this.clientStatus = clientStatus;
    }
}
