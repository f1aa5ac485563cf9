/*
 * start puts the listener in a static field and launches this activity, which shows a two-item
 * chooser. The camera branch checks permission and has the camera write to a new file in the app's
 * Pictures folder through FileProvider; the gallery branch copies the picked image into the cache
 * folder. Each outcome (cancelled chooser, denied permission, non-OK result or a path) ends in
 * finishWith, which clears the listener, calls onSelected or onCancel and finishes. mWaiting and
 * mPhoto are saved across recreation so that a pending result is still handled.
 */
package com.sr.pineapple.photo;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.sr.pineapple.baseActivity.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Takes a photo with the camera or picks one from the gallery and hands its local file path to the listener. */
public class PhotoActivity extends FragmentActivity {

    /**
     * onSelected always gets a one-element list here; onCancel covers every other outcome.
     */
    public interface OnPhotoSelectListener {
        void onSelected(List<String> data);

        void onCancel();
    }

    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_PERMISSION = 3;
    private static final String KEY_PHOTO = "photo";
    private static final String KEY_WAITING = "waiting";

    /**
     * Static so it survives recreation of this activity; it keeps whatever the listener references
     * until finishWith clears it.
     */
    private static OnPhotoSelectListener sListener;
    private File mPhoto;
    /**
     * True once a choice is made, so a recreated activity waits for the result instead of showing
     * the chooser again.
     */
    private boolean mWaiting;

    public static void start(BaseActivity activity, OnPhotoSelectListener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, PhotoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_WAITING)) {
            // Recreated while the camera or gallery was open: wait for its result.
            mWaiting = true;
            String photo = savedInstanceState.getString(KEY_PHOTO);
            // Restored from its saved path because the camera writes into this file and its result
            // carries no path for it.
            mPhoto = photo == null ? null : new File(photo);
            return;
        }
        new AlertDialog.Builder(this)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Set before launching, so onSaveInstanceState records that a result is
                        // pending.
                        mWaiting = true;
                        if (which == 0) {
                            takePhoto();
                        } else {
                            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pick, REQUEST_GALLERY);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Back or a tap outside cancels the dialog; choosing an item dismisses it
                        // without calling this listener.
                        finishWith(null);
                    }
                })
                .show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_WAITING, mWaiting);
        if (mPhoto != null) {
            outState.putString(KEY_PHOTO, mPhoto.getPath());
        }
    }

    private void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The answer arrives in onRequestPermissionsResult, which calls takePhoto again once
            // the permission is granted.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return;
        }
        // The timestamp gives each capture its own file in the app-specific Pictures folder.
        mPhoto = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a declared provider named with the package name plus
        // .fileprovider, or getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", mPhoto);
        // The grant flags let the camera app write to the content URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which comes when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            finishWith(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, from either request, ends in onCancel.
        if (resultCode != RESULT_OK) {
            finishWith(null);
        } else if (requestCode == REQUEST_CAMERA) {
            // The camera wrote into mPhoto, so its path is reported and data is not read.
            finishWith(mPhoto.getPath());
        } else {
            // A gallery result without a URI, or a failed copy, reports onCancel.
            finishWith(data == null || data.getData() == null ? null : copy(data.getData()));
        }
    }

    /** Copies the picked image into the cache folder; returns its path, or null when unreadable. */
    private String copy(Uri uri) {
        // The listener receives a file path in the cache folder rather than the picked content
        // URI.
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; the output stream is still closed by the try.
            if (in == null) {
                return null;
            }
            // Copies 8 KB at a time; n is the count just read, so a last chunk of, say, 3000 bytes
            // is written as exactly 3000.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private void finishWith(String path) {
        // The listener is taken and cleared first, so a second finishWith reports nothing.
        OnPhotoSelectListener listener = sListener;
        sListener = null;
        if (listener != null) {
            if (path != null) {
                List<String> data = new ArrayList<>();
                data.add(path);
                listener.onSelected(data);
            } else {
                listener.onCancel();
            }
        }
        // Runs even with no listener, so the activity never stays open.
        finish();
    }
}
