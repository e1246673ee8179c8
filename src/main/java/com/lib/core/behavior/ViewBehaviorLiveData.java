/*
 * A plain MutableLiveData subclass that gives view events a type of their own.
 */
package com.lib.core.behavior;

import androidx.lifecycle.MutableLiveData;

public class ViewBehaviorLiveData<T> extends MutableLiveData<T> {

    public ViewBehaviorLiveData() {
        super();
    }
}
