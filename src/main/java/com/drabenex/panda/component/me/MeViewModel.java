/*
 * View model for the Me fragment; it adds nothing beyond its base and passes the Application up.
 */
package com.drabenex.panda.component.me;

import android.app.Application;

import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;

public class MeViewModel extends BaseViewModel<MeModel, ViewBehaviorEvent> implements MeContract.IViewModel {
    public MeViewModel(Application application) {
        super(application);
    }
}
