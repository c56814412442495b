// Stand-in for the news SDK's portal (com.mob.newssdk.NewsPortalFragment), the feed on the home tab: it loads a page
// of the feed through the SDK's loader (eltatra.AdLoader) and lists the articles; a tap opens one in the app's news
// screens (video, gallery or article by its type), and "×" opens the dislike popup, whose choice is reported to the
// news server and drops the article from the list.
package com.mob.newssdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mob.newssdk.core.detail.article.gallery.YdGalleryActivity;
import com.mob.newssdk.core.detail.article.news.YdNewsActivity;
import com.mob.newssdk.core.detail.article.video.YdVideoActivity;

import ads.Requester;
import callbacks.ResultCallback;
import eltatra.AdLoader;
import feed.FeedRequest;
import feed.FeedResult;
import feedback.FeedbackPopup;
import news.model.NewsItem;
import util.ScreenUtil;

public class NewsPortalFragment extends Fragment {
    private LinearLayout list;

    public static NewsPortalFragment newInstance() {
        return new NewsPortalFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        TextView empty = new TextView(inflater.getContext());
        empty.setText("No news");
        list.addView(empty);
        scroll.addView(list);
        return scroll;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FeedRequest request = new FeedRequest();
        request.placement = "portal";
        request.adType = "news";
        request.width = ScreenUtil.getScreenWidth();
        request.screenWidth = ScreenUtil.getScreenWidth();
        new AdLoader().load(requireActivity(), request, new ResultCallback<FeedResult>() {
            @Override
            public void onResult(FeedResult result) {
                if (getView() == null) {
                    return;
                }
                list.removeAllViews();
                for (NewsItem item : result.items) {
                    list.addView(row(item));
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    private View row(NewsItem item) {
        LinearLayout row = new LinearLayout(requireContext());
        TextView title = new TextView(requireContext());
        title.setText(item.title);
        title.setPadding(24, 24, 24, 24);
        title.setOnClickListener(v -> open(item));
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView dislike = new TextView(requireContext());
        dislike.setText("×");
        dislike.setPadding(24, 24, 24, 24);
        dislike.setOnClickListener(v -> new FeedbackPopup(requireActivity(), item)
                .setSubmitListener((reasons, reasonTypes) -> {
                    Requester.reportSilently(item.docid, reasonTypes);
                    list.removeView(row);
                })
                .show(getView(), dislike));
        row.addView(dislike);
        return row;
    }

    private void open(NewsItem item) {
        if ("video".equals(item.cardType)) {
            YdVideoActivity.startWithCard(requireContext(), item);
        } else if ("picture".equals(item.cardType)) {
            YdGalleryActivity.start(requireContext(), item);
        } else {
            YdNewsActivity.startWithCard(requireContext(), item);
        }
    }
}
