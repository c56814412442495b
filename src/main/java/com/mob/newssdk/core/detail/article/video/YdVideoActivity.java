/*
 * Video detail screen built on MvpWebActivity with a VideoPresenter that also follows screen
 * orientation. initData sets up FullScreenHelper and registers this activity with the shared
 * VideoOrientationManager, and onDestroy unregisters it, so the two calls must stay paired.
 * setPortrait turns full screen on or off to match the orientation field, and pressing back in
 * landscape returns to portrait first. The web view's state is saved into the instance Bundle and
 * restored from it.
 */
package com.mob.newssdk.core.detail.article.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mob.newssdk.R;

import news.card.Card;
import news.mvp.MvpWebActivity;

import orientation.VideoOrientationManager;

import orientation.VideoOrientationManager.VideoOrientationListener;

import util.FullScreenHelper;
import util.OrientationHelper;

import video.VideoPresenter;

import video.VideoView;

public class YdVideoActivity extends MvpWebActivity<VideoPresenter> implements VideoView, VideoOrientationListener {

    public static void startWithDocid(Activity activity, String docid, int style, String newsUrl){
        try {
            Intent intent = new Intent(activity, YdVideoActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", newsUrl);
            intent.putExtra("docid", docid);
            activity.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Works like startWithDocid but passes a Parcelable card, and a failed cast or launch is
     * printed and swallowed.
     */
    public static void startWithCard(Context context, Card card){
        try {
            Intent intent = new Intent(context, YdVideoActivity.class);
            intent.putExtra("card", (Parcelable) card);
            context.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_web2;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.news_toolbar_common_video_layout;
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after super.initData and then registers with the singleton manager, and onDestroy
        // removes the listener again.
        FullScreenHelper.init(this);
        VideoOrientationManager.getInstance().addListener(this);
    }

    @Override
    public void initPresenter() {
        new VideoPresenter(this);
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

    /**
     * Starts as portrait and is overwritten with each new orientation that onConfigurationChanged
     * sees.
     */
    private int lastOrientation = Configuration.ORIENTATION_PORTRAIT;
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int orientation = newConfig.orientation;
        if (orientation != lastOrientation){
            lastOrientation = orientation;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setPortrait(boolean manual) {
        super.setPortrait(manual);
        // After the base update, portrait leaves full screen and landscape enters it, and any
        // other orientation value changes nothing here.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
            OrientationHelper.exitFullScreen(this);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            OrientationHelper.enterFullScreen(this);
        }
    }

    @Override
    public View getRootLayout() {
        // Supplies the root and full-screen container views from this layout, looked up on each
        // call.
        return findViewById(R.id.layout_root);
    }

    @Override
    public ViewGroup getFullScreenContainer() {
        return findViewById(R.id.layout_video_full);
    }

    @Override
    public void onBackPressed() {
        // In landscape, back first returns to portrait as a manual change instead of closing the
        // screen.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            setPortrait(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onFullScreenChanged(boolean fullScreen) {

    }

    @Override
    public void onVideoStateChanged(WebView webView, int videoState) {
        // Hides the progress bar on every video state change, whatever the state value is.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the addListener call in initData.
        VideoOrientationManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The web view's history and state go into the same Bundle after the activity's own state,
        // and onRestoreInstanceState reads them back.
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
