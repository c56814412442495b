/*
 * Starts the main screen against the backend replacement and waits for the update dialog to appear
 * under its fragment tag. It then checks the version the dialog holds and the description it
 * shows.
 */
package com.norvivel.zysx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvivel.zysx.dialog.UpdateDialog;
import com.norvivel.zysx.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Main asks the backend for the version on start, through the app's own client, and offers the newer one. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @Test
    public void mainOffersTheNewerVersionTheServerHas() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The version check finishes asynchronously, so the dialog is looked up through waitFor
        // rather than right after setup. The assertTrue fails the test if the dialog never
        // appears.
        assertTrue(AppTestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("UpdateDialog") != null));
        UpdateDialog dialog = (UpdateDialog) main.getSupportFragmentManager().findFragmentByTag("UpdateDialog");
        // Lets the dialog's pending work run so its views are filled before their text is read.
        AppTestSupport.idle();
        assertEquals("1.0.1", dialog.getBean().getVersion());
        // The two items of the description stay on separate lines, with the newline kept as the
        // server sent it.
        assertEquals("Faster start\nBug fixes", dialog.binding.tvDesc.getText().toString());
    }
}
