/**
 * Stand-in for Luban (top.zibin.luban): shrinks an image file. Files up to ignoreBy KB pass through;
 * larger ones are subsampled to at most 1600 px on the long side and written to the cache dir as
 * JPEG (PNG if focusAlpha and the image has alpha).
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1600;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String path;
        private int ignoreKb = 100;
        private boolean focusAlpha;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /** Compresses on a background thread, reporting on the main thread. */
        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            if (listener != null) {
                main.post(listener::onStart);
            }
            new Thread(() -> {
                try {
                    File out = compress();
                    if (listener != null) main.post(() -> listener.onSuccess(out));
                } catch (Throwable e) {
                    if (listener != null) main.post(() -> listener.onError(e));
                }
            }).start();
        }

        /** Compresses on the calling thread. */
        public List<File> get() throws IOException {
            return Collections.singletonList(compress());
        }

        private File compress() throws IOException {
            File src = new File(path);
            if (!src.isFile()) {
                throw new IOException("no file: " + path);
            }
            if (src.length() <= ignoreKb * 1024L) {
                return src;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // The real Luban picks its sample size from the image's aspect ratio and side lengths,
            // not this plain 1600 px cap; here a 4000 px side doubles the size through 2 to 4,
            // giving 1000 px.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            // The real Luban turns JPEG images upright from their EXIF orientation, while this
            // stub writes the pixels as decoded.
            Bitmap bm = BitmapFactory.decodeFile(path, options);
            if (bm == null) {
                throw new IOException("not an image: " + path);
            }
            boolean png = focusAlpha && bm.hasAlpha();
            File dir = new File(context.getCacheDir(), "luban");
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + src.getName().hashCode() + (png ? ".png" : ".jpg"));
            try (OutputStream os = new FileOutputStream(out)) {
                bm.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                bm.recycle();
            }
            return out;
        }
    }
}
