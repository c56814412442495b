/*
 * Loads a feed by running up to three asynchronous parts: the news request, the insert ads and one
 * draw ad. Each callback writes its result into one-element arrays captured by the anonymous
 * listeners, then calls tryFinish with the current contents. tryFinish reports to the caller at
 * most once, guarded by a shared done flag. Insert-ad events are also forwarded to the
 * SdkManager's listener and to the listener set through setListener.
 */
package eltatra;

import android.app.Activity;
import android.content.Intent;

import com.mob.newssdk.DrawFeedActivity;

import java.util.ArrayList;
import java.util.List;

import ads.Requester;

import adsdk.AdSdk;

import cache.CacheManager;

import callbacks.ResultCallback;

import manager.SdkManager;

import errors.AdLoadException;

import feed.FeedRequest;
import feed.FeedResult;

import net.JsonCallback;

import news.model.NewsItem;

import org.json.JSONObject;

import parser.FeedParser;

import util.ScreenUtil;

public class AdLoader {
    /**
     * Second receiver of insert-ad click, close, show and error events; it may be null, and every
     * use checks for that.
     */
    private SdkManager.AdListener mListener;

    public void load(final Activity activity, FeedRequest request, final ResultCallback<FeedResult> callback) {
        List<NewsItem> newsItems = new ArrayList<>();
        // One-element arrays let the anonymous callbacks write results into locals that must stay
        // effectively final.
        Throwable[] newsError = {null};
        List<AdSdk.InsertAd> insertAds = new ArrayList<>();
        Throwable[] insertAdsError = {null};

        Object[] draw = {null};
        Throwable[] drawError = {null};

        // Shared by every callback of this load, so only the first tryFinish that passes its
        // checks delivers a result.
        boolean[] done = {false};

        // The news request is sent before any ad checks, so it goes out even when the ad SDK is
        // missing.
        Requester.requestWithParams(request.placement, request.adType, request.adInsertNum, request.adSlot, request.width, request.screenWidth, new JsonCallback() {
            @Override
            public void onFailure(Throwable t) {
                newsError[0] = t;
                tryFinish(newsItems, newsError[0], insertAds, insertAdsError[0], draw[0], drawError[0], callback, done);
            }

            @Override
            public void onSuccess(JSONObject resp) {
                FeedParser parser = new FeedParser();
                parser.parse(resp);
                // The raw response is cached before the parsed items are added to the shared list.
                CacheManager.getInstance().getFeedCache().put(resp, true);
                newsItems.addAll(parser.getItems());
                tryFinish(newsItems, newsError[0], insertAds, insertAdsError[0], draw[0], drawError[0], callback, done);
            }
        });

        if(!SdkManager.getInstance().isAdSdkAvailable()) {
            // Both ad parts are marked failed and the method returns without loading ads. A later
            // news callback then sees insertAdsError set and delivers the news alone.
            insertAdsError[0] = drawError[0] = new AdLoadException(1, "No AdSdk");
            return;
        }

        // A count of zero or less skips insert ads; the error lets tryFinish stop waiting for
        // them.
        if(request.insertAdCount <= 0) {
            insertAdsError[0] = new AdLoadException(2, "Not insert");
        } else {
            String insertAdId = SdkManager.getInstance().getConfig().getInsertAdId();
            // The screen width in pixels is converted to dp for the ad width.
            float adWidth = ScreenUtil.pxToDp(activity, ScreenUtil.getScreenWidth());
            AdSdk.getInstance().loadInsertAds(activity, insertAdId, adWidth, request.insertAdCount, new AdSdk.InsertAdListener() {
                @Override
                public void onAdClick(String name) {
                    // The SdkManager listener is told first, then mListener, each only if
                    // non-null.
                    SdkManager.AdListener uiListener = SdkManager.getInstance().getAdListener();
                    if(uiListener != null) {
                        uiListener.onAdClick(name);
                    }
                    if(mListener != null) {
                        mListener.onAdClick(name);
                    }
                }

                @Override
                public void onAdClose(String name) {
                    SdkManager.AdListener uiListener = SdkManager.getInstance().getAdListener();
                    if(uiListener != null) {
                        uiListener.onAdClose(name);
                    }
                    if(mListener != null) {
                        mListener.onAdClose(name);
                    }
                }

                @Override
                public void onAdLoad(List<AdSdk.InsertAd> ads) {
                    insertAds.addAll(ads);
                    // An empty load counts as no insert ads, so a failed draw ad cannot leave the
                    // load waiting.
                    if (ads.isEmpty()) {
                        insertAdsError[0] = new AdLoadException(2, "Not insert");
                    }
                    tryFinish(newsItems, newsError[0], insertAds, insertAdsError[0], draw[0], drawError[0], callback, done);
                }

                @Override
                public void onAdShow(String name) {
                    SdkManager.AdListener uiListener = SdkManager.getInstance().getAdListener();
                    if(uiListener != null) {
                        uiListener.onAdShow(name);
                    }
                    if(mListener != null) {
                        mListener.onAdShow(name);
                    }
                }

                @Override
                public void onError(String name, int error, String message) {
                    SdkManager.AdListener uiListener = SdkManager.getInstance().getAdListener();
                    if(uiListener != null) {
                        uiListener.onError(name, error, message);
                    }
                    if(mListener != null) {
                        mListener.onError(name, error, message);
                    }
                    // Only an error with a null name ends the insert-ad part; named errors are
                    // forwarded and nothing more.
                    if(name == null) {
                        insertAdsError[0] = new AdLoadException(error, message);
                        tryFinish(newsItems, newsError[0], insertAds, insertAdsError[0], draw[0], drawError[0], callback, done);
                    }
                }
            });
        }

        // A negative draw position turns the draw ad off, and the error tells tryFinish not to
        // wait for it.
        if (SdkManager.getInstance().getConfig().getAdSettings().getDrawPosition() < 0) {
            drawError[0] = new AdLoadException(2, "Not insert");
        } else {
            String slotId = SdkManager.getInstance().getConfig().getDrawAdId();
            try {
                AdSdk.getInstance().loadDrawAd(activity, slotId, new AdSdk.DrawAdListener() {
                    @Override
                    public void onLoad(String name, AdSdk.DrawAd data) {
                        draw[0] = data;
                        // A non-null draw lets tryFinish deliver as soon as news items are
                        // present.
                        tryFinish(newsItems, newsError[0], insertAds, insertAdsError[0], draw[0], drawError[0], callback, done);
                    }

                    @Override
                    public void onClick(String name, int index) {
                        // A click on the draw ad opens DrawFeedActivity from the given activity.
                        activity.startActivity(new Intent(activity, DrawFeedActivity.class));
                    }

                    @Override
                    public void onError(String name, int error, String message) {
                        drawError[0] = new AdLoadException(error, message);
                        tryFinish(newsItems, newsError[0], insertAds, insertAdsError[0], draw[0], drawError[0], callback, done);
                    }
                });
            } catch (Throwable t) {
                // A throw from loadDrawAd itself is recorded as code 3, and tryFinish is not
                // called here.
                drawError[0] = new AdLoadException(3, "No draw video");
            }
        }
    }

    // Passes on the first outcome only: the news request error, or the news items once the ad parts allow it.
    private void tryFinish(List<NewsItem> newsItems, Throwable newsError, List<AdSdk.InsertAd> insertAds, Throwable insertAdsError, Object draw, Throwable drawError, ResultCallback<FeedResult> callback, boolean[] done) {
        // Later callbacks from any part return here once a result or error has gone out.
        if(done[0]) {
            return;
        }
        // A news failure is reported even if the ad parts are already done.
        if(newsError != null) {
            callback.onError(newsError);
            done[0] = true;
        } else if (!newsItems.isEmpty()) {
            // Delivery happens if insert ads failed, if insert ads arrived and the draw failed, or
            // if a draw arrived. For example, two insert ads and a draw error deliver with draw
            // null. With no insert ads, no insert error and no draw, it keeps waiting. Empty news
            // items never deliver.
            if(insertAdsError != null || (!insertAds.isEmpty() && drawError != null) || draw != null) {
                callback.onResult(new FeedResult(newsItems, insertAds, draw));
                done[0] = true;
            }
        }
    }

    public void setListener(SdkManager.AdListener l) {
        // Replaces any earlier listener; null stops the forwarding to it.
        mListener = l;
    }
}
