/*
 * Serializable holder for the QR code endpoint's body: an image value plus a nested bean with the
 * join key, mobile number and fgid. Because it is Serializable, it can be put into an Intent or
 * Bundle.
 */
package com.drabenex.panda.component.account.view.binddevice.api.response;

import java.io.Serializable;

public class QRCodeData implements Serializable {
    /**
     * The fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 6940646287586858046L;
    private String qrImg;
    private QrInfoBean qrInfo;

    public String getQrImg() {
        return qrImg;
    }

    public void setQrImg(String qrImg) {
        this.qrImg = qrImg;
    }

    public QrInfoBean getQrInfo() {
        return qrInfo;
    }

    public void setQrInfo(QrInfoBean qrInfo) {
        this.qrInfo = qrInfo;
    }

    /**
     * The nested bean declares no serialVersionUID, so the JVM computes one from its structure.
     */
    public static class QrInfoBean implements Serializable {
        private String joinKey;
        private String mobileNumber;
        private String fgid;

        public String getJoinKey() {
            return joinKey;
        }

        public void setJoinKey(String joinKey) {
            this.joinKey = joinKey;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public String getFgid() {
            return fgid;
        }

        public void setFgid(String fgid) {
            this.fgid = fgid;
        }
    }
}
