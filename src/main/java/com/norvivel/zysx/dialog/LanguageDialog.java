/*
 * Offers three language choices in a centered dialog: English, Simplified Chinese and the system
 * locale. Each choice passes the context and a Locale to LanguageManager.INSTANCE.changeLanguage,
 * then closes the dialog. Companion.show adds the fragment. onViewCreated wires the three rows
 * after onCreateView has stored the binding, and onStart sizes the window.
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
import com.norvivel.zysx.databinding.DialogLanguageBinding;

import java.util.Locale;

import language.LanguageManager;

import app.core.ToastUtils;
import util.DensityUtil;

/**
 * 语言
 */
public final class LanguageDialog extends DialogFragment {

    public static final Companion Companion = new Companion();

    public DialogLanguageBinding binding;

    private void initListener() {
        getBinding().tvEnglish.setOnClickListener(view -> {
            // requireContext throws when the fragment is detached; these clicks come from the
            // fragment's own view, so it is attached then.
            LanguageManager.INSTANCE.changeLanguage(requireContext(), Locale.ENGLISH);
            dismissAllowingStateLoss();
        });

        getBinding().tvFollowSystem.setOnClickListener(view -> {
            LanguageManager manager = LanguageManager.INSTANCE;
            // The locale is fetched from the manager at the moment of the tap and passed straight
            // back into the same manager.
            manager.changeLanguage(requireContext(), manager.getSystemLocale());
            dismissAllowingStateLoss();
        });

        getBinding().tvSimpleChinese.setOnClickListener(view -> {
            LanguageManager.INSTANCE.changeLanguage(requireContext(), Locale.CHINESE);
            dismissAllowingStateLoss();
        });
    }

    public final DialogLanguageBinding getBinding() {
        return binding;
    }

    public final void setBinding(DialogLanguageBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here because the style has to be in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public LinearLayout onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogLanguageBinding dialogBinding = DialogLanguageBinding.inflate(layoutInflater, viewGroup, false);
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
                // Centered, so the subtracted width becomes equal margins on both sides.
                layoutParams.width = ToastUtils.screenWidth() - DensityUtil.dp2px(80);
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
            }
            // The back key and taps outside both close the dialog without changing the language.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public static final class Companion {

        public Companion() {

        }

        /**
         * Takes no callback; a choice has only the effect of changeLanguage. The transaction is
         * committed allowing state loss, so the add may be dropped if state was already saved.
         */
        public final DialogFragment show(FragmentActivity fragmentActivity) {
            LanguageDialog dialog = new LanguageDialog();
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            beginTransaction.add(dialog, LanguageDialog.class.getSimpleName());
            beginTransaction.commitAllowingStateLoss();
            return dialog;
        }

    }
}
