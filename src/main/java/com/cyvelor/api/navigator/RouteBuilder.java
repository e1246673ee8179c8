package com.cyvelor.api.navigator;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * 主要功能: 路由的建造者，根据路由表
 * <p>
 * 路由初始化 或者获取
 */
public class RouteBuilder {
    /*上下文*/
    private final Context mContext;
    /*路由*/
    private final String mRoute;
    /*bundle数据*/
    private final Bundle mBundle;
    /*跳转的请求码*/
    private int mRequestCode = -1;
    /*路由标记*/
    private int mFlags;
    /*路由行为*/
    private String mAction;
    /*路由跳转操作导航*/
    private INavigator mNavigation;

    /**
     * Each builder gets its own Bundle and Navigator. The context type decides whether NEW_TASK is
     * added and whether a request code can be used.
     */
    public RouteBuilder(Context context, String route) {
        this.mContext = context;
        this.mRoute = route;

        this.mBundle = new Bundle();
        this.mNavigation = new Navigator();
    }

    /**
     * 添加请求码
     *
     * @param requestCode
     * @return
     */
    public RouteBuilder requestCode(int requestCode) {
        // A value of 0 or more makes Navigator call startActivityForResult, which works only with
        // an Activity context.
        this.mRequestCode = requestCode;
        return this;
    }

    /**
     * 添加 Intent Flags
     *
     * @param flags
     * @return
     */
    public RouteBuilder flags(int flags) {
        // The default 0 leaves the intent's flags as Navigator set them.
        this.mFlags = flags;
        return this;
    }

    /**
     * 设置路由行为
     *
     * @param action
     * @return
     */
    public RouteBuilder action(String action) {
        this.mAction = action;
        return this;
    }

    /**
     * 绑定字符串数据
     *
     * @param key
     * @param value
     * @return
     */
    public RouteBuilder withString(String key, String value) {
        // The with* methods share one Bundle, so reusing a key replaces the earlier value,
        // whatever its type.
        mBundle.putString(key, value);
        return this;
    }

    /**
     * 绑定整数数据
     *
     * @param key
     * @param value
     * @return
     */
    public RouteBuilder withInt(String key, int value) {
        mBundle.putInt(key, value);
        return this;
    }

    /**
     * Inserts an Serializable value into the mapping of this Bundle
     *
     * @param key   Key
     * @param value Value
     * @return current
     */
    public RouteBuilder withSerializable(String key, @Nullable Serializable value) {
        mBundle.putSerializable(key, value);
        return this;
    }

    /**
     * Inserts a Parcelable value into the mapping of this Bundle
     *
     * @param key   Key
     * @param value Value
     * @return current
     */
    public RouteBuilder withParcelable(String key, @Nullable Parcelable value) {
        mBundle.putParcelable(key, value);
        return this;
    }

    public Context getContext() {
        return mContext;
    }

    public String getRoute() {
        return mRoute;
    }

    public Bundle getBundle() {
        return mBundle;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public int getFlags() {
        return mFlags;
    }

    public String getAction() {
        return mAction;
    }


    /**
     * Nothing is launched before this call; the setters above only record values.
     */
    public void go() {
        mNavigation.go(this);
    }

}
