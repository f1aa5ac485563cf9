/*
 * Passes a result straight through. On first creation it opens the system video capture screen.
 * Whatever that screen returns, result code and data, becomes this activity's own result before it
 * closes.
 */
package com.sr.pineapple.VideoSelect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

/** Records a video with the system camera and returns the camera's result to the caller. */
public class CameraActivity extends Activity {

    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated from saved state, so a rotation does not open the
        // camera a second time.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on for any request code. That includes a cancel, which arrives as
        // RESULT_CANCELED with data that may be null.
        setResult(resultCode, data);
        finish();
    }
}
