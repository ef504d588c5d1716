/*
 * Checks the profile photo flow end to end: the permission request and its rationale dialog, the
 * gallery pick intent, the crop screen it launches, the photo on the personal tab and the same
 * photo in the generated CV. The content resolver serves a generated PNG for the picked URI.
 * Results are fed back with receiveResult in the order the activity expects, the pick first and
 * the crop second.
 */
package com.fenvevex.cvmaker.resumebuilder.curriculumvitae;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import eu.janmuller.android.simplecropimage.CropImage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoTest {
    final NoteEdit editor = Robolectric.buildActivity(NoteEdit.class).setup().get();

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void pickedPhotoIsCroppedSquareShownAndUsedInTheCv() throws Exception {
        // Granted up front so that the clicks below go straight to the picker instead of the
        // permission request tested last.
        shadowOf(editor.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // Both this button and a tap on the profile image start a pick intent; the first is only
        // checked and is consumed by getNextStartedActivity.
        editor.findViewById(R.id.Gallary).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(editor).getNextStartedActivity().getAction());
        editor.findViewById(R.id.ProfileImage).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());

        ByteArrayOutputStream photo = new ByteArrayOutputStream();
        // Blank 200 by 100 image. A 1:1 crop takes width 200, finds height 200 too tall, and
        // settles on the centred 100 by 100 square, which the size checks below expect.
        ImageIO.write(new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB), "png", photo);
        Uri picked = Uri.parse("content://media/external/images/media/1");
        shadowOf(editor.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(photo.toByteArray()));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Intent crop = shadowOf(editor).getNextStartedActivity();
        // NoteEdit must copy the picked image into mFileTemp and pass that path as image-path,
        // because the crop screen decodes and overwrites that file.
        assertEquals(NoteEdit.mFileTemp.getPath(), crop.getStringExtra("image-path"));
        CropImage cropImage = Robolectric.buildActivity(CropImage.class, crop).setup().get();
        // The crop activity finishes during setup, and it reports RESULT_OK only if it could
        // decode and rewrite the file.
        assertEquals(Activity.RESULT_OK, shadowOf(cropImage).getResultCode());
        // The data is null because the cropped photo travels through the file, not the intent.
        shadowOf(editor).receiveResult(crop, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        Bitmap shown = shown(editor.findViewById(R.id.ProfilePhoto));
        assertEquals(100, shown.getWidth());
        assertEquals(100, shown.getHeight());

        NoteEditTest.savePersonalForm(editor, "Ada", "ada@example.com");
        // Set directly because the CV activity is built here without going through the template
        // grid.
        GridViewActivity.ValueChoser = 0;
        Multiple_Layouts_Generation cv = Robolectric.buildActivity(Multiple_Layouts_Generation.class).setup().get();
        assertEquals(100, shown(cv.findViewById(R.id.ic)).getWidth());
        assertEquals(100, shown(cv.findViewById(R.id.ic)).getHeight());
    }

    @Test
    public void deniedWithRationaleExplainsAndAsksAgain() {
        editor.findViewById(R.id.ProfileImage).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(editor).getNextStartedActivity().getAction());

        // With a rationale allowed, a denial must show the explanation dialog instead of giving
        // up.
        shadowOf(editor.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to allow access to both the permissions",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest again = shadowOf(editor).getLastRequestedPermission();
        assertNotSame(request, again);
        // The positive button must issue a new request with the same request code.
        assertEquals(request.requestCode, again.requestCode);
    }
}
