/*
 * Shows a six-page onboarding pager and then hands over to the main screen. onCreate inflates the
 * view binding, builds the page fragments, wires the pager to the page indicator and only then
 * attaches the button listeners. The pager setup reads the fragment list, so the list must be
 * filled first. Swiping moves the indicator and, on the last page, swaps the indicator for the
 * start button. Both the skip text and the start button call next, which opens MainActivity and
 * finishes this activity.
 */
package com.norvivel.zysx.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.databinding.ActivityWelcomeBinding;
import com.norvivel.zysx.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import app.core.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public final class WelcomeActivity extends BaseActivity {
    /**
     * Holds the page fragments in display order. The adapter and the indicator count both read it,
     * so it is filled once in onCreate before initView runs.
     */
    private final List<Fragment> fragments = new ArrayList();
    public ActivityWelcomeBinding binding;

    /**
     * Each page gets a title string, a description string and an image, all passed as resource ids
     * that WelcomeFragment stores in its arguments.
     */
    private final void initFragments() {
        List<Fragment> fragments = this.fragments;
        WelcomeFragment.WelcomeFragmentFactory factory = WelcomeFragment.Companion;
        fragments.add(factory.newInstance(R.string.welcome_title_1, R.string.welcome_desc_1, R.mipmap.ic_welcome_1));
        fragments.add(factory.newInstance(R.string.welcome_title_2, R.string.welcome_desc_2, R.mipmap.ic_welcome_2));
        fragments.add(factory.newInstance(R.string.welcome_title_3, R.string.welcome_desc_3, R.mipmap.ic_welcome_3));
        fragments.add(factory.newInstance(R.string.welcome_title_4, R.string.welcome_desc_4, R.mipmap.ic_welcome_4));
        fragments.add(factory.newInstance(R.string.welcome_title_5, R.string.welcome_desc_5, R.mipmap.ic_welcome_5));
        fragments.add(factory.newInstance(R.string.welcome_title_6, R.string.welcome_desc_6, R.mipmap.ic_welcome_6));
    }

    private static final void onExperienceNowClick(WelcomeActivity welcomeActivity, View view) {
        Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
        welcomeActivity.next();
    }

    private static final void onSkipClick(WelcomeActivity welcomeActivity, View view) {
        Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
        welcomeActivity.next();
    }

    private final void initView() {
        // The indicator count comes from the list built by initFragments, six here. Calling
        // initView before initFragments would give it zero pages.
        getBinding().indicator.setCount(this.fragments.size());
        getBinding().viewPager2.setAdapter(new FragmentStateAdapter(this) {
            public Fragment createFragment(int position) {
                // Returns the prebuilt instance rather than creating a new one, so each position
                // maps to the fragment made in initFragments.
                return fragments.get(position);
            }

            public int getItemCount() {
                return fragments.size();
            }
        });
        // ViewPager2's first child is its inner RecyclerView. OVER_SCROLL_NEVER removes the edge
        // glow on the first and last page.
        View childAt = getBinding().viewPager2.getChildAt(0);
        childAt.setOverScrollMode(View.OVER_SCROLL_NEVER);
        getBinding().viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                getBinding().indicator.setCurrentPosition(position);
                // With six pages only index 5 counts as last. There the indicator is hidden and the
                // start button is shown. Swiping back reverses both.
                boolean isLast = position == fragments.size() - 1;
                getBinding().indicator.setVisibility(isLast ? View.GONE : View.VISIBLE);
                getBinding().btnExperienceNow.setVisibility(isLast ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * finish removes this activity from the back stack, so pressing back in MainActivity does not
     * return to the onboarding pages.
     */
    private final void next() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Throws if read before setBinding has run in onCreate, so the null return after the throw is
     * never reached.
     */
    public final ActivityWelcomeBinding getBinding() {
        ActivityWelcomeBinding activityWelcomeBinding = this.binding;
        if (activityWelcomeBinding != null) {
            return activityWelcomeBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final List<Fragment> getFragments() {
        return this.fragments;
    }

    /**
     * The binding is inflated without attaching to the decor view and then set as the content
     * view. It must be stored before any of the init methods call getBinding.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityWelcomeBinding inflate = ActivityWelcomeBinding.inflate(getLayoutInflater(), getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, decorView, false)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        StatusBarHelper.instance.enableDisplayCutout(this);
        initFragments();
        initView();
        initListener();
    }

    public final void setBinding(ActivityWelcomeBinding activityWelcomeBinding) {
        Intrinsics.checkNotNullParameter(activityWelcomeBinding, "<set-?>");
        this.binding = activityWelcomeBinding;
    }

    /**
     * Both listeners lead to next, so the start button and the skip text end the onboarding in the
     * same way.
     */
    private final void initListener() {
        getBinding().btnExperienceNow.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                WelcomeActivity.onExperienceNowClick(WelcomeActivity.this, view);
            }
        });
        getBinding().tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                WelcomeActivity.onSkipClick(WelcomeActivity.this, view);
            }
        });
    }
}
