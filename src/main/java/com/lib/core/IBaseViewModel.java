/*
 * Marker interface that makes a view model a LifecycleObserver; BaseModel bounds its type
 * parameter by it.
 */
package com.lib.core;

import androidx.lifecycle.LifecycleObserver;

public interface IBaseViewModel extends LifecycleObserver {
}
