/*
 * Exposes the CookieStore an implementer uses, so callers can read or clear its cookies.
 */
package com.lib.network.okhttp.cookie.store;

public interface HasCookieStore
{
    CookieStore getCookieStore();
}
