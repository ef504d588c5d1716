// Replacement for the crop screen of the simple-crop-image library, which is not served. It crops
// the image file at "image-path" to the aspectX:aspectY ratio, centred, writes it back to the same
// file and returns RESULT_OK.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("image-path");
        int aspectX = getIntent().getIntExtra("aspectX", 1);
        int aspectY = getIntent().getIntExtra("aspectY", 1);
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int width = source.getWidth();
        int height = width * aspectY / aspectX;
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = height * aspectX / aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        try (FileOutputStream out = new FileOutputStream(path)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
