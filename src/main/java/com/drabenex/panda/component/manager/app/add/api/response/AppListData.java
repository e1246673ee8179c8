/*
 * Serializable bean for the app-list answer: a list of AppBean entries, each holding a package id,
 * a display name and a category name.
 */
package com.drabenex.panda.component.manager.app.add.api.response;

import java.io.Serializable;
import java.util.List;

/**
 * 获取APP列表: the data of the answer, the child device's apps.
 */
public class AppListData implements Serializable {
    private List<AppBean> apps;

    public List<AppBean> getApps() {
        return apps;
    }

    public static class AppBean implements Serializable {
        /**
         * Package id; packageName is the label shown.
         */
        private String packageId;
        private String packageName;
        private String categoryName;

        public String getPackageId() {
            return packageId;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getCategoryName() {
            return categoryName;
        }

        /**
         * This is the only setter, so category is the one field callers can change on an entry
         * after it is built.
         */
        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
