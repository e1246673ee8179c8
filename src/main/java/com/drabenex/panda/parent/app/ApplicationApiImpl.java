/*
 * Returns the Application it was constructed with, and PandaApplication registers it with Servicer
 * under IApplicationApi.
 */
package com.drabenex.panda.parent.app;

import android.app.Application;

import com.lib.service.api.IApplicationApi;

public class ApplicationApiImpl implements IApplicationApi {
    private Application mApplication;

    public ApplicationApiImpl(Application application) {
        mApplication = application;
    }

    @Override
    public Application getApplication() {
        return mApplication;
    }
}
