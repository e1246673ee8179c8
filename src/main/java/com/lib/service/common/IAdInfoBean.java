/*
 * Read-only view of an ad entry: an image string and a link string.
 */
package com.lib.service.common;

public interface IAdInfoBean {

    String getImg();

    String getHref();
}
