/*
 * An abstract web-page activity that hosts a LiteWebView, checks each page open against hourly and
 * daily quotas (sometimes behind a verification view), and drives a reward countdown supplied by
 * the SDK's RewardProvider. initViews finds the views and starts optional native and banner ad
 * loads; initData sets up the web view, and the url is loaded only once checkAdQuota lets the open
 * proceed. On the first page load the provider may start a countdown whose view goes into webRoot;
 * CountdownTimer events update it, pause it after a stretch without scrolling, and on finish ask
 * for a reward, sometimes after posting an encrypted report. Native ads are overlaid inside the
 * web view at offsets returned by a configured script, and the lifecycle methods pause, resume and
 * report page state to the provider.
 */
package news.web;

import json.JsonConverter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.mob.newssdk.R;
import com.mob.newssdk.core.detail.ad.LandingPageActivity;
import com.mob.newssdk.core.detail.article.news.YdNewsActivity;
import com.mob.newssdk.core.detail.article.video.YdVideoActivity;
import com.mob.newssdk.core.newweb.LiteWebView;
import com.mob.newssdk.core.newweb.chrome.ChromeClientCallback;
import com.mob.newssdk.libraries.dsbridge.DWebView;
import com.mob.newssdk.utils.Crypto;
import com.mob.newssdk.widget.cardview.linkin.AdContainer;
import com.mob.newssdk.widget.views.AdFrameLayout;

import presenter.BasePresenter;

import model.AdConfig;
import model.AdPositions;
import model.RewardReport;
import model.RewardResponse;

import java.util.ArrayList;
import java.util.List;

import settings.AdManager;

import log.Logger;

import news.base.BaseActivity;

import sdk.CountdownView;
import sdk.NewsSdk;
import sdk.ReadRecorder;
import sdk.RewardProvider;
import sdk.SdkConfig;
import sdk.ServerConfig;

import net.HttpCall;
import net.HttpCallback;
import net.HttpResponse;

import util.CountdownTimer;
import util.DisplayUtil;
import util.HttpHelper;
import util.IdUtil;
import util.Prefs;
import util.SessionState;
import util.StringCodec;
import util.TextUtil;
import util.ToastUtil;

import verify.VerifyView;

/**
 * Subclasses supply the loading, empty and error hooks, onPageFinished and
 * shouldOverrideUrlLoading; webView and url have to be set before initData runs, because
 * setupWebView and loadInitialUrl do nothing when either is null or empty.
 */
