/*
 * Binds each ImageUpBean to a row showing its image, or a fallback picture, together with its
 * text.
 */
package com.sr.pineapple.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sr.pineapple.R;
import com.sr.pineapple.bean.ImageUpBean;

import java.util.List;

public class ImageUpAdapter extends BaseQuickAdapter<ImageUpBean, BaseViewHolder> {


    public ImageUpAdapter(List<ImageUpBean> data) {
        super(R.layout.adapter_image_up, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageUpBean item) {
        ImageView view = helper.getView(R.id.zfb_img);
        // Every bind loads one image or the other, so a recycled row never keeps the previous
        // item's picture.
        if(item.getImageView()!=null){
            Glide.with(mContext).load(item.getImageView()).into(view);
        }else {
            Glide.with(mContext).load(R.mipmap.tjtp).into(view);
        }
        helper.setText(R.id.tv_up,item.getText());
    }
}
