/*
 * View model for the supervise fragment, pairing SuperviseModel with ViewBehaviorEvent. It only
 * passes the application to BaseViewModel.
 */
package com.drabenex.panda.component.supervise;

import android.app.Application;

import androidx.annotation.NonNull;

import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;

public class SuperviseViewModel extends BaseViewModel<SuperviseModel, ViewBehaviorEvent> implements SuperviseContract.IViewModel {

    public SuperviseViewModel(@NonNull Application application) {
        super(application);
    }
}
