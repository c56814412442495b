package com.norvivel.zysx.ui.league.fans;

import h8.Function0;

import i8.Lambda;

/**
 * Supplies the single LeagueFeedsFragment that LeagueActivity creates lazily and filters.
 */
public final class LeagueFragmentFactory extends Lambda implements Function0<LeagueFeedsFragment> {
    public static final LeagueFragmentFactory INSTANCE = new LeagueFragmentFactory();

    public LeagueFragmentFactory() {
        super(0);
    }

    @Override
    public final LeagueFeedsFragment invoke() {
        return new LeagueFeedsFragment();
    }
}
