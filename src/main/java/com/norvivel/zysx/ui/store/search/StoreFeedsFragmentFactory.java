/*
 * A Kotlin Function0 singleton whose invoke returns a new StoreFeedsFragment on every call;
 * StoreSearchActivity calls it only when the fragment manager holds no restored fragment.
 */
package com.norvivel.zysx.ui.store.search;

import com.norvivel.zysx.ui.store.StoreFeedsFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the search results fragment on first use.
 */
public final class StoreFeedsFragmentFactory extends Lambda<StoreFeedsFragment> implements Function0<StoreFeedsFragment> {
    public static final StoreFeedsFragmentFactory INSTANCE = new StoreFeedsFragmentFactory();

    public StoreFeedsFragmentFactory() {
       // Arity 0 matches Function0's no-argument invoke.
       super(0);
    }

    public final StoreFeedsFragment invoke() {
       return new StoreFeedsFragment();
    }
}
