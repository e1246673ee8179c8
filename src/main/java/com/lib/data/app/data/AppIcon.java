package com.lib.data.app.data;

/**
 * Icon of one package. img is a URL or a "data:image/...;base64," string.
 */
public class AppIcon {

    private String packageId;
    private String img;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
