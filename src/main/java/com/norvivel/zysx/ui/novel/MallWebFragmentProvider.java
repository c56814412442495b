package com.norvivel.zysx.ui.novel;

import com.norvivel.zysx.ui.web.WebFragment;

import h8.Function0;

import i8.Lambda;

public final class MallWebFragmentProvider extends Lambda<WebFragment> implements Function0<WebFragment> {
        public static final MallWebFragmentProvider INSTANCE = new MallWebFragmentProvider();

        public MallWebFragmentProvider() {
            super(0);
        }

        @Override
        public final WebFragment invoke() {
            return WebFragment.Companion.createDefault$default(WebFragment.Companion, "https://store.example", true, true, false, 8, null);
        }
    }
