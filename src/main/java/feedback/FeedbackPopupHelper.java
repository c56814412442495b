/*
 * Builds and positions the feedback PopupWindow: it lays out up to six reason toggles, wires the
 * submit and toggle handlers, and reports choices through FeedbackCallback. Its state is static
 * and shared by every popup. The selection flags survive between popups of the same ad id. The
 * labels and codes are rebuilt on each createPopup call. The toggle handler and updateSubmitColor
 * both read the flags, and the submit handler reads the flags, labels and codes, so only the
 * latest popup's data is current.
 */
package feedback;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mob.newssdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import manager.SdkManager;
import theme.ThemeManager;
import util.AppContext;
import util.ScreenUtil;

public class FeedbackPopupHelper {

	public static TextView submitButton;
	public static String lastAdId;
	/**
	 * Slot i of this array matches reasonLabels index i and toggle i.
	 */
	public static boolean[] selectedReasons = new boolean[6];

	public static List<String> reasonLabels = new ArrayList<String>();
	public static HashMap<String, Integer> reasonCodes = new HashMap<String, Integer>();

	public static PopupWindow createPopup(Context context, View rootDecorView, View anchorView,
								   String adUniqueId,
								   String adTitle,
								   String adSource,
								   String adTag, String adPlacement, List<String> newReasons, FeedbackCallback callback) {

		// A new or empty stored id resets every selection. Since equalsIgnoreCase(null) is false,
		// a null adUniqueId also resets them on every call.
		if (TextUtils.isEmpty(lastAdId) || !lastAdId.equalsIgnoreCase(adUniqueId)) {
			for (int i = 0; i < 6; i++) {
				selectedReasons[i] = false;
			}
			lastAdId = adUniqueId;
		}
		FeedbackPopupHelper.reasonLabels.clear();
		FeedbackPopupHelper.reasonCodes.clear();
		final float density = ScreenUtil.density();
		int[] anchorLocation = new int[2];
		anchorView.getLocationOnScreen(anchorLocation);
		// An anchor in the lower half places the popup above it. For example, on a 1920 px screen
		// an anchor at y=1000 gives 2000 > 1920, which means showing on top.
		boolean isShowingOnTop = anchorLocation[1] * 2 > ScreenUtil.screenHeight(AppContext.get());

		final PopupWindow popupWindow;
		final LayoutInflater inflater = LayoutInflater.from(context);
		final CheckedTextView[] reasons = new CheckedTextView[6];
		LinearLayout popupView = (LinearLayout) inflater.inflate(R.layout.news_ad_popupwindow_bad_feedback_common, null, false);
		ImageView topHint = popupView.findViewById(R.id.hint_image_top);
		ImageView bottomHint = popupView.findViewById(R.id.hint_image_bottom);
		submitButton = popupView.findViewById(R.id.btnOK);
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (callback != null) {
					callback.dismiss();
				}
			}
		});
		reasons[0] = popupView.findViewById(R.id.reason1);
		reasons[1] = popupView.findViewById(R.id.reason2);
		reasons[2] = popupView.findViewById(R.id.reason3);
		reasons[3] = popupView.findViewById(R.id.reason4);
		reasons[4] = popupView.findViewById(R.id.reason5);
		reasons[5] = popupView.findViewById(R.id.reason6);
		LinearLayout lastLine = popupView.findViewById(R.id.last_line);
		LinearLayout secondLine = popupView.findViewById(R.id.second_line);
		LinearLayout firstLine = popupView.findViewById(R.id.first_line);
		// When a placement is given, its "forbid source" reason takes index 0 with code 6 and
		// shifts the fixed reasons after it.
		if (!TextUtils.isEmpty(adPlacement)) {
			String placementReason = context.getString(R.string.news_ad_forbid_src) + adPlacement;
			FeedbackPopupHelper.reasonLabels.add(placementReason);
			FeedbackPopupHelper.reasonCodes.put(placementReason, 6);
		}
		FeedbackPopupHelper.reasonLabels.add(context.getString(R.string.news_ad_dislike_frequency));
		FeedbackPopupHelper.reasonLabels.add(context.getString(R.string.news_ad_dislike_poor_quality));
		FeedbackPopupHelper.reasonLabels.add(context.getString(R.string.news_ad_dislike_seen));
		FeedbackPopupHelper.reasonLabels.add(context.getString(R.string.news_ad_dislike_irrelevance));
		// The plain dislike label is never added to the list; its code 1 is only used when an
		// extra reason has the same text.
		FeedbackPopupHelper.reasonCodes.put(context.getString(R.string.news_ad_dislike), 1);
		FeedbackPopupHelper.reasonCodes.put(context.getString(R.string.news_ad_dislike_frequency), 2);
		FeedbackPopupHelper.reasonCodes.put(context.getString(R.string.news_ad_dislike_poor_quality), 3);
		FeedbackPopupHelper.reasonCodes.put(context.getString(R.string.news_ad_dislike_seen), 4);
		FeedbackPopupHelper.reasonCodes.put(context.getString(R.string.news_ad_dislike_irrelevance), 5);
		if (null != newReasons && newReasons.size() > 0) {
			for (int i = 0; i < newReasons.size(); i++) {
				// Extra reasons are added while the list has at most six entries, so it can reach
				// seven. For example, 5 base labels plus 3 extras stop at 7. The trim further down
				// cuts the list back to six.
				if (FeedbackPopupHelper.reasonLabels.size() <= 6) {
					FeedbackPopupHelper.reasonLabels.add(newReasons.get(i));
					// An extra reason has no code of its own, so it is reported as the general dislike.
					if (!FeedbackPopupHelper.reasonCodes.containsKey(newReasons.get(i))) {
						FeedbackPopupHelper.reasonCodes.put(newReasons.get(i), 1);
					}
				}
			}
		}

		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the results are gathered, so the callback's
				// dismiss runs ahead of onCheckChanged and onSubmit.
				popupWindow.dismiss();
				List<String> dislikeReasons = new ArrayList<String>();
				List<Integer> dislikeReasonTypes = new ArrayList<Integer>();
				// the general dislike code always leads the type list
				dislikeReasonTypes.add(1);
				for (int i = 0; i < 6; i++) {
					if (i >= reasonLabels.size()) {
						break;
					}
					if (selectedReasons[i]) {
						dislikeReasons.add(reasonLabels.get(i));
						// Types come from the label's code. For example, with a placement given
						// and slots 0 and 3 selected, the list is [1, 6, 4].
						dislikeReasonTypes.add(reasonCodes.get(reasonLabels.get(i)));
					}
				}
				String reasons = "[]";
				if (dislikeReasons.size() > 0) {
					JSONArray jsonArray = new JSONArray();
					for (String reason : dislikeReasons) {
						jsonArray.put(reason);
					}
					reasons = jsonArray.toString();
				}
				if (dislikeReasons.size() == 0) {
					callback.onCheckChanged(false);
				} else {
					callback.onCheckChanged(true);
				}
				// reasons is a JSON array of labels, or "[]" when nothing is selected. The types
				// string is the List's toString, such as "[1, 6, 4]".
				callback.onSubmit(reasons, dislikeReasonTypes.toString());
			}
		});

		View.OnClickListener reasonOnClick = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int checkId = v.getId();
				int index = -1;
				if (checkId == R.id.reason1) {
					index = 0;
				} else if (checkId == R.id.reason2) {
					index = 1;
				} else if (checkId == R.id.reason3) {
					index = 2;
				} else if (checkId == R.id.reason4) {
					index = 3;
				} else if (checkId == R.id.reason5) {
					index = 4;
				} else if (checkId == R.id.reason6) {
					index = 5;
				} else {
					return;
				}
				// Each toggle flips its check mark, stores the new state in the shared flag, and
				// recolours the submit button.
				reasons[index].setChecked(!reasons[index].isChecked());
				selectedReasons[index] = reasons[index].isChecked();
				refreshSubmitColor(context);
			}
		};

		// 取前六个原因
		if (FeedbackPopupHelper.reasonLabels.size() > 6) {
			FeedbackPopupHelper.reasonLabels.subList(6, FeedbackPopupHelper.reasonLabels.size()).clear();
		}

		int index = 0;
		// Only the bound toggles get a click handler, so taps on unused slots do nothing.
		for (String textReason : FeedbackPopupHelper.reasonLabels) {
			reasons[index].setText(textReason);
			reasons[index].setOnClickListener(reasonOnClick);
			index++;
		}

		// Here index is the number of labels. Lines with no label are removed. A lone label's
		// partner slot is set INVISIBLE so that it still keeps its space in the layout.
		switch (index) {
			case 0:
				firstLine.setVisibility(View.GONE);
				secondLine.setVisibility(View.GONE);
				lastLine.setVisibility(View.GONE);
				break;
			case 1:
				reasons[1].setVisibility(View.INVISIBLE);
				secondLine.setVisibility(View.GONE);
				lastLine.setVisibility(View.GONE);
				break;
			case 2:
				secondLine.setVisibility(View.GONE);
				lastLine.setVisibility(View.GONE);
				break;
			case 3:
				lastLine.setVisibility(View.GONE);
				reasons[3].setVisibility(View.INVISIBLE);
				break;
			case 4:
				lastLine.setVisibility(View.GONE);
				break;
			case 5:
				reasons[5].setVisibility(View.INVISIBLE);
				break;
			case 6:
				break;
			default:
		}
		// Restores earlier selections, so reopening the popup for the same ad shows the choices
		// made before.
		for (int i = 0; i < 6; i++) {
			reasons[i].setChecked(selectedReasons[i]);
		}
		updateSubmitColor(context);

		// This is the distance from the anchor's left edge to the screen's right edge, minus 35
		// dp, and it is used as right padding on the arrow hint. For example, with width 1080,
		// x=900 and density 3, the result is 1080-900-105=75 px, or 42 px when the first line is
		// visible.
		float shiftToRightInPx = ScreenUtil.screenWidth(AppContext.get()) - anchorLocation[0] - 15 * density - 20 * density;
		shiftToRightInPx = firstLine.getVisibility() == View.GONE ? shiftToRightInPx : (shiftToRightInPx - 11 * density);
		if (isShowingOnTop) {
			topHint.setVisibility(View.GONE);
			bottomHint.setPadding(0, 0, (int) shiftToRightInPx, 0);
		} else {
			bottomHint.setVisibility(View.GONE);
			topHint.setPadding(0, 0, (int) shiftToRightInPx, 0);
		}

		// Above the anchor, the popup starts from -197 dp and adds back 40, 40 or 44 dp for each
		// hidden line. Below the anchor, the offset is 22 dp.
		float anchorToPopupInPx = isShowingOnTop ? (-118 * density - 39 * density + (lastLine.getVisibility() == View.GONE ? 40 * density : 0) + (secondLine.getVisibility() == View.GONE ? 40 * density : 0) + (firstLine.getVisibility() == View.GONE ? 44 * density : 0) - 40 * density) : 22 * density;

		int POPUP_STYLE_UP_LEFT = R.style.news_ad_fb_popup_zoom_in_out_up_left;
		int POPUP_STYLE_UP_RIGHT = R.style.news_ad_fb_popup_zoom_in_out_up_right;
		int POPUP_STYLE_DOWN_LEFT = R.style.news_ad_fb_popup_zoom_in_out_down_left;
		int POPUP_STYLE_DOWN_RIGHT = R.style.news_ad_fb_popup_zoom_in_out_down_right;

		// The animation depends on the popup's side and on whether the arrow padding exceeds 100
		// px.
		popupWindow.setAnimationStyle(isShowingOnTop ? shiftToRightInPx > 100.0f ? POPUP_STYLE_DOWN_LEFT : POPUP_STYLE_DOWN_RIGHT : shiftToRightInPx > 100.0f ? POPUP_STYLE_UP_LEFT : POPUP_STYLE_UP_RIGHT);
		int offset = (int) anchorToPopupInPx;
		// y is the anchor's top plus the offset.
		popupWindow.showAtLocation(rootDecorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, anchorLocation[1] + offset);
		FeedbackHook hook = SdkManager.getInstance().getFeedbackHook();
		if (hook != null) {
			hook.onShown(context);
		}
		return popupWindow;
	}

	public static void refreshSubmitColor(Context context) {
		updateSubmitColor(context);
	}

	/**
	 * The button is coloured as active only when at least one flag is set. If the theme array
	 * can't be loaded, the current colour is left unchanged.
	 */
	private static void updateSubmitColor(Context context) {

		boolean enabled = false;
		for (int i = 0; i < 6; i++) {
			if (selectedReasons[i]) {
				enabled = true;
				break;
			}
		}
		int commonTxtColor;
		TypedArray themeArray = null;
		try {
			themeArray = AppContext.get().getResources().obtainTypedArray(ThemeManager.getCurrentThemeArray());
		} catch (Exception e) {}
		if (themeArray == null) {
			return;
		}
		// The themed colour falls back to the primary red when the theme doesn't define one.
		commonTxtColor = themeArray.getColor(R.styleable.NewsSDKTheme_newssdk_feedback_commontxt_color, context.getResources().getColor(R.color.news_skin_primary_red));
		themeArray.recycle();
		if (enabled) {
			submitButton.setTextColor(commonTxtColor);
		} else {
			submitButton.setTextColor(context.getResources().getColor(R.color.news_text_grey));
		}
	}

	/**
	 * Implemented by FeedbackPopup, which relays the submit and check events and cleans up on
	 * dismiss.
	 */
	public static interface FeedbackCallback {
		void onSubmit(String reasons, String reasonTypes);
		void onCheckChanged(boolean isChecked);
		void dismiss();

	}
}
