/*
 * Fragment base that reports visibility from resume and pause. onVisible gets true on the first
 * resume of each view and false after that, and onInVisible runs on every pause.
 */
package com.lib.core;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public abstract class LazyFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<B, VM> {
    private boolean isFirstLoad = true;

    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment's resume is skipped and keeps the first-load flag. Hide and show calls
        // alone trigger nothing here.
        if (!isHidden()) {
            onVisible(isFirstLoad);
            isFirstLoad = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onInVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstLoad = true;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
    }

    public abstract void onVisible(boolean isFirstLoad);

    public abstract void onInVisible();
}
