package com.norvivel.zysx.tasks;

import static com.norvivel.zysx.AppTestSupport.fund;
import static com.norvivel.zysx.AppTestSupport.settle;
import static com.norvivel.zysx.AppTestSupport.followNext;
import static com.norvivel.zysx.AppTestSupport.idle;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.viewmodel.UserViewModel;

import org.robolectric.shadows.ShadowDialog;

import session.UserSession;

/** Steps the task and packet tests share: a fresh account, the real login, the screens the app opens and rows. */
final class TaskSteps {
    private TaskSteps() {
    }

    /** Registers a new phone over the API (invited by Alice), with this much GM, and returns it. */
    static String newUser(double gm) {
        String phone = AppTestSupport.newUser("A10001");
        fund(phone, 1, gm);
        return phone;
    }

    /** Buys a packet for the logged-in user over the API (setup, not the job under test). */
    static void ownPacket(int packetId) {
        AppTestSupport.post("api/packet-orders", "{\"packet_id\":" + packetId + ",\"coin_id\":1}", UserSession.instance.getToken());
    }

    /** Logs in through the real login screen; then the user is read, as the Mine tab does on the login event. */
    static void logIn(String phone, String password) {
        AppTestSupport.logIn(phone, password);
        new UserViewModel().getUserInfo();
        idle();
    }

    /** The screen the app opened last, once the routing (its interceptors run off the main thread) is done. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next() {
        idle();
        T screen = (T) followNext();
        settle();
        return screen;
    }

    /** Confirms the dialog shown last (the exchange's "OK"). */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The view of the list's row at this adapter position (headers count), laid out as the user sees it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    static String rowText(RecyclerView list, int position, int viewId) {
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }
}
