/*
 * Exercises the CV screen's save and share buttons against fixed files under /sdcard. Before each
 * test the host is prepared, old output files are deleted so that a leftover cannot pass a check,
 * and template 0 is opened. Saving must write the capture and the PDF and then view the PDF
 * through a content URI. Sharing must send that file, or ask for a save first.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.Start;

@RunWith(RobolectricTestRunner.class)
public class ResumePdfTest {
    static final File PDF = new File("/sdcard/pdffromScroll.pdf");
    static final File CAPTURE = new File("/sdcard/Temporary.jpg");

    Multiple_Layouts_Generation cv;

    @Before
    public void openCv() throws Exception {
        Start.prepareHost();
        PDF.delete();
        CAPTURE.delete();
        GridViewActivity.ValueChoser = 0;
        cv = Robolectric.buildActivity(Multiple_Layouts_Generation.class).setup().get();
    }

    @Test
    public void savedPdfOpensAndIsShared() throws Exception {
        cv.findViewById(R.id.saveResume).performClick();

        assertTrue(CAPTURE.length() > 0);
        // Only the PDF header is checked, since under Robolectric the bytes come from the host's
        // PdfDocument shadow, which keeps no drawing.
        String pdf = new String(Files.readAllBytes(PDF.toPath()), StandardCharsets.US_ASCII);
        assertTrue(pdf.startsWith("%PDF-"));
        Intent view = shadowOf(cv).getNextStartedActivity();
        // The file is exposed under the app's provider authority with a root path. The view intent
        // must grant read access so that the receiving app can open it.
        Uri uri = Uri.parse("content://" + Start.PACKAGE + ".my.package.name.provider/root/sdcard/pdffromScroll.pdf");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getData());
        assertEquals("application/pdf", view.getType());
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading back through the resolver proves that the URI resolves to the very file just
        // written.
        assertEquals(pdf, new String(cv.getContentResolver().openInputStream(uri).readAllBytes(), StandardCharsets.US_ASCII));

        cv.findViewById(R.id.shareResume).performClick();
        Intent share = shadowOf(cv).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(uri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("application/pdf", share.getType());
        assertEquals("com.whatsapp", share.getPackage());

        // With checkActivities(true), starting an intent that no activity can handle throws, and
        // the app must report that case with a toast.
        shadowOf(cv.getApplication()).checkActivities(true);
        cv.findViewById(R.id.shareResume).performClick();
        assertEquals("No Application available to share pdf", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareBeforeSaveAsksToSaveFirst() {
        cv.findViewById(R.id.shareResume).performClick();

        assertEquals("Save Resume First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cv).getNextStartedActivity());
        // Share alone must not create the PDF.
        assertFalse(PDF.exists());
    }
}
