package com.norvivel.zysx.ui.league.fans;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import h8.Function0;

import i8.Intrinsics;
import i8.Lambda;

/**
 * Runs on first ViewModel access. getViewModelStore needs the activity attached to its
 * application, which holds from onCreate on.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        Intrinsics.d(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
