/*
 * Receives a callback with the showing Context each time the feedback popup is placed on screen.
 */
package feedback;

import android.content.Context;

public interface FeedbackHook {

	void onShown(Context context);
}
