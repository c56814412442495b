// Stand-in for the news SDK's "more" menu of a landing page (news.dialog.MoreDialog): one action, 1 "Refresh".
package news.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import listener.OnMoreActionListener;

public class MoreDialog extends DialogFragment {
    private OnMoreActionListener listener;

    public void setOnMoreActionListener(OnMoreActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"Refresh"}, (dialog, which) -> {
                    if (listener != null) {
                        listener.onAction(which + 1);
                    }
                })
                .create();
    }
}
