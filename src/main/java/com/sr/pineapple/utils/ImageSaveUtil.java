/*
 * Saves a bitmap into the shared image collection through MediaStore. A row is inserted, the
 * compressed image is streamed into it, and a toast reports the outcome. The returned Uri is null
 * on failure.
 */
package com.sr.pineapple.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.hjq.toast.ToastUtils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 把图片存入系统相册
 */
public class ImageSaveUtil {

    /**
     * @param recycle 保存后回收 bitmap
     * @return 相册中的 Uri，失败为 null
     */
    public static Uri saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        // Any format other than PNG or JPEG is named and typed as webp.
        String ext = format == Bitmap.CompressFormat.PNG ? "png" : format == Bitmap.CompressFormat.JPEG ? "jpeg" : "webp";
        ContentValues values = new ContentValues();
        // A millisecond timestamp gives the file name, so two saves in the same millisecond share
        // a name.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, System.currentTimeMillis() + "." + ext);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + ext);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // RELATIVE_PATH exists from Android 10 on and places the file under Pictures.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                bitmap.compress(format, quality, out);
            } catch (IOException e) {
                // A failed write deletes the inserted row so no empty entry stays in the album.
                context.getContentResolver().delete(uri, null, null);
                uri = null;
            }
        }
        if (recycle) {
            // Recycling happens on success and failure alike, so the bitmap is unusable afterwards
            // when recycle is true.
            bitmap.recycle();
        }
        ToastUtils.show(uri != null ? "已保存到相册" : "保存失败");
        return uri;
    }
}
