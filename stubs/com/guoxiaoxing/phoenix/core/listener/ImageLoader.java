/** Stand-in for Phoenix (com.guoxiaoxing.phoenix): how the picker loads an image into a view. */
package com.guoxiaoxing.phoenix.core.listener;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(Context context, ImageView imageView, String imagePath, int mimeType);
}
