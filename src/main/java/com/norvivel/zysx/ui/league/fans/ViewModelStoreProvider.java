/*
 * Supplies the activity's ViewModelStore when invoked; paired with ViewModelFactoryProvider in
 * LeagueActivity's ViewModelLazy, it scopes the view model to that activity.
 */
package com.norvivel.zysx.ui.league.fans;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read at call time, so it must not be invoked before the activity is attached to its
        // application.
        return this.activity.getViewModelStore();
    }
}
