/*
 * Reuses the url, tag, params, headers and id that GetBuilder collects, but builds an OtherRequest
 * with method HEAD and no body into a RequestCall.
 */
package com.lib.network.okhttp.builder;

import com.lib.network.okhttp.request.OtherRequest;
import com.lib.network.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }


}
