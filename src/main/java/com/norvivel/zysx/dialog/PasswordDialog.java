/*
 * Asks for a six-character password in a centered dialog and passes it to a caller-supplied
 * function on confirm. The static show delegates to Companion.show, which creates the fragment,
 * stores the function and adds it through a transaction. onViewCreated wires the confirm and
 * cancel buttons once onCreateView has stored the binding. The function is kept only in a field,
 * so a recreated fragment has none.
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
import com.norvivel.zysx.databinding.DialogPasswordBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.core.ToastUtils;
import util.DensityUtil;

public final class PasswordDialog extends DialogFragment {

    public static final Companion Companion = new Companion();
    public DialogPasswordBinding binding;
    /**
     * When null, a valid confirm only closes the dialog.
     */
    private Function1<? super String, Unit> listener;

    private void initListener() {
        getBinding().tvSure.setOnClickListener(view -> {
            // String.valueOf turns the Editable into plain text for the length check.
            String content = String.valueOf(getBinding().etPassword.getText());
            // Anything but exactly six characters is ignored with no message and the dialog stays
            // open, e.g. "12345" does nothing while "123456" reaches the listener. Which
            // characters were typed is not checked.
            if (content.length() != 6) {
                return;
            }
            Function1<? super String, Unit> callback = this.listener;
            if (callback != null) {
                callback.invoke(content);
            }
            dismissAllowingStateLoss();
        });

        getBinding().tvCancel.setOnClickListener(view -> {
            dismissAllowingStateLoss();
        });
    }

    public final DialogPasswordBinding getBinding() {
        return binding;
    }

    public final void setBinding(DialogPasswordBinding binding) {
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
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public LinearLayout onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogPasswordBinding dialogBinding = DialogPasswordBinding.inflate(layoutInflater, viewGroup, false);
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
                // Centered, so the subtracted amount splits into equal side margins.
                layoutParams.width = ToastUtils.screenWidth() - DensityUtil.dp2px(86);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            dialog.setCancelable(true);
            // The back key still closes the dialog, but a tap outside does not, so such a tap
            // cannot discard typed input.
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

        public final DialogFragment show(FragmentActivity fragmentActivity, Function1<? super String, Unit> block) {
            PasswordDialog dialog = new PasswordDialog();
            dialog.setListener(block);
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            beginTransaction.add(dialog, PasswordDialog.class.getSimpleName());
            beginTransaction.commitAllowingStateLoss();
            return dialog;
        }

    }
}
