/*
 * Builds a black ViewPager in code with one ImageView per URL from the intent, each loaded through
 * Glide, and opens it at the requested index. Tapping any image closes the activity. The pager
 * creates and removes pages as the user swipes.
 */
package com.sr.pineapple;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Full-screen pager over the images of extra "IMAGE_URL_LIST_KEY", opened at "CURRENT_POINT_KEY". */
public class PhotoViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> list = getIntent().getStringArrayListExtra("IMAGE_URL_LIST_KEY");
        // A missing extra gives an empty pager rather than a crash.
        final List<String> urls = list == null ? new ArrayList<String>() : list;
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity is the
                // test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoViewActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every page closes the whole viewer on tap, not just the current image.
                        finish();
                    }
                });
                // Glide.with(activity) ties the load to the activity's lifecycle.
                Glide.with(PhotoViewActivity.this).load(urls.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Example: with three URLs and CURRENT_POINT_KEY 1, the pager opens on the second image.
        // Without the index extra it opens on the first.
        pager.setCurrentItem(getIntent().getIntExtra("CURRENT_POINT_KEY", 0));
        setContentView(pager);
    }
}
