package com.sr.pineapple.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sr.pineapple.R;

import java.util.List;

/**
 * Rows of the task's remark images (TebCzrwActivity); a tap on a row downloads that image.
 */
public class TebImageDownAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TebImageDownAdapter(List<String> data) {
        super(R.layout.item_teb_image_down, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.img);
        Glide.with(mContext).load(item).into(img);
    }
}
