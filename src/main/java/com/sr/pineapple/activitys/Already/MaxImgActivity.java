/*
 * Full-screen viewer for one image. It loads the "img" URL from the intent, shows a bundled
 * default picture when that string is empty, and closes when the image is tapped.
 */
package com.sr.pineapple.activitys.Already;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class MaxImgActivity extends CommonActivity {

    private ImageView max_Img;
    @Override
    protected void initView() {
        max_Img = findViewById(R.id.max_Img);
        max_Img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String img = intent.getStringExtra("img");
        // An empty string skips the loader and uses the packaged placeholder.
        if (img.isEmpty()){
            max_Img.setImageResource(R.mipmap.sobot_icon_consulting_default_pic);
        }else {
            ImageLoader.with(this).load(img).into(max_Img);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_max_img;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }
    @Override
    public boolean statusBarDarkFont() {
        return true;
    }
}
