// Stand-in for the news SDK's article screen base (news.mvp.MvpWebActivity): puts the page's web view in the web
// root and reads the article from the intent (a card, or docid and news_url); a docid with "V_" is a video (type 2),
// any other an article (type 1). Links are routed by NewsWebActivity, so the page never follows them itself.
package news.mvp;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mob.newssdk.R;
import com.mob.newssdk.core.newweb.LiteWebView;

import news.card.Card;
import news.web.NewsWebActivity;
import presenter.BasePresenter;

public abstract class MvpWebActivity<P extends BasePresenter> extends NewsWebActivity<P> {
    public void initWebView() {
        webView = new LiteWebView(this);
        ((ViewGroup) findViewById(R.id.web_root)).addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void initView() {
        initWebView();
        Intent intent = getIntent();
        Card card = intent.getParcelableExtra("card");
        String docid = card != null ? card.docid : intent.getStringExtra("docid");
        url = card != null ? card.url : intent.getStringExtra("news_url");
        adType = docid != null && docid.contains("V_") ? 2 : 1;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}
