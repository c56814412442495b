/*
 * Shows a centered dialog where the user types a label, with a live counter tracking its length.
 * Confirming hands non-empty text to a caller-supplied function and then closes the dialog.
 * Companion.show creates the fragment, stores the function through setListener and adds it with a
 * transaction. The framework then runs onCreate (style), onCreateView (stores the binding),
 * onViewCreated (wires the buttons and the watcher through that binding) and onStart (window size
 * and cancel flags). The function lives only in a field, so a fragment the system recreates has
 * none.
 */
package com.norvivel.zysx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.norvivel.zysx.databinding.DialogLabelBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import util.DensityUtil;
import app.core.ToastUtils;

/**
 * 修改标签
 */
public final class LabelDialog extends DialogFragment {

    /**
     * Only feeds the counter text; this class does not cut or reject longer input.
     */
    private static final int MAX_LENGTH = 5;
    public static final Companion Companion = new Companion();

    public DialogLabelBinding binding;
    /**
     * Called from sure() with the entered text; when null, confirming just closes the dialog.
     */
    private Function1<? super String, Unit> listener;

    private final void initListener() {
        getBinding().btnSure.setOnClickListener(view -> {
            sure();
        });

        getBinding().btnCancel.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });

        getBinding().etLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: the current length and MAX_LENGTH fill the two arguments
                // of R.string.slash, e.g. typing "abc" passes 3 and 5.
                int length = String.valueOf(s).length();
                getBinding().tvNumber.setText(getString(R.string.slash, length, MAX_LENGTH));
            }
        });
    }

    private void sure() {
        String content = getBinding().etLabel.getText().toString();
        // Empty text shows a toast and keeps the dialog open; nothing is trimmed, so a single
        // space passes this check.
        if (content.length() == 0) {
            ToastUtils.show(R.string.please_input_label);
            return;
        }
        Function1<? super String, Unit> callback = this.listener;
        if (callback != null) {
            callback.invoke(content);
        }
        dismissAllowingStateLoss();
    }

    public final DialogLabelBinding getBinding() {
        return binding;
    }

    public final void setBinding(DialogLabelBinding binding) {
        this.binding = binding;
    }

    /**
     * The stored function accepts some supertype of String, so it also accepts a String; the cast
     * lets callers invoke it with plain String.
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
        // Set here because the style must be in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public LinearLayout onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogLabelBinding dialogBinding = DialogLabelBinding.inflate(layoutInflater, viewGroup, false);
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
                // The window is centered, so the amount subtracted from the screen width splits
                // into equal left and right margins.
                layoutParams.width = ToastUtils.screenWidth() - DensityUtil.dp2px(80);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Each call adds a new instance tagged with the class's simple name.
         * commitAllowingStateLoss avoids an exception after the activity has saved its state, but
         * the add may be lost on restore.
         */
        public final DialogFragment show(FragmentActivity fragmentActivity, Function1<? super String, Unit> listener) {
            LabelDialog dialog = new LabelDialog();
            dialog.setListener(listener);
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            beginTransaction.add(dialog, LabelDialog.class.getSimpleName());
            beginTransaction.commitAllowingStateLoss();
            return dialog;
        }

    }
}
