/*
 * Factory that hands the one view model given at construction to ViewModelProvider for any
 * requested class. The cast is unchecked, so a mismatched class fails only where the caller uses
 * the result.
 */
package com.lib.core;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final BaseViewModel mViewModel;

    public ViewModelFactory(BaseViewModel viewModel) {
        mViewModel = viewModel;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) mViewModel;
    }
}
