/*
 * Service that supplies a map of parameters shared across HTTP requests.
 */
package com.lib.service.api;

import com.lib.service.core.IBaseService;

import java.util.Map;

public interface IHttpCommonParamApi extends IBaseService {

    Map<String, String> getRequestCommonParams();
}
