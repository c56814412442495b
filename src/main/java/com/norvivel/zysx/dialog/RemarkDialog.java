/*
 * Collects a free-text remark in a centered dialog and hands the trimmed text to a caller-supplied
 * function on confirm. show and Companion.show create the fragment, store the function and add it
 * through a transaction. onCreateView stores the binding before onViewCreated wires the buttons
 * through it. onStart sets the window's width, centering and cancel rules. The function is held
 * only in memory and is absent in a fragment the system recreates.
 */
package com.norvivel.zysx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.bolan.android.international.R;
import com.norvivel.zysx.databinding.DialogRemarkBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.text.StringsKt;

import app.core.ToastUtils;
import util.DensityUtil;

public final class RemarkDialog extends DialogFragment {

    public static final Companion Companion = new Companion();

    public DialogRemarkBinding binding;

    /**
     * May be null; confirming then only closes the dialog.
     */
    private Function1<? super String, Unit> listener;

    private void initListener() {
        getBinding().tvSure.setOnClickListener(view -> {
            // The trimmed text is passed on as is. There is no empty check here, so an empty
            // remark still reaches the listener.
            String content = StringsKt.trim(getBinding().etRemark.getText().toString()).toString();
            // StringsKt.trim strips whitespace at both ends, e.g. "  note " becomes "note", and
            // input of only spaces becomes an empty string.
            Function1<? super String, Unit> callback = this.listener;
            if (callback != null) {
                callback.invoke(content);
            }
            dismissAllowingStateLoss();
        });

        // Cancel closes without calling the listener, the same outcome as the back key.
        getBinding().tvCancel.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
    }

    public final DialogRemarkBinding getBinding() {
        return binding;
    }

    public final void setBinding(DialogRemarkBinding binding) {
        this.binding = binding;
    }

    /**
     * Any function taking a supertype of String also takes a String, so the cast lets callers
     * invoke it with plain String.
     */
    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getListener() {
        return (Function1<String, Unit>) listener;
    }

    public final void setListener(Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the style must be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public LinearLayout onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogRemarkBinding dialogBinding = DialogRemarkBinding.inflate(layoutInflater, viewGroup, false);
        setBinding(dialogBinding);
        return dialogBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                layoutParams.width = ToastUtils.screenWidth() - DensityUtil.dp2px(86);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            dialog.setCancelable(true);
            // The back key closes the dialog, but taps outside are ignored, so a typed remark is
            // not lost to a stray tap.
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Static entry point so Java callers need not go through the Companion field.
     */
    public static DialogFragment show(FragmentActivity fragmentActivity, Function1<? super String, Unit> block) {
        return Companion.show(fragmentActivity, block);
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Each call adds a new instance tagged with the class's simple name; allowing state loss
         * means the add may be dropped if the activity already saved its state.
         */
        public final DialogFragment show(FragmentActivity fragmentActivity, Function1<? super String, Unit> block) {
            RemarkDialog dialog = new RemarkDialog();
            dialog.setListener(block);
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            beginTransaction.add(dialog, RemarkDialog.class.getSimpleName());
            beginTransaction.commitAllowingStateLoss();
            return dialog;
        }

    }
}
