/*
 * Shows an ad landing page in a web view with close, back and more controls. start packs the ad
 * card, URL and cid into the intent. initData reads the card and URL back, reports a non-empty URL
 * through UrlReporter and sets adType from the card's cardType. onClick routes the three buttons,
 * onPageFinished shows the close button once the web view has history, and onPause and onResume
 * pass the activity's pause state on to the web view.
 */
package com.mob.newssdk.core.detail.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.mob.newssdk.R;

import listener.OnMoreActionListener;

import log.LogUtil;

import news.ad.AdCard;
import news.dialog.MoreDialog;
import news.web.NewsWebActivity;

import util.UrlReporter;

/**
 * 落地页 Activity
 */
public class LandingPageActivity extends NewsWebActivity  {

    private static final String TAG = LandingPageActivity.class.getSimpleName();

    private ImageButton closeButton, btnBack;
    private ImageView moreButton;

    private boolean webViewPaused = false;

    /**
     * The card is cast to Parcelable for the extra, and a failed cast or launch is only logged, so
     * the caller gets no error back.
     */
    public static void start(Activity activity, AdCard card, String url, long cid){
        try {
            Intent intent = new Intent(activity, LandingPageActivity.class);
            intent.putExtra("ad_card", (Parcelable) card);
            intent.putExtra("url",url);
            intent.putExtra("cid", cid);
            activity.startActivity(intent);
        } catch (Exception e){
            LogUtil.log(TAG,e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_ad_page;
    }

    @Override
    public int getToolbarLayoutId() {
        // Returns -1 in place of a toolbar layout resource id.
        return -1;
    }

    @Override
    public void initView() {
        super.initView();

        closeButton = findViewById(R.id.closeBtn);
        closeButton.setOnClickListener(this);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(this);
        moreButton = findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);

        // Binds webView to this layout's web_container view after super.initView has run.
        webView = findViewById(R.id.web_container);
        CookieManager.getInstance().setAcceptCookie(true);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            AdCard card = intent.getParcelableExtra("ad_card");
            url = intent.getStringExtra("url");
            // A non-empty URL is reported and sets adType to 3, and a card that is present then
            // overrides it. For example, cardType "video" gives 2, "advertisement" or an empty
            // type gives 3, and any other type such as "news" gives 1. With no card and no URL,
            // adType keeps whatever value it had.
            if (!TextUtils.isEmpty(url)) {
                UrlReporter.report(url);
                adType = 3;
            }
            if (card != null) {
                if ("video_live".equals(card.cardType) || "video".equals(card.cardType)) {
                    adType = 2;
                } else if ("advertisement".equals(card.cardType) || TextUtils.isEmpty(card.cardType)){
                    adType = 3;
                }else {
                    adType = 1;
                }
            }
        }

    }

    @Override
    public void initPresenter() {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.closeBtn) {
            finish();
        } else if (v.getId() == R.id.more_button) {
            MoreDialog dialog = new MoreDialog();
            dialog.show(getSupportFragmentManager(), null);
            dialog.setOnMoreActionListener(new OnMoreActionListener() {
                @Override
                public void onAction(int action) {
                    // action 1 reloads the page
                    if (action == 1) {
                        webView.reload();
                    }
                }

            });
        }else if (v.getId() == R.id.btnBack) {
            // Back steps through the web history first and only closes the screen when there is
            // nothing left to go back to.
            if(webView.canGoBack()){
                webView.goBack();
            }else{
                finish();
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url){
        // The close button is only ever made visible here, once the page has history, and is not
        // hidden again if the history later runs out.
        if (webView.canGoBack()) {
            if(closeButton != null){
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returns true for every URL, with no per-URL check.
        return true;
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        if (webView != null){
            // Pauses the web view before super.onPause, and onResume clears the flag again.
            webViewPaused = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onPause();
            }
        }

        super.onPause();

    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // Resumes the web view only after super.onResume, the reverse of the order used in
        // onPause.
        super.onResume();
        if (webView != null){
            if (webViewPaused){
                webViewPaused = false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                webView.onResume();
            }
        }
    }
}
