// Stand-in for ZXingLite 2.x's com.king.zxing.CaptureActivity (camera QR scanner; the library is not
// served). There is no camera here: the text the camera would decode is handed to onScanned(), by a test
// or, when the screen resumes, from the system property "zxing.scan.text". As the library does with a
// decoded code, the text goes back to the caller under CameraScan.SCAN_RESULT with RESULT_OK.
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) setContentView(layoutId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String text = System.getProperty("zxing.scan.text");
        if (text != null) getWindow().getDecorView().post(() -> onScanned(text));
    }

    public int getLayoutId() {
        return 0;
    }

    /** What the camera decoded; empty means the frame held no code. */
    public void onScanned(String text) {
        if (isFinishing()) return;
        if (text == null || text.isEmpty()) {
            onScanResultFailure();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(CameraScan.SCAN_RESULT, text);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void onScanResultFailure() {
    }
}
