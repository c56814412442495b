/*
 * Tracks the latest feedback popup so that showing a new one dismisses the previous one. A weak
 * reference is used so the tracker does not keep a discarded window alive.
 */
package feedback;

import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

public class PopupTracker {

	public static WeakReference<PopupWindow> currentPopup;

	/**
	 * Dismisses the tracked window if it still exists, then always forgets it.
	 */
	public static void dismissCurrent() {
		if (currentPopup != null) {
			PopupWindow popupWindow = currentPopup.get();
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			currentPopup = null;
		}
	}

	public static void track(PopupWindow newPopup) {
		if (newPopup == null) {
			currentPopup = null;
		} else {
			PopupTracker.dismissCurrent();
			currentPopup = new WeakReference<PopupWindow>(newPopup);
		}
	}
}
