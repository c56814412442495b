/*
 * Photo gallery screen built on MvpWebActivity with a GalleryPresenter. start passes a card as a
 * Parcelable extra. initView makes the gallery_comment container clickable, and onClick lets the
 * base class handle each click before opening the comment screen for taps on that container.
 */
package com.mob.newssdk.core.detail.article.gallery;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import com.mob.newssdk.R;
import com.mob.newssdk.core.detail.article.comment.YdCommentActivity;

import gallery.GalleryPresenter;

import gallery.GalleryView;

import news.card.Card;
import news.mvp.MvpWebActivity;

/**
 * 图集 Activity
 */
public class YdGalleryActivity extends MvpWebActivity<GalleryPresenter> implements GalleryView {

    private FrameLayout galleryContainer;

    public static void start(Context context, Card card){
        try {
            Intent intent = new Intent(context, YdGalleryActivity.class);
            // The card must be Parcelable, and a failed cast or launch is printed and swallowed.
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
        return R.layout.news_toolbar_common_gallery_layout;
    }

    @Override
    public void initView() {
        super.initView();

        galleryContainer = findViewById(R.id.gallery_comment);
        // Registers this activity as the click listener, so taps on the container reach onClick
        // below.
        galleryContainer.setOnClickListener(this);

    }

    @Override
    public void initPresenter() {
        new GalleryPresenter(this);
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
        super.onClick(v);
        if (v.getId() == R.id.gallery_comment){
            openComments();
        }
    }

    private void openComments(){
        // Opens the comment screen with style 4 and an empty news URL, so no URL from this gallery
        // is passed along.
        YdCommentActivity.start(this,4, "");
    }

}
