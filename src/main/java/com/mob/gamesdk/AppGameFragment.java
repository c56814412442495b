/*
 * Hosts the SDK's ad-list web fragment for the logged-in account inside this fragment's container,
 * with an error overlay for failure states. On each resume, loadGame checks the account and asks
 * SessionManager to init. On success it swaps a new fragment from DyAdApi into
 * by_app_game_container and records the user in lastUserId, so later resumes by the same user do
 * nothing. The overlay appears when no one is logged in, when the app game id is missing or when
 * init fails, and a tap on it forces a reload.
 */
package com.mob.gamesdk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duoyou.task.openapi.DyAdApi;
import com.duoyou.task.sdk.WebViewFragment;

import config.GameConfig;

import session.Account;
import session.SessionManager;

import util.ReflectUtils;

public class AppGameFragment extends Fragment {

    public View errorView;
    public TextView errorText;

    public WebViewFragment webFragment;

    /**
     * Account id whose list is in the container now; null until a load succeeds, and reset when no
     * one is logged in.
     */
    public String lastUserId;

    public static AppGameFragment newInstance() {
        return new AppGameFragment();
    }

    public static AppGameFragment newInstance(@ColorInt int titleColor) {
        // The colour is set on the object getDyAdApi returns, not kept in this fragment, so it is
        // in place before loadGame asks that object for the list fragment.
        DyAdApi.getDyAdApi().setTitleBarColor(titleColor);
        return new AppGameFragment();
    }

    public final void setupErrorView(ViewGroup root) {
        // Inflated with attachToRoot false, then added after the layout's own children; it stays
        // hidden until showError.
        errorView = LayoutInflater.from(getActivity()).inflate(R.layout.by_view_error, root, false);
        errorText = errorView.findViewById(R.id.by_error_tip);
        errorView.setVisibility(View.GONE);
        root.addView(errorView);

        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A forced load passes the same-user check, so a tap always runs init again.
                loadGame(true);
            }
        });
    }

    public final void showError(String msg) {
        errorText.setText(msg);
        errorView.setVisibility(View.VISIBLE);
    }

    public final void loadGame(boolean force) {
        Account account = SessionManager.getInstance().getAccount();
        if (TextUtils.isEmpty(account.getUserId())) {
            // The overlay now covers the page, so whoever logs in next, the same user too, loads it again.
            lastUserId = null;
            showError("未登录");
            return;
        }

        // Example: once user 42 has loaded, a resume as 42 returns here, while a resume as 43, or
        // any forced call, runs init again.
        if (!force) {
            if (account.getUserId().equals(lastUserId)) {
                return;
            }
        }
        SessionManager.getInstance().init(getActivity(), new Runnable() {
            @Override
            public void run() {
                // The user may have left before init answered; a detached fragment has no child
                // fragment manager.
                if (!isAdded()) {
                    return;
                }
                Account _acc = SessionManager.getInstance().getAccount();
                GameConfig userData = _acc.getGameConfig();
                if (TextUtils.isEmpty(userData.getAppGameId())) {
                    showError("未开通权限");
                    return;
                }
                lastUserId = _acc.getUserId();

                webFragment = DyAdApi.getDyAdApi().getAdListFragment(lastUserId, userData.getAdListParam());
                // An earlier failure's overlay would otherwise stay drawn above the loaded page.
                errorView.setVisibility(View.GONE);

                // Applies the swap at once and does not throw if the state was already saved by
                // the time init answered.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.by_app_game_container, webFragment).commitNowAllowingStateLoss();
            }
        }, new Runnable() {
            @Override
            public void run() {
                showError("初始化失败，请稍后重试");
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup viewRoot = (ViewGroup) inflater.inflate(R.layout.by_fragment_app_game, container, false);
        setupErrorView(viewRoot);
        return viewRoot;
    }

    public boolean canGoBack() {
        if (webFragment != null) {
            // 通过反射取出内部的 WebView
            WebView web = (WebView) ReflectUtils.getFieldValue(webFragment, "c", false);
            if (web != null) {
                return web.canGoBack();
            }
        }
        return false;
    }

    public void goBack() {
        if (webFragment != null) {
            WebView web = (WebView) ReflectUtils.getFieldValue(webFragment, "c", false);
            if (web != null) {
                web.goBack();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; for the user already loaded it stops at the same-user check.
        loadGame(false);
    }
}
