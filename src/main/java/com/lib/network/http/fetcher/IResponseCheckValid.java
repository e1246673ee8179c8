/*
 * Hook that inspects a raw response string and returns a string, possibly throwing IOException.
 */
package com.lib.network.http.fetcher;

import java.io.IOException;

public interface IResponseCheckValid {

    //对返回结果的判断拦截器
    String getValid(final String response) throws IOException;
}
