/*
 * Singleton no-argument function object for Kotlin lazy; each invoke returns a fresh NovelFragment
 * from its newInstance factory, and NovelActivity's lazy holder calls it once per activity.
 */
package com.norvivel.zysx.ui.novel;

import com.mob.novelsdk.NovelFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NovelFragmentProvider extends Lambda<NovelFragment> implements Function0<NovelFragment> {
        public static final NovelFragmentProvider INSTANCE = new NovelFragmentProvider();

        public NovelFragmentProvider() {
            super(0);
        }

        @Override
        public final NovelFragment invoke() {
            return NovelFragment.newInstance();
        }
    }
