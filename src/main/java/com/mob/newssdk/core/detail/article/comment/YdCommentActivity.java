/*
 * Comment screen built on MvpWebActivity with a CommentPresenter. start passes a style code and a
 * news URL as intent extras. initPresenter creates the presenter with this activity as its view,
 * and initView sets the common toolbar's title to "评论".
 */
package com.mob.newssdk.core.detail.article.comment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mob.newssdk.R;

import comment.CommentPresenter;

import comment.CommentView;

import news.mvp.MvpWebActivity;

/**
 * 评论 Activity
 */
public class YdCommentActivity extends MvpWebActivity<CommentPresenter> implements CommentView{

    public static void start(Activity activity,  int style, String newsUrl){
        // Any failure to build the intent or start the activity is printed, not rethrown.
        try {
            Intent intent = new Intent(activity, YdCommentActivity.class);
            intent.putExtra("style", style);
            intent.putExtra("news_url", newsUrl);
            activity.startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private TextView titleText;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_web;
    }

    @Override
    public int getToolbarLayoutId() {
        return R.layout.news_toolbar_common_layout;
    }

    @Override
    public void initView() {
        super.initView();

        titleText = findViewById(R.id.toolbar_text);
        titleText.setText("评论");
    }

    @Override
    public void initPresenter() {
        // The new presenter is given this activity and is not stored in a field here.
        new CommentPresenter(this);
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
        // Leaves all click handling to the base class.
        super.onClick(v);
    }
}
