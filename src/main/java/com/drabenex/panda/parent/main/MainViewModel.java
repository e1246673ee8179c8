/*
 * View model for MainActivity. The constructor passes the Application to BaseViewModel, and
 * createModel returns a new MainModel on each call, the model type this view model is bound to.
 */
package com.drabenex.panda.parent.main;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;

public class MainViewModel extends BaseViewModel<MainModel, ViewBehaviorEvent> implements IMainViewModel {
    private final String TAG = getClass().getSimpleName();

    public MainViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public MainModel createModel() {
        return new MainModel();
    }
}
