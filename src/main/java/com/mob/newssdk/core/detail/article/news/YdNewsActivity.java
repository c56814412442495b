/*
 * Article detail screen built on MvpWebActivity with a NewsPresenter. The three start methods fill
 * different intent extras: startWithDocid sends style, news_url and docid, startWithCard sends a
 * Parcelable card, and startWithCardNoIntercept sends the card plus a not_intercept flag.
 * initWebView hooks this activity into the web view's chrome client callbacks.
 */
package com.mob.newssdk.core.detail.article.news;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.mob.newssdk.R;

import article.NewsPresenter;

import article.NewsView;

import news.card.Card;
import news.mvp.MvpWebActivity;

/**
 * 文章 Activity
 */
public class YdNewsActivity extends MvpWebActivity<NewsPresenter> implements NewsView {

    /**
     * In all three start methods, launch errors are printed and swallowed, so callers cannot tell
     * whether the screen opened.
     */
    public static void startWithDocid(Activity activity, String docid, int style, String newsUrl) {
        try {
            Intent intent = new Intent(activity, YdNewsActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", newsUrl);
	        intent.putExtra("docid", docid);
            activity.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void startWithCard(Context context, Card card){
        try {
            Intent intent = new Intent(context, YdNewsActivity.class);
            intent.putExtra("card", (Parcelable) card);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startWithCardNoIntercept(Context context, Card card, boolean isNoIntercept){
        try {
            Intent intent = new Intent(context, YdNewsActivity.class);
            intent.putExtra("card", (Parcelable) card);
            // Stored under "not_intercept" next to the card, while the other start methods leave
            // this extra out.
            intent.putExtra("not_intercept", isNoIntercept);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.news_activity_web;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.news_toolbar_common_layout;
    }

    @Override
    public void initWebView() {
        super.initWebView();
        // Runs after the base setup in super.initWebView, so this callback is set last.
        webView.setChromeClientCallback(this);
    }

    @Override
    public void initPresenter() {
        // Creates the presenter with this activity as its view, and the instance is not kept in a
        // field here.
        new NewsPresenter(this);
    }

    @Override
    public void onShowLoading() {

    }

    @Override
    public void onHideLoading() {

    }

    @Override
    public void onShowEmpty() {

    }

    @Override
    public void onShowError() {

    }

    @Override
    public void onHideError() {

    }
}
