// Stand-in for the simple-crop-image library (eu.janmuller.android.simplecropimage): the crop screen. No cropping here: the image is kept as it is.
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started for a result with the image's file path in IMAGE_PATH (the crop extras "scale",
 * "aspectX" and "aspectY" are not read). It hands back RESULT_OK with the same path in IMAGE_PATH,
 * the image left uncropped at that path; without a path it returns RESULT_CANCELED and no data.
 */
public class CropImage extends Activity {
    public static final String IMAGE_PATH = "image-path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String imagePath = getIntent().getStringExtra(IMAGE_PATH);
        if (imagePath == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra(IMAGE_PATH, imagePath);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
