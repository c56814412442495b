/*
 * Searches stores by name. Pressing the keyboard's search action hides the keyboard and runs
 * search, which trims the text and shows a toast when nothing is left. Otherwise search attaches
 * the single StoreFeedsFragment to container the first time only. It then publishes the keyword
 * through keywordLiveData. The keyword goes out only through that LiveData, which is exposed by
 * getKeywordLiveData; the fragment is never handed the keyword directly.
 */
package com.norvivel.zysx.ui.store.search;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bolan.android.international.R;
import com.norvivel.zysx.base.BaseActivity;
import com.norvivel.zysx.bean.TitleBean;
import com.norvivel.zysx.databinding.ActivityStoreSearchBinding;
import com.norvivel.zysx.ui.store.StoreFeedsFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.ToastUtils;
import ext.ViewExtensions;

@Route(path = "/app/storeSearch")
public final class StoreSearchActivity extends BaseActivity {
    /**
     * This lazy gives one fragment instance per activity, and every search reuses it. After a
     * recreate it is the fragment the fragment manager restored.
     */
    private final Lazy fragmentDelegate = LazyKt.lazy(() -> {
        // The lazy first runs from search, after onCreate, so any fragment restored into container
        // is found and reused instead of being added a second time.
        StoreFeedsFragment restored = (StoreFeedsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        return restored != null ? restored : StoreFeedsFragmentFactory.INSTANCE.invoke();
    });

    /**
     * Holds the latest non-empty trimmed keyword; set only from search, on the main thread, as
     * setValue requires.
     */
    private final MutableLiveData<String> keywordLiveData = new MutableLiveData<>();

    public ActivityStoreSearchBinding binding;

    private final StoreFeedsFragment getFragment() {
        return (StoreFeedsFragment) fragmentDelegate.getValue();
    }

    private final void initListener() {
        getBinding().etName
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                        // Only the search action is consumed; returning false for other actions
                        // leaves them to the default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            ViewExtensions.hideKeyboard(StoreSearchActivity.this);
                            StoreSearchActivity.this.search();
                            return true;
                        }
                        return false;
                    }
                });
    }

    private final void search() {
        // Trims surrounding whitespace, so "  Cafe  " searches for "Cafe", and input made only of
        // spaces counts as empty.
        String keyword = StringsKt.trim(
                getBinding().etName.getText().toString()).toString();
        if (keyword.isEmpty()) {
            ToastUtils.show(R.string.please_input_store_name);
            return;
        }
        // Repeated searches reuse the attached fragment, and the isAdded check stops a second add.
        // commitNowAllowingStateLoss runs the add synchronously, so the fragment is attached
        // before the keyword is published.
        if (!getFragment().isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, getFragment()).commitNowAllowingStateLoss();
        }
        getKeywordLiveData().setValue(keyword);
    }

    public final ActivityStoreSearchBinding getBinding() {
        return this.binding;
    }

    public final MutableLiveData<String> getKeywordLiveData() {
        return this.keywordLiveData;
    }

    @Override
    public TitleBean initTitle() {
        return new TitleBean(R.string.title_store_search, 0, 0, 0, false, 30, null);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityStoreSearchBinding activityStoreSearchBinding = ActivityStoreSearchBinding.inflate(
                this.getLayoutInflater(), this.getDecorView(), false);
        Intrinsics.checkNotNullExpressionValue(activityStoreSearchBinding, "inflate(layoutInflater, decorView, false)");
        this.setBinding(activityStoreSearchBinding);
        LinearLayout root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        this.setContentView(root);
        // No fragment is attached here; the result area stays empty until the first non-empty
        // search.
        this.initListener();
    }

    public final void setBinding(ActivityStoreSearchBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }
}
