/*
 * Home view model created from an Application; it adds no behaviour beyond its base class and the
 * contract interface.
 */
package com.drabenex.panda.component.home;

import android.app.Application;

import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.data.IDataManager;

public class HomeViewModel extends BaseViewModel<HomeModel, ViewBehaviorEvent> implements HomeContract.IViewModel {
    private IDataManager mDataManager;

    public HomeViewModel(Application application) {
        super(application);
    }

}
