/*
 * Shows the user's league summary and their fans, with the fan list narrowed live by the phone
 * number typed into the search field. onCreate sets the binding, then sets up the status bar,
 * title and fan fragment, wires the back button and text watcher, asks the activity-scoped view
 * model to load the league data, and observes its LiveData to fill the summary counts. Each edit
 * passes the whole field text to LeagueFeedsFragment.filter, which narrows its last loaded list
 * locally without a new request. setBinding must run before any getBinding call, so it comes first
 * in onCreate.
 */
package com.norvivel.zysx.ui.league.fans;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.LeagueBean;
import com.norvivel.zysx.databinding.ActivityLeagueBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

@Route(path = "/app/league")
public final class LeagueActivity extends BaseActivity {
    /**
     * Set once in onCreate; getBinding throws if it is read before that.
     */
    public ActivityLeagueBinding binding;
    /**
     * Built on first use from the activity's ViewModelStore and default factory, so the same model
     * instance survives configuration changes of this activity.
     */
    private final Lazy leagueViewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(com.norvivel.zysx.viewmodel.LeagueViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));
    /**
     * Created once on first use, so initView and search always work on the same fragment instance.
     * After a recreate it is the fragment the fragment manager restored.
     */
    private final Lazy fragmentLazy = LazyKt.lazy(() -> {
        // Looks in the container first so a fragment the manager restored is reused rather than
        // replaced by a second one.
        LeagueFeedsFragment restored = (LeagueFeedsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        return restored != null ? restored : LeagueFragmentFactory.INSTANCE.invoke();
    });

    private final LeagueFeedsFragment getFragment() {
        return (LeagueFeedsFragment) this.fragmentLazy.getValue();
    }

    private final com.norvivel.zysx.viewmodel.LeagueViewModel getLeagueViewModel() {
        return (com.norvivel.zysx.viewmodel.LeagueViewModel) this.leagueViewModelLazy.getValue();
    }

    /**
     * Only starts the load; the result reaches the screen through the LiveData observed in
     * observeLiveData.
     */
    private final void initData() {
        getLeagueViewModel().getMyLeague();
    }

    private static final void onBackClick(LeagueActivity leagueActivity, View view) {
        leagueActivity.finish();
    }

    /**
     * Light status bar icons need API 23, so older devices keep their default status bar.
     */
    private final void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Transparent status bar with dark icons, content drawn behind it
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private final void initView() {
        getBinding().includeTitle.tvTitle.setText(getString(R.string.title_league));
        // Fills the placeholder with a fixed literal until onMyLeagueLoaded replaces it with the
        // bean's loaded_at value.
        getBinding().tvDescFansStatistics.setText(getString(R.string.desc_fans_statistics_stub, "2021-11-09 05:56:22"));
        // The isAdded check stops a restored fragment being added twice.
        // commitNowAllowingStateLoss adds it synchronously, so it exists before initListener's
        // watcher can call filter.
        if (!getFragment().isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, getFragment()).commitNowAllowingStateLoss();
        }
    }

    /**
     * A null bean is ignored and the previous values stay on screen; each count is shown as its
     * decimal string.
     */
    private static final void onMyLeagueLoaded(LeagueActivity leagueActivity, LeagueBean leagueBean) {
        if (leagueBean != null) {
            leagueActivity.getBinding().tvTotalNumber.setText(String.valueOf(leagueBean.getLeague_users_count()));
            leagueActivity.getBinding().tvActivity.setText(String.valueOf(leagueBean.getLeague_active_num()));
            leagueActivity.getBinding().tvTotalFans.setText(String.valueOf(leagueBean.getFans_count()));
            leagueActivity.getBinding().tvAvailableFans.setText(String.valueOf(leagueBean.getValid_fans_count()));
            leagueActivity.getBinding().tvDescFansStatistics.setText(leagueActivity.getString(R.string.desc_fans_statistics_stub, leagueBean.getLoaded_at()));
        }
    }

    /**
     * Sends the full field text on every call, not just the change; an empty field sends "", which
     * matches every fan in filter.
     */
    private final void search() {
        String phoneNum = getBinding().etPhoneNum.getText().toString();
        getFragment().filter(phoneNum);
    }

    public final ActivityLeagueBinding getBinding() {
        ActivityLeagueBinding activityLeagueBinding = this.binding;
        if (activityLeagueBinding != null) {
            return activityLeagueBinding;
        }
        // Always throws, so the following return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private final void initListener() {
        getBinding().includeTitle.ivBack.setOnClickListener(view -> onBackClick(this, view));
        // afterTextChanged fires after every edit, so filtering runs on each keystroke; the other
        // two callbacks are left empty.
        getBinding().etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                LeagueActivity.this.search();
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }
        });
    }

    private final void observeLiveData() {
        // The observer is tied to the activity's lifecycle, so updates stop once it is destroyed.
        getLeagueViewModel().getMyLeagueLiveData().observe(this, bean -> onMyLeagueLoaded(this, bean));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with the decor view as parent only for layout params and not attached;
        // setContentView attaches the root.
        setBinding(ActivityLeagueBinding.inflate(getLayoutInflater(), getDecorView(), false));
        setContentView(getBinding().getRoot());
        initStatusBar();
        // initView runs before initListener so the fragment is already in place when the watcher
        // first calls search.
        initView();
        initListener();
        initData();
        observeLiveData();
    }

    public final void setBinding(ActivityLeagueBinding activityLeagueBinding) {
        // Rejects null, so binding can only be replaced with a real binding.
        Intrinsics.checkNotNullParameter(activityLeagueBinding, "<set-?>");
        this.binding = activityLeagueBinding;
    }
}
