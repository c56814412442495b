// Stand-in for ZXingLite 2.x's com.king.zxing.CameraScan (not served): only the result extra key.
package com.king.zxing;

public abstract class CameraScan {
    /** Intent extra under which a scan returns its text. */
    public static final String SCAN_RESULT = "SCAN_RESULT";
}
