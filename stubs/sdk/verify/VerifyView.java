// Stand-in for the news SDK's reader check (verify.VerifyView): shows the check's text; "OK" passes it, "Cancel"
// fails it.
package verify;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VerifyView extends LinearLayout {
    public VerifyView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void show(String content, Runnable onPass, Runnable onFail) {
        TextView text = new TextView(getContext());
        text.setText(content);
        addView(text);
        Button ok = new Button(getContext());
        ok.setText("OK");
        ok.setOnClickListener(v -> onPass.run());
        addView(ok);
        Button cancel = new Button(getContext());
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> onFail.run());
        addView(cancel);
    }

    public void release() {
        removeAllViews();
    }
}
