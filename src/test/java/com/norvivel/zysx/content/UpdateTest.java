/*
 * Covers the update dialog the main screen shows on start: its notes, a download that leads to the
 * installer, and a download that fails because the server lacks the package file. The dialog is
 * found by its fragment tag once the main looper has idled.
 */
package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.app;
import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.dialog.UpdateDialog;
import com.norvivel.zysx.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    private static UpdateDialog updateDialog(MainActivity main) {
        // Idling first lets the start-up work finish showing the dialog. The lookup returns null
        // if no fragment with that tag was added.
        idle();
        return (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
    }

    @Test
    public void updateShowsTheNotesDownloadsThePackageAndOpensTheInstaller() {
        UpdateDialog update = updateDialog(ContentSteps.startMain());
        // The notes appear as two lines separated by a newline.
        assertEquals("Faster start\nBug fixes", update.binding.tvDesc.getText().toString());

        update.binding.btnDownload.performClick();
        idle();
        assertEquals(text(R.string.download_success), AppTestSupport.toast());
        assertEquals(text(R.string.install_now), update.binding.btnDownload.getText().toString());
        // The installer is opened on a content URI under the app's FileProvider authority (the
        // package name plus .fileprovider), not on a file path.
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals("content", installer.getData().getScheme());
        assertEquals(app().getPackageName() + ".fileprovider", installer.getData().getAuthority());
    }

    @Test
    public void aFailedDownloadSaysSoAndClosesTheDialog() {
        MainActivity main = ContentSteps.startMain();
        UpdateDialog update = updateDialog(main);
        Map<String, byte[]> files = ContentSteps.serverPart(AppTestSupport.backend().store(), "files");
        // Removing the package from the server's live file map makes the download fail. The
        // finally block puts it back even if the click throws, so other tests still find it.
        byte[] apk = files.remove("app-update-1.0.1.apk");
        try {
            update.binding.btnDownload.performClick();
            idle();
        } finally {
            files.put("app-update-1.0.1.apk", apk);
        }
        assertEquals(text(R.string.download_failed), AppTestSupport.toast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("UpdateDialog"));
        assertTrue(shadowOf(app()).getNextStartedActivity() == null);
    }
}
