/*
 * Shows a small fixed-size loading box whose cancel behaviour comes from a Builder. Builder.show
 * creates the fragment, hands it the builder itself and adds it through a transaction, and onStart
 * later reads the builder's two flags. The builder is held by reference, not copied, so flags
 * changed before onStart still take effect.
 */
package com.norvivel.zysx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bolan.android.international.R;
import com.norvivel.zysx.databinding.DialogLoadingBinding;

import util.DensityUtil;

/**
 * 加载中弹框
 */
public final class LoadingDialog extends DialogFragment {

    /**
     * Set only through Builder.show; a fragment the framework recreates is built without it.
     */
    public Builder builder;

    public final Builder getBuilder() {
        return builder;
    }

    public final void setBuilder(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
        // Without a builder there are no flags to read, so the dialog closes itself straight away.
        if (builder == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public LinearLayout onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with no parent; the window size set in onStart fixes the dimensions.
        DialogLoadingBinding dialogBinding = DialogLoadingBinding.inflate(layoutInflater);
        return dialogBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // 70 by 70 as converted by DensityUtil.dp2px, whatever the screen size.
                layoutParams.width = DensityUtil.dp2px(70);
                layoutParams.height = DensityUtil.dp2px(70);
                window.setAttributes(layoutParams);
            }
            dialog.setCancelable(getBuilder().getCancelable());
            dialog.setCanceledOnTouchOutside(getBuilder().getCanceledOnTouchOutside());
        }
    }

    public static final class Builder {

        public final FragmentActivity activity;
        public boolean cancelable;
        public boolean canceledOnTouchOutside;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
            // Defaults: the back key cancels, while taps outside do not, because
            // canceledOnTouchOutside keeps Java's default of false.
            this.cancelable = true;
        }

        public final LoadingDialog show() {
            LoadingDialog dialog = new LoadingDialog();
            dialog.setBuilder(this);
            FragmentTransaction beginTransaction = this.activity.getSupportFragmentManager().beginTransaction();
            beginTransaction.add(dialog, LoadingDialog.class.getSimpleName());
            beginTransaction.commitAllowingStateLoss();
            return dialog;
        }

        public final boolean getCancelable() {
            return this.cancelable;
        }

        public final boolean getCanceledOnTouchOutside() {
            return this.canceledOnTouchOutside;
        }

        public final FragmentActivity getActivity() {
            return this.activity;
        }
    }
}
