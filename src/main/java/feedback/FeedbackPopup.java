/*
 * Shows a dislike-feedback popup for one news item, dimming the activity behind it with a
 * translucent mask. The item is reduced to an AdInfo when the object is built, and show() passes
 * those values to FeedbackPopupHelper along with an internal callback. That callback forwards
 * submit and check events to the optional listeners set through the chained setters. On dismissal
 * it removes the window and the mask, and it clears PopupTracker's reference.
 */
package feedback;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import feedback.FeedbackPopupHelper.FeedbackCallback;
import news.model.NewsItem;

public class FeedbackPopup {

	private PopupWindow popupWindow = null;
	private Context context;
	private CheckListener checkListener = null;
	private SubmitListener submitListener = null;
	private AdInfo adInfo;

	public FeedbackPopup(Context context, NewsItem item) {
		this.context = context;
		this.adInfo = new AdInfo(item);
	}

	/**
	 * Drops the window reference so a later show() can build a new popup, and always removes the
	 * mask, even when no window exists.
	 */
	private void dismissWindow() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		removeMask();
	}

	private View maskView;

	/**
	 * The bridge between the helper and this object. Events are delivered only to listeners that
	 * were set, and a dismissal tears down both this popup and the tracked one.
	 */
	private FeedbackCallback callback = new FeedbackCallback() {
		@Override
		public void onSubmit(String reasons, String reasonTypes) {
			if (submitListener != null) {
				submitListener.onSubmit(reasons, reasonTypes);
			}
		}

		@Override
		public void onCheckChanged(boolean isChecked) {
			if (checkListener != null) {
				checkListener.onCheckChanged(isChecked);
			}
		}

		@Override
		public void dismiss() {
			dismissWindow();
			PopupTracker.dismissCurrent();
		}
	};

	private void removeMask() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			if (maskView != null) {
				((ViewGroup) activity.getWindow().getDecorView()).removeView(maskView);
				maskView = null;
			}
		}
	}

	/**
	 * The mask is only added when the context is an Activity, because it is attached to the
	 * activity's decor view. Removing any old mask first means repeated calls leave just one
	 * overlay.
	 */
	private void addMask() {
		if (context instanceof Activity) {
			Activity activity = (Activity) context;
			removeMask();
			maskView = new View(activity);
			maskView.setBackgroundColor(0x5B000000);
			((ViewGroup) activity.getWindow().getDecorView()).addView(maskView);
		}
	}

	public FeedbackPopup setCheckListener(CheckListener checkListener) {
		this.checkListener = checkListener;
		return this;
	}

	public FeedbackPopup setSubmitListener(SubmitListener submitListener) {
		this.submitListener = submitListener;
		return this;
	}

	/**
	 * The call does nothing when the anchor is missing or when a popup from this object is already
	 * showing. Otherwise the new window replaces any other tracked popup through PopupTracker.
	 */
	public void show(View root, View anchor) {
		if (anchor == null) {
			return;
		}

		if (popupWindow != null && popupWindow.isShowing()) {
			return;
		}
		addMask();

		this.popupWindow = FeedbackPopupHelper.createPopup(context, root, anchor,
	adInfo.adId, adInfo.adTitle, adInfo.adSource, adInfo.adTag, adInfo.adPlacement,
	adInfo.reasons, callback);
		PopupTracker.track(popupWindow);
	}

	public interface CheckListener {
		void onCheckChanged(boolean isChecked);
	}

	public interface SubmitListener {
		void onSubmit(String reasons, String reasonTypes);
	}

	public class AdInfo {
		public String adId = null;
		public String adTitle = null;
		public String adSource = null;
		public String adTag = null;
		public String adPlacement = null;
		private List<String> reasons = null;

		/**
		 * Only adPlacement and reasons are filled from the item. The item's dislike reasons are
		 * copied into a new list, which ends up empty when the item has none.
		 */
		public AdInfo(NewsItem adItem) {
			// A null item leaves every field null, reasons included.
			if (adItem == null) {
				return;
			}
			this.adPlacement = adItem.source;
			List<String> list = new ArrayList<String>(50);
			if (adItem.dislikeReasons != null && adItem.dislikeReasons.size() != 0) {
				for (int i = 0; i < adItem.dislikeReasons.size(); i++) {
					list.add(adItem.dislikeReasons.get(i));
				}
			}
			this.reasons = list;
		}
	}

}
