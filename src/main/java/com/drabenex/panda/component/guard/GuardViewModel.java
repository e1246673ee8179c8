/*
 * View model for GuardFragment. It only passes the Application to BaseViewModel and adds no state
 * or behaviour.
 */
package com.drabenex.panda.component.guard;

import android.app.Application;

import com.lib.core.BaseViewModel;
import com.lib.core.behavior.ViewBehaviorEvent;

public class GuardViewModel extends BaseViewModel<GuardModel, ViewBehaviorEvent> implements GuardContract.IViewModel {
	public GuardViewModel(Application application) {
		super(application);
	}
}
