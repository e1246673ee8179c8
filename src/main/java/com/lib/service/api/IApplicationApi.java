/*
 * Service that hands out the Android Application object and can be looked up through Servicer.
 */
package com.lib.service.api;

import android.app.Application;

import com.lib.service.core.IBaseService;

public interface IApplicationApi extends IBaseService {

     Application getApplication();

}
