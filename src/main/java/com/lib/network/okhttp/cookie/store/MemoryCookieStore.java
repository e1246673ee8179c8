/*
 * Keeps cookies in memory, grouped by URL host, so every path and port on one host shares a single
 * list. add replaces stored cookies that share a name with an incoming one and appends the
 * incoming list. get returns the live per-host list and creates and stores an empty one on first
 * lookup. getCookies flattens the lists of all hosts into a new list.
 */
package com.lib.network.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore
{
    /**
     * Maps a host string to the list of cookies held for that host.
     */
    private final HashMap<String, List<Cookie>> allCookies = new HashMap<>();

    @Override
    public void add(HttpUrl url, List<Cookie> cookies)
    {
        // Example: the stored list is [a=1, b=2] and [a=3] arrives, so a=1 is dropped and the
        // stored list becomes [b=2, a=3].
        List<Cookie> oldCookies = allCookies.get(url.host());
        String cookieName = null;
        String oldCookie = null;

        if (oldCookies != null)
        {
            // drop stored cookies that share a name with a new one
            for (Iterator<Cookie> itNewCookie = cookies.iterator(); itNewCookie.hasNext(); )
            {
                cookieName = itNewCookie.next().name();
                for (Iterator<Cookie> itOldCookie = oldCookies.iterator(); itOldCookie.hasNext(); )
                {
                    oldCookie = itOldCookie.next().name();
                    // Null names never match and are skipped.
                    if (cookieName == null || oldCookie == null) continue;
                    if (cookieName.equals(oldCookie))
                    {
                        itOldCookie.remove();
                    }
                }
            }
            oldCookies.addAll(cookies);
        } else
        {
            // The caller's list object itself becomes the stored list, and later add calls for
            // this host call addAll on it.
            allCookies.put(url.host(), cookies);
        }
    }

    @Override
    public List<Cookie> get(HttpUrl url)
    {
        // The returned list is the stored one, so callers who modify it change the store.
        List<Cookie> cookies = allCookies.get(url.host());
        if (cookies == null)
        {
            cookies = new ArrayList<Cookie>();
            allCookies.put(url.host(), cookies);
        }
        return cookies;
    }

    @Override
    public boolean removeAll()
    {
        allCookies.clear();
        return true;
    }

    @Override
    public List<Cookie> getCookies()
    {
        // A fresh list is built on each call, so changing it does not touch the per-host lists.
        List<Cookie> cookies = new ArrayList<Cookie>();
        Iterator<String> iterator = allCookies.keySet().iterator();
        while (iterator.hasNext())
        {
            cookies.addAll(allCookies.get(iterator.next()));
        }
        return cookies;
    }

    @Override
    public boolean remove(HttpUrl url, Cookie cookie)
    {
        List<Cookie> cookies = allCookies.get(url.host());
        if (cookie != null && cookies != null)
        {
            // Matching relies on Cookie.equals. The method returns false when the cookie is null
            // or the host has no list.
            return cookies.remove(cookie);
        }
        return false;
    }
}
