/*
 * Singleton no-argument function that makes a new LeagueFeedsFragment on each call; LeagueActivity
 * uses it when the container holds no restored fragment.
 */
package com.norvivel.zysx.ui.league.fans;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LeagueFragmentFactory extends Lambda<LeagueFeedsFragment> implements Function0<LeagueFeedsFragment> {
    public static final LeagueFragmentFactory INSTANCE = new LeagueFragmentFactory();

    public LeagueFragmentFactory() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final LeagueFeedsFragment invoke() {
        return new LeagueFeedsFragment();
    }
}
