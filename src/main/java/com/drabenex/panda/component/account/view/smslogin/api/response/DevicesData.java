/*
 * Response for the group lookup. It extends the login result with a list of groups, each holding
 * its devices, plus a maximum group number and an ad entry. The nested device bean adapts raw
 * server strings to the IDevice interface: it picks the display name, maps the type string to a
 * DeviceType and defaults the fake flag.
 */
package com.drabenex.panda.component.account.view.smslogin.api.response;

import android.text.TextUtils;

import com.lib.service.common.DeviceType;
import com.lib.service.common.IAdInfoBean;
import com.lib.service.common.IDevice;

import java.io.Serializable;
import java.util.List;

/**
 * Inherits phone, ptoken, puid, fgid and purchase count from LoginData, so one object carries both
 * the login fields and the group fields.
 */
public class DevicesData extends LoginData implements Serializable {

    private static final long serialVersionUID = -3725665182831178990L;
    /**
     * This field is not initialized here, so it stays null unless it is set.
     */
    private List<GroupInfoBean> groupInfo;
    private int maxGroupNumber;
    private DevicesData.AdInfoBean adInfo;

    public List<GroupInfoBean> getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(List<GroupInfoBean> groupInfo) {
        this.groupInfo = groupInfo;
    }

    public int getMaxGroupNumber() {
        return maxGroupNumber;
    }

    public void setMaxGroupNumber(int maxGroupNumber) {
        this.maxGroupNumber = maxGroupNumber;
    }

    public AdInfoBean getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfoBean adInfo) {
        this.adInfo = adInfo;
    }

    /**
     * Implements IAdInfoBean, so shared code can read the image and link through that interface.
     */
    public static class AdInfoBean implements Serializable, IAdInfoBean {

        private static final long serialVersionUID = 5070900079924121144L;
        private String img;
        private String href;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }

    }

    /**
     * One group of devices. The fgid and puid here belong to each group and are separate from the
     * same-named fields inherited by DevicesData.
     */
    public static class GroupInfoBean implements Serializable {

        private static final long serialVersionUID = -32850925586866017L;
        private String fgid;
        private String puid;
        private String serviceTime;
        private List<DeviceListBean> deviceList;

        public String getFgid() {
            return fgid;
        }

        public void setFgid(String fgid) {
            this.fgid = fgid;
        }

        public String getPuid() {
            return puid;
        }

        public void setPuid(String puid) {
            this.puid = puid;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public List<DeviceListBean> getDeviceList() {
            return deviceList;
        }

        public void setDeviceList(List<DeviceListBean> deviceList) {
            this.deviceList = deviceList;
        }

        public static class DeviceListBean implements IDevice, Serializable {

            private static final long serialVersionUID = -4766068337363228279L;
            private String duid;
            private String devName;
            private String devRemark;
            private String devType;
            /**
             * Boxed so that an unset value stays null; isFake reads null as false.
             */
            private Boolean fake;

            public void setDevType(String devType) {
                this.devType = devType;
            }

            public void setFake(Boolean fake) {
                this.fake = fake;
            }

            public String getDuid() {
                return duid;
            }

            public void setDuid(String duid) {
                this.duid = duid;
            }

            /**
             * Prefers the remark over the device name. For example, remark "Kitchen tablet" with
             * name "Pixel" returns "Kitchen tablet". A null or empty remark returns the name,
             * which may itself be null.
             */
            public String getDevName() {
                if (!TextUtils.isEmpty(devRemark)) {
                    return devRemark;
                } else {
                    return devName;
                }
            }

            @Override
            public String getDevTypeStr() {
                return devType;
            }

            @Override
            public DeviceType getDeviceType() {
                // Matching is exact and case sensitive: "android" gives ANDROID and "ios" gives
                // IOS, while "Android", "iPhone", an empty string or null give OTHER.
                // TextUtils.isEmpty catches null before equals is called.
                if (TextUtils.isEmpty(devType)) {
                    return DeviceType.OTHER;
                } else if (devType.equals("android")) {
                    return DeviceType.ANDROID;
                } else if (devType.equals("ios")) {
                    return DeviceType.IOS;
                }
                return DeviceType.OTHER;
            }

            @Override
            public boolean isFake() {
                // Unboxing a null Boolean would throw, so null is returned as false.
                if (fake != null) {
                    return fake;
                }
                return false;
            }

            public void setDevName(String devName) {
                this.devName = devName;
            }

            public String getDevRemark() {
                return devRemark;
            }

            public void setDevRemark(String devRemark) {
                this.devRemark = devRemark;
            }
        }
    }
}
