// Stand-in for the DuoYou task SDK's task-wall page (com.duoyou.task.sdk.WebViewFragment): a WebView, kept in the
// field "c" as in the SDK (the app reads it by reflection). DuoYou's pages can't be reached here.
package com.duoyou.task.sdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

public class WebViewFragment extends Fragment {
    private WebView c;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        c = new WebView(inflater.getContext());
        c.loadUrl(requireArguments().getString("url"));
        return c;
    }
}