public abstract class NewsWebActivity<P extends BasePresenter>
		extends BaseActivity<P>
		implements ChromeClientCallback, CountdownTimer.Listener {

	private static final String logTag = StringCodec.decode("09\'++:3");
	private static final String keyPrefix = StringCodec.decode("P9\'+M)/*=q");
	/**
	 * Only the value 1 records the page in ReadRecorder and allows native ads; the value 2 turns
	 * off the inactivity pause in isCountdownEnabled.
	 */
	public int adType;
	public int orientation = Configuration.ORIENTATION_PORTRAIT;
	public int countdownSeconds;

	/**
	 * Vertical positions in dp, one per native ad slot, taken from the position script; layoutAds
	 * uses only the first min(nativeAds, adOffsets) entries.
	 */
	public List<Integer> adOffsets;
	public List<AdManager.NativeAd> nativeAds;
	public LiteWebView webView;
	public String url;
	private Object countdownData;
	public ProgressBar progressBar;

	private CountdownView countdownView;

	private AdFrameLayout topAdContainer;
	private AdFrameLayout bottomAdContainer;
	private FrameLayout webRoot;
	private boolean pageFinished;
	private boolean trackingEnabled;
	/**
	 * Set only in onStart, and only when a countdown view exists; onFinish grants nothing while it
	 * is still zero.
	 */
	private long lastScrollTime;

	/**
	 * Seconds without scrolling after which onTick pauses the timer; zero or less turns that pause
	 * off.
	 */
	private int minWatchSeconds;

	/**
	 * Reset when the countdown view is attached, on each scroll and on a restart from onResume;
	 * onTick measures inactivity from it.
	 */
	private long countdownStartTime;

	/**
	 * This activity is the listener, so the timer's start, tick and finish events arrive at
	 * onStart, onTick and onFinish below.
	 */
	private CountdownTimer countdownTimer = new CountdownTimer(10L, this);
	private String pageId;
	private boolean paused;
	/**
	 * When true, onUrlLoading returns false at once and none of the routing below runs.
	 */
	private boolean notIntercept;

	/**
	 * adHeights and adContainers are parallel lists indexed by native ad slot; an adHeights entry
	 * holds the measured height plus spacing in px and stays zero until measured.
	 */
	public List<Integer> adHeights = new ArrayList<>(3);
	public List<AdContainer> adContainers = new ArrayList<>(3);

	/**
	 * initData passes this.webView, so the parameter checked here and the field used below are the
	 * same object.
	 */
	private void setupWebView(final Activity activity, LiteWebView webView) {
		if (activity == null || webView == null) {
			return;
		}
		this.webView.setBackgroundColor(Color.TRANSPARENT);
		this.webView.initialize();
		this.webView.setChromeClientCallback(this);
		// A reload always loads the current url field and reports the reload as handled.
		this.webView.setReloadUrlListener(new LiteWebView.ReloadUrlListener() {
			@Override
			public boolean onReload() {
				NewsWebActivity.this.webView.loadUrl(url);
				return true;
			}
		});
		// setMediaPlaybackRequiresUserGesture exists from API 17; false lets page media start
		// without a tap.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
		}
		if (!allowLongClick()) {
			webView.setLongClickable(false);
			// Returning true marks the long press as handled, so the web view's default long-press
			// behaviour never runs.
			webView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					return true;
				}
			});
		}
		webView.setPageLoadListener(new LiteWebView.PageLoadListener() {
			@Override
			public void onPageLoaded(WebView view, String url) {
				RewardProvider ad;
				// onPageLoaded fires for each load and reload; the flag makes the provider hear
				// about the page only once per activity, while onPageFinished and the position
				// script below run every time.
				if (!pageFinished) {
					pageFinished = true;

					if (1 == adType) {
						ReadRecorder.getInstance().record(getBaseUrl());
					}
					ad = NewsSdk.getInstance().getRewardProvider();
					if (ad != null) {
						// Set before the provider call; onPause, onResume and onDestroy report to
						// the provider only after this point.
						trackingEnabled = true;
						ad.getHandler().onPageLoaded(new NewsSdk.CountdownCallback() {
							@Override
							public void startCountdown(int countdownSeconds, int minWatchSeconds, Object countdownData) {
								// The provider may answer after the user has left; a finishing or
								// destroyed activity gets no countdown view (isDestroyed needs API
								// 17).
								if (isFinishing()) {
									return;
								}
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
									// activity has been destroyed
									return;
								}

								Class<? extends CountdownView> viewClass = ad.getCountdownViewClass();
								try {
									// The countdown view class needs a public constructor taking a
									// Context; any failure is logged and no countdown starts.
									CountdownView countdownView = viewClass.getConstructor(Context.class).newInstance(NewsWebActivity.this);
									attachCountdownView(countdownView, ad.getCountdownLayoutParams(), countdownSeconds, minWatchSeconds, countdownData);
								} catch (Exception e) {
									Logger.error(logTag, "add countdown view error:", e);
								}
							}
						}, pageId, getBaseUrl(), adType);
					}
				}
				onPageFinished(view, url);

				final NewsSdk newsSdk = NewsSdk.getInstance();
				String js = newsSdk.getConfig().getAdConfig().getPositionScript();
				final WebView web = NewsWebActivity.this.webView;
				// evaluateJavascript exists from API 19, so older devices never receive ad
				// offsets.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
						&& !TextUtil.isEmpty(js) && web != null) {
					web.evaluateJavascript(js, new ValueCallback<String>() {
						@Override
						public void onReceiveValue(String value) {
							// evaluateJavascript hands a null script result back as the string
							// "null"; that and an empty result leave adOffsets as it was.
							if (TextUtil.isEmpty(value) || "null".equals(value)) {
								return;
							}
							AdPositions response;
							try {
								// JSON that fails to parse is dropped without touching adOffsets.
								response = new JsonConverter().fromJson(value, AdPositions.class);
							} catch (Exception e) {
								return;
							}
							adOffsets = response.getPositions();
							if (adOffsets == null || adOffsets.isEmpty()) {
								return;
							}
							// onAdLoad also calls layoutAds; ads appear only after both the ads
							// and the offsets have arrived, in whichever order.
							layoutAds();
						}
					});
				}
			}

			@Override
			public boolean onUrlLoading(WebView view, final String url) {
				if (notIntercept) {
					return false;
				}
				if (!TextUtil.isEmpty(url)) {
					// Routing example: /article/abc123 opens YdNewsActivity with docId abc123 and
					// type 0; /article/V_9 opens YdVideoActivity and finishes this screen; any
					// other path, or none, opens LandingPageActivity; an empty url opens nothing.
					List<String> pathSegments = Uri.parse(url).getPathSegments();
					if (pathSegments != null && pathSegments.size() > 0) {
						String action = pathSegments.get(0);
						if (!TextUtil.isEmpty(action) && action.equals("article") && pathSegments.size() > 1) {
							String docId = pathSegments.get(1);
							if (!docId.contains("V_")) {
								YdNewsActivity.startWithDocid(NewsWebActivity.this, docId, 0, url);
							} else {
								YdVideoActivity.startWithDocid(NewsWebActivity.this, docId, 1, url);
								NewsWebActivity.this.finish();
							}
						} else {
							LandingPageActivity.start(NewsWebActivity.this, null, url, 0L);
						}
					} else {
						LandingPageActivity.start(NewsWebActivity.this, null, url, 0L);
					}
				}
				// The subclass decides the return value even when another activity has just been
				// started.
				return shouldOverrideUrlLoading(view, url);
			}
		});
	}

	// Counts page opens per hour and per day and enforces the configured limits.
	private void checkAdQuota(final Context context, final Runnable runnable) {
		// now is read once so the bucket checks and the timestamp saved later use the same
		// instant.
		final long now = System.currentTimeMillis();
		final SdkConfig sdkConfig = NewsSdk.getInstance().getConfig();
		final AdConfig adSettings = sdkConfig.getAdConfig();
		String adTypeKey = sdkConfig.getAdTypeKey();
		final String lastKey = keyPrefix + adTypeKey + StringCodec.decode("qR=+*J519");
		long lastTime = Prefs.getLong(context, lastKey, 0L);
		// Buckets are epoch millis divided by an hour or a day, so they change at UTC hour and
		// midnight; e.g. now=7,200,000 and last=3,599,999 give buckets 2 and 0, a new hour. A
		// stored 0 makes nearly any now a new bucket, so counts restart at 1.
		boolean sameHour = now / (60 * 60 * 1000) == lastTime / (60 * 60 * 1000);
		boolean sameDay = now / (60 * 60 * 1000 * 24) == lastTime / (60 * 60 * 1000 * 24);

		final String hourKey = keyPrefix + adTypeKey + StringCodec.decode("qV/),2%[/)0*");
		// The count includes this open: with a limit of 5 and 5 stored in the same hour, countHour
		// is 6 and the page closes. A limit of zero or less turns the check off.
		final int countHour = 1 + (sameHour ? Prefs.getInt(context, hourKey, 0) : 0);
		// Nothing is written on rejection, so a refused open is not counted.
		if (countHour > adSettings.getHourlyLimit() && adSettings.getHourlyLimit() > 0) {
			ToastUtil.show(NewsWebActivity.this, StringCodec.decode("\u8993\ub218\ua774\ua784\uab38\u0192\ub18d\ua02f\ub29e\ub293\uac77 "));
			NewsWebActivity.this.finish();
			return;
		}

		final String dayKey = keyPrefix + adTypeKey + StringCodec.decode("qZ=52%[/)0*");
		final int countDay = 1 + (sameDay ? Prefs.getInt(context, dayKey, 0) : 0);
		if (countDay > adSettings.getDailyLimit() && adSettings.getDailyLimit() > 0) {
			ToastUtil.show(NewsWebActivity.this, StringCodec.decode("\u8993\ub218\ua774\ua784\uab38\u0192\u9a90\ua775\uaf11\u9939\uac77 "));
			NewsWebActivity.this.finish();
			return;
		}
		// The timestamp and both counts are saved only when the page goes ahead, so a failed
		// verification uses up no quota.
		final Runnable next = new Runnable() {
			@Override
			public void run() {
				Prefs.putLong(context, lastKey, now);
				Prefs.putInt(context, hourKey, countHour);
				Prefs.putInt(context, dayKey, countDay);
				runnable.run();
			}
		};
		// Verification comes on every interval-th open of the day: with interval 3 that is opens
		// 3, 6 and 9, restarting from 1 each UTC day; it also needs non-empty content.
		if (adSettings.getVerifyInterval() > 0 && countDay % adSettings.getVerifyInterval() == 0 && !TextUtil.isEmpty(adSettings.getVerifyContent())) {
			final VerifyView adView = new VerifyView(context);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// The view covers the web view; the first runnable removes it and continues, the
			// second removes it, shows a toast and finishes without saving counts.
			this.webView.addView(adView, params);

			adView.show(adSettings.getVerifyContent(), new Runnable() {
				@Override
				public void run() {
					NewsWebActivity.this.webView.removeView(adView);
					adView.release();
					next.run();
				}
			}, new Runnable() {
				@Override
				public void run() {
					NewsWebActivity.this.webView.removeView(adView);
					adView.release();
					ToastUtil.show(NewsWebActivity.this, StringCodec.decode("\ub1e4\u9964\u6612\u74dd\ua76d\u7379"));
					NewsWebActivity.this.finish();
				}
			});
		} else {
			next.run();
		}
	}

	/**
	 * Stores the values that onTick and onFinish read, then adds the view and starts the timer;
	 * e.g. 30 seconds starts it with 30000 ms.
	 */
	private void attachCountdownView(CountdownView countdownView, ViewGroup.LayoutParams params,
									 int countdownSeconds, int minWatchSeconds, Object countdownData) {
		this.countdownData = countdownData;
		this.countdownView = countdownView;
		this.countdownSeconds = countdownSeconds;
		this.minWatchSeconds = minWatchSeconds;

		countdownStartTime = System.currentTimeMillis();
		this.webRoot.addView(countdownView, params);

		SessionState.refresh();
		countdownTimer.start(countdownSeconds * 1000L);

		// A provider answer that comes while the activity is in the background leaves the timer
		// paused until onResume resumes it.
		if (paused) {
			countdownTimer.pause();
		}
	}

	/**
	 * Governs only the inactivity pause in onTick and the resume on scroll, not whether a
	 * countdown runs.
	 */
	private boolean isCountdownEnabled() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& NewsWebActivity.this.adType != 2
				&& minWatchSeconds > 0;
	}

	@Override
	public void initData() {
		// A fresh id per activity ties together every provider call and the reward report for this
		// view of the page.
		pageId = IdUtil.createId();

		setupWebView(this, this.webView);
		// The url is loaded and scroll tracking installed only if the quota check passes, possibly
		// after verification.
		checkAdQuota(this, new Runnable() {
			@Override
			public void run() {
				loadInitialUrl();
				webView.setOnScrollChangeCallback(new LiteWebView.ScrollChangeCallback() {
					@Override
					public void onScrollChanged(View view, int scrollX, int scrollY, int oldX, int oldY) {
						// Each scroll restarts the inactivity clock and resumes a timer that
						// onTick paused.
						if (isCountdownEnabled()) {
							if (countdownTimer.isPaused()) {
								countdownTimer.resume();
							}
							countdownStartTime = System.currentTimeMillis();
						}
					}
				});
			}
		});
	}

	@Override
	public void initViews() {
		Intent intent = getIntent();
		notIntercept = intent != null && intent.getBooleanExtra("not_intercept", false);

		this.progressBar = findViewById(R.id.progressBar);
		// The bar stays visible until onProgressChanged reports more than 98.
		this.progressBar.setVisibility(View.VISIBLE);

		topAdContainer = findViewById(R.id.express_top_container);
		topAdContainer.setAdVisibilityCallBack(new AdFrameLayout.AdVisibilityCallBack() {
			@Override
			public void onAdVisible(View adFrameLayout) {
				// The tag is set once, on first visibility, to a hash of the current time; later
				// visibility keeps it.
				if (topAdContainer.getTag() == null) {
					topAdContainer.setTag(IdUtil.hash(System.currentTimeMillis() + ""));
				}
			}
		});
		bottomAdContainer = findViewById(R.id.express_bottom_container);
		bottomAdContainer.setAdVisibilityCallBack(new AdFrameLayout.AdVisibilityCallBack() {
			@Override
			public void onAdVisible(View adFrameLayout) {
				if (bottomAdContainer.getTag() == null) {
					bottomAdContainer.setTag(IdUtil.hash(System.currentTimeMillis() + ""));
				}
			}
		});
		webRoot = findViewById(R.id.web_root);

		if (shouldLoadNativeAds()) {
			String placementId = NewsSdk.getInstance().getConfig().getNativePlacementId();
			// Ads are requested at the full screen width in dp.
			float adWidth = DisplayUtil.pxToDp(this, DisplayUtil.getScreenWidth());
			// The list's size is the number of ads requested and each entry is cast to Double for
			// the container at the same index, so the loaded list must be no longer than this one.
			final List missProbabilities = NewsSdk.getInstance().getConfig().getAdConfig().getMissProbabilities();
			AdManager.getInstance().loadNativeAds(this, placementId, adWidth, missProbabilities.size(), new AdManager.NativeAdListener() {
				@Override
				public void onAdLoad(List<AdManager.NativeAd> list) {
					for (int i = 0; i < list.size(); i++) {
						final AdContainer container = new AdContainer(NewsWebActivity.this);
						container.setMissProbability((Double) missProbabilities.get(i));
						FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
								FrameLayout.LayoutParams.MATCH_PARENT,
								FrameLayout.LayoutParams.WRAP_CONTENT
						);
						container.setLayoutParams(layoutParams);

						// One container and one zero height are added per loaded ad, in order, so
						// slot i in layoutAds matches list.get(i).
						NewsWebActivity.this.adContainers.add(container);
						NewsWebActivity.this.adHeights.add(0);
						list.get(i).render(container);
					}
					nativeAds = list;
					layoutAds();
				}
				@Override public void onAdClick(String posId) {}
				@Override public void onAdShow(String posId) {}
				@Override public void onAdClose(String posId) {}
				@Override public void onError(String posId, int code, String error) {}
			});
		}

		// Math.random is in [0,1), so a probability of 0.3 shows a banner on about 30% of opens;
		// zero or less never does.
		if (shouldShowBannerAd()) {
			String placementId = NewsSdk.getInstance().getConfig().getBannerPlacementId();
			// The banner is requested 50 dp narrower than the screen.
			float adWidth = DisplayUtil.pxToDp(this, DisplayUtil.getScreenWidth()) - 50;
			AdManager.getInstance().loadBannerAd(this, placementId, adWidth, new AdManager.BannerAdListener() {
				@Override
				public void onAdClick(String posId) { }
				@Override
				public void onAdShow(String posId) { }
				@Override
				public void onAdClose(String posId) { }
				@Override
				public void onAdLoad(String posId) { }
				@Override
				public void onError(String posId, int code, String error) { }
			});
		}
	}

	/**
	 * Native ads also need the position script, since without it no offsets ever arrive to place
	 * them.
	 */
	private boolean shouldLoadNativeAds() {
		final AdConfig adSettings = NewsSdk.getInstance().getConfig().getAdConfig();

		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& 1 == adType
				&& NewsSdk.getInstance().isAdEnabled()
				&& adSettings.getMissProbabilities() != null
				&& !adSettings.getMissProbabilities().isEmpty()
				&& !TextUtil.isEmpty(adSettings.getPositionScript());
	}

	private boolean shouldShowBannerAd() {
		final AdConfig adSettings = NewsSdk.getInstance().getConfig().getAdConfig();

		return NewsSdk.getInstance().isAdEnabled() && Math.random() < adSettings.getBannerProbability();
	}

	private void layoutAds() {
		if (webView == null) {
			return;
		}
		if (nativeAds == null || adOffsets == null) {
			return;
		}
		// Only slots with both an ad and an offset are placed; 3 ads and 2 offsets place 2.
		for (int i = 0; i < Math.min(nativeAds.size(), adOffsets.size()); i++) {
			final AdContainer container = adContainers.get(i);
			final int index = i;
			// Offsets come in dp and become px for translationY; the move applies on a reload too,
			// before the parent check.
			final int offset = DisplayUtil.dpToPx(NewsWebActivity.this, adOffsets.get(i));
			container.setTranslationY(offset);
			// A container placed by an earlier run of the script (a reload) only moves to its new
			// offset; its listeners are already set.
			if (container.getParent() != null) {
				continue;
			}
			webView.addView(container);
			// The listener stays registered, so each layout with a non-zero height redoes the work
			// below.
			container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					if (container.getHeight() > 0) {
						// Each slot adds 60 px more spacing than the one before: at index 1 a 300
						// px container gives 300 + 120 = 420 px.
						final int adHeight = container.getHeight() + (index + 1) * 60;
						adHeights.set(index, adHeight);
						// The string handed to k names setMarginTop with the slot index and this
						// dp value; 420 px at density 2 gives setMarginTop(1,"210px").
						final int adTopPadding = DisplayUtil.pxToDp(NewsWebActivity.this, adHeight);
						final DWebView web = NewsWebActivity.this.webView;
						if (web != null) {
							web.k("javaScript:setMarginTop("+ index +",\"" + adTopPadding + "px\")");
						}
						// Each later container moves to its own offset plus the heights of all
						// earlier slots: offsets 100 and 400 dp at density 2 with adHeights[0]=500
						// put slot 1 at 800 + 500 = 1300 px. Unmeasured slots add 0.
						for (int i = index + 1; i < Math.min(nativeAds.size(), adOffsets.size()); i++) {
							int newOffset = DisplayUtil.dpToPx(NewsWebActivity.this, adOffsets.get(i));
							for (int j = 0; j < i; j++) {
								newOffset += adHeights.get(j);
							}
							adContainers.get(i).setTranslationY(newOffset);
						}
					}
				}
			});

			// forwards vertical drags on the ad to the web view
			container.setOnInterceptTouchEventListener(new AdContainer.OnInterceptTouchEventListener() {

				// Holds the last pointer Y in dp; -1 means no move has been seen yet.
				public float lastY = -1;

				@Override
				public void onInterceptTouchEvent(MotionEvent ev) {
					// Taps and other actions are not forwarded.
					if (MotionEvent.ACTION_MOVE == ev.getAction()) {
						float rawY = DisplayUtil.pxToDp(NewsWebActivity.this, ev.getRawY());
						if (lastY >= 0) {
							// The cast applies before doubling: lastY 200 and rawY 190 give 20,
							// scrolling down as the finger moves up.
							int offset = (int) (lastY - rawY) * 2;
							// A move past the top clamps to 0; moves of 100 or more in either
							// direction are dropped.
							if (webView.getScrollY() + offset < 0) {
								webView.scrollTo(0, 0);
							} else if (Math.abs(offset) < 100) {
								webView.scrollBy(0, offset);
							}
						}
						lastY = rawY;
					}
				}
			});
		}
	}

	/**
	 * Subclasses return false to block long presses in setupWebView.
	 */
	public boolean allowLongClick() {
		return true;
	}

	public void loadInitialUrl() {
		if (webView != null && !TextUtil.isEmpty(url)) {
			webView.loadUrl(url);
		}
	}

	private String getBaseUrl() {
		if (url == null) {
			return null;
		}
		int pos = url.indexOf('?');
		if (pos < 0) {
			return url;
		}
		return url.substring(0, pos);
	}

	@Override
	public abstract void onHideLoading();

	@Override
	public void onBackPressed() {
		// Back steps through the web view's history first and only leaves the activity when there
		// is none.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// webView is cleared to null, so later script results, ad layouts and loads see null and
		// stop.
		webRoot.removeAllViews();
		if (nativeAds != null) {
			for (AdManager.NativeAd ad: nativeAds) {
				ad.destroy();
			}
		}
		if (webView != null) {
			webView.destroy();
			webView = null;
		}
		super.onDestroy();

		RewardProvider ad = NewsSdk.getInstance().getRewardProvider();
		// Clearing the flag makes the close report go out at most once.
		if (ad != null && trackingEnabled) {
			trackingEnabled = false;
			ad.getHandler().onPageClosed(pageId, getBaseUrl(), adType);
		}
	}

	@Override
	public abstract void onHideError();

	public abstract void onPageFinished(WebView view, String url);

	@Override
	public void onPause() {
		// attachCountdownView reads this flag to pause a timer started while in the background.
		paused = true;
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}
		// Only a running timer is paused, so one that already finished stays finished.
		if (countdownTimer.isRunning()) {
			countdownTimer.pause();
		}
		RewardProvider ad = NewsSdk.getInstance().getRewardProvider();
		if (ad != null && trackingEnabled) {
			ad.getHandler().onPagePaused(pageId, getBaseUrl(), adType);
		}
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onResume() {
		paused = false;
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
		SessionState.refresh();
		NewsSdk.CountdownCallback startCountdownHandler = null;
		// A timer paused by onPause or by inactivity is resumed, and the provider gets a handler
		// that can restart it with new values; otherwise it gets null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& countdownTimer.isPaused()) {
			countdownTimer.resume();
			startCountdownHandler = new NewsSdk.CountdownCallback() {
				@Override
				public void startCountdown(int countdownSeconds, int minWatchSeconds, Object countdownData) {
					NewsWebActivity.this.countdownSeconds = countdownSeconds;
					NewsWebActivity.this.minWatchSeconds = minWatchSeconds;
					NewsWebActivity.this.countdownData = countdownData;

					countdownStartTime = System.currentTimeMillis();
					// The restart runs the full new duration without adding another countdown
					// view.
					countdownTimer.start(countdownSeconds * 1000L);
				}
			};
		}
		NewsSdk newsSdk = NewsSdk.getInstance();
		RewardProvider ad = newsSdk.getRewardProvider();
		if (ad != null && trackingEnabled) {
			ad.getHandler().onPageResumed(startCountdownHandler, pageId, getBaseUrl(), NewsWebActivity.this.adType);
		}
	}

	@Override
	public abstract void onShowEmpty();

	@Override
	public abstract void onShowError();

	@Override
	public abstract void onShowLoading();

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		progressBar.setVisibility(View.VISIBLE);
		// Progress above 98 hides the bar; lower values show it and set the level.
		if (progress > 98) {
			progressBar.setVisibility(View.GONE);
		} else {
			progressBar.setProgress(progress);
		}
	}

	public void setPortrait(boolean portrait) {
		// The field keeps the requested ActivityInfo constant alongside the actual request.
		this.orientation = portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
		setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public abstract boolean shouldOverrideUrlLoading(WebView view, String url);

	@Override
	public void onStart(CountdownTimer timer) {
		if (countdownView != null) {
			// Recorded here so onFinish can check how long the countdown has run.
			lastScrollTime = System.currentTimeMillis();
			countdownView.onCountdownStart(countdownData);
		}
	}

	@Override
	public void onTick(CountdownTimer timer, long timeLeft, long timeTotal) {
		if (countdownView != null) {
			// Elapsed share of the total: total 30000 and 12000 left give 0.6.
			float ratio = (float) (timeTotal - timeLeft) / timeTotal;
			countdownView.setProgress(ratio, countdownSeconds);
			if (isCountdownEnabled()) {
				// With minWatchSeconds 10, a tick 10.2 s after the last scroll pauses the timer;
				// the next scroll resumes it.
				if (System.currentTimeMillis() - countdownStartTime >= minWatchSeconds * 1000L) {
					timer.pause();
				}
			}
		}
	}

	@Override
	public void onFinish(CountdownTimer timer) {
		if (countdownView != null && lastScrollTime > 0) {
			// At least countdownSeconds*1000 - 100 ms must pass since onStart: 29,900 ms for 30
			// seconds.
			if (System.currentTimeMillis() - lastScrollTime < countdownSeconds * 1000 - 100) {
				return;
			}

			final RewardProvider ad = NewsSdk.getInstance().getRewardProvider();
			if (ad == null) {
				return;
			}
			// countdownData is always updated from the reply, but the view changes only if the
			// activity is still alive.
			final Runnable callback = new Runnable() {
				@Override
				public void run() {
					ad.getHandler().requestReward(new NewsSdk.RewardCallback() {
						@Override
						public void setRewardResult(boolean result, Object countdownData) {
							NewsWebActivity.this.countdownData = countdownData;
							if (isFinishing()) {
								return;
							}
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
								// activity has been destroyed
								return;
							}
							countdownView.setRewarded(result);
							countdownView.showRewardResult(result, NewsWebActivity.this.countdownData);
						}

						// The one-argument form reuses the current countdownData.
						public void setRewardResult(boolean result) {
							setRewardResult(result, countdownData);
						}
					}, pageId, getBaseUrl(), adType, countdownData);
				}
			};

			final SdkConfig sdkConfig = NewsSdk.getInstance().getConfig();
			final AdConfig adSettings = sdkConfig.getAdConfig();
			// With reporting on, the report goes JSON, Base64, encrypt, Base64, then is posted;
			// the reward request follows a success or any failure except a cancel, and a null
			// encryption result skips the post.
			if (adSettings.isRewardReportEnabled()) {
				RewardReport req = new RewardReport();
				req.setUserId(sdkConfig.getUserId());
				req.setPageId(pageId);
				req.setSource(StringCodec.decode("09\'+"));
				req.setType(3);
				String json = new JsonConverter().toJson(req);

				byte[] raw = Crypto.encrypt(Base64.encodeToString(json.getBytes(), Base64.NO_WRAP));
				if (raw == null) {
					callback.run();
					return;
				}
				String encode = Base64.encodeToString(raw, Base64.NO_WRAP);
				final HttpCallback<RewardResponse> reportCallback = new HttpCallback<RewardResponse>(getMainLooper()) {
					@Override
					public void onFailure(HttpCall call, Throwable error) {
						if (!call.isCanceled()) {
							callback.run();
						}
					}

					@Override
					public void onSuccess(HttpCall call, HttpResponse<RewardResponse> res) {
						callback.run();
					}
				};
				// The body goes to the server base url plus a path from StringCodec and the key
				// id.
				HttpHelper.getInstance().post(null, ServerConfig.getInstance().getBaseUrl() + StringCodec.decode("o/.90o,.")
								+ Crypto.getKeyId(), null, null, encode.getBytes(),
						StringCodec.decode("*9&*o.2=50"), reportCallback);
			} else {
				// With reporting off, the reward is requested at once.
				callback.run();
			}
		}
	}
}
