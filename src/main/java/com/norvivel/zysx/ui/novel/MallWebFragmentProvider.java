/*
 * Kotlin no-argument function object whose invoke builds the mall WebFragment for a fixed store
 * address with three fixed flags; MallFragment's lazy holder calls it once per fragment.
 */
package com.norvivel.zysx.ui.novel;

import com.norvivel.zysx.ui.web.WebFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MallWebFragmentProvider extends Lambda<WebFragment> implements Function0<WebFragment> {
        public static final MallWebFragmentProvider INSTANCE = new MallWebFragmentProvider();

        public MallWebFragmentProvider() {
            super(0);
        }

        @Override
        public final WebFragment invoke() {
            return WebFragment.Companion.create("https://store.example", true, true, false);
        }
    }
