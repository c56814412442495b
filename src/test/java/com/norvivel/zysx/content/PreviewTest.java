/*
 * Exercises the picture preview opened through the router: the counter text, saving the shown
 * picture, paging and closing, plus the case of an empty picture list. Pictures are URLs under the
 * test backend's files path. One of them names a file the server lacks, so saving it fails.
 */
package com.norvivel.zysx.content;

import static com.norvivel.zysx.AppTestSupport.idle;
import static com.norvivel.zysx.content.ContentSteps.next;
import static com.norvivel.zysx.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bolan.android.international.R;
import com.norvivel.zysx.AppTestSupport;
import com.norvivel.zysx.ui.preview.PicturePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.router.AppRouter;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Before
    public void setUp() {
        AppTestSupport.backend();
        AppTestSupport.resetRouter();
    }

    @Test
    public void previewPagesFromTheGivenIndexSavesTheShownPictureOrSaysItFailedAndCloses() {
        String files = AppTestSupport.backend().baseUrl() + "files/";
        ArrayList<String> pictures = new ArrayList<>(List.of(files + "seed/shop5001.png", files + "missing.png", files + "seed/shop5001.png"));
        // The start index is zero-based, so index 1 makes the counter read 2/3 for the second of
        // three pictures.
        AppRouter.instance.toPicturePreview(1, pictures);
        PicturePreviewActivity preview = (PicturePreviewActivity) next();
        assertEquals("2/3", preview.binding.tvIndex.getText().toString());

        // The shown picture (the second, which the server lacks) is the one saved.
        preview.binding.tvSavePic.performClick();
        idle();
        assertEquals(text(R.string.save_fail), AppTestSupport.toast());

        // Passing false switches pages without smooth scrolling. idle() lets the page-change
        // callback update the counter to 3/3.
        preview.binding.viewPager2.setCurrentItem(2, false);
        idle();
        assertEquals("3/3", preview.binding.tvIndex.getText().toString());
        preview.binding.ivClose.performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void aPreviewOfNoPicturesCloses() {
        AppRouter.instance.toPicturePreview(0, new ArrayList<>());
        // With no pictures there is nothing to page, and the screen finishes as soon as it starts.
        assertTrue(next().isFinishing());
    }
}
