package com.lib.network.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {

    void add(HttpUrl uri, List<Cookie> cookie);

    /**
     * Returns the cookies kept for the given URL.
     */
    List<Cookie> get(HttpUrl uri);

    // Remove all cookies from the store
    boolean removeAll();

    // Gets a list of Cookies stored
    List<Cookie> getCookies();

    //Remove a Cookie correspond to the given the URI from the store
    boolean remove(HttpUrl uri, Cookie cookie);
}
