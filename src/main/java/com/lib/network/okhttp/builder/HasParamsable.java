/*
 * Lets a request builder take parameters, either as a whole map or one key/value pair at a time.
 */
package com.lib.network.okhttp.builder;

import java.util.Map;

public interface HasParamsable
{
	OkHttpRequestBuilder params(Map<String, String> params);

    OkHttpRequestBuilder addParams(String key, String val);
}
