/* Stand-in for the crop screen (6709): writes the data image's centre square as JPEG to "output" and answers with it. */
package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Uri output = getIntent().getParcelableExtra("output");
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData());
             OutputStream out = getContentResolver().openOutputStream(output)) {
            final Bitmap image = BitmapFactory.decodeStream(in);
            final int side = Math.min(image.getWidth(), image.getHeight());
            Bitmap.createBitmap(image, (image.getWidth() - side) / 2, (image.getHeight() - side) / 2, side, side)
                    .compress(Bitmap.CompressFormat.JPEG, 100, out);
            setResult(RESULT_OK, new Intent().putExtra("output", output));
        } catch (Exception ex) {
            ex.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
