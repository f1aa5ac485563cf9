/*
 * Lists NewAliPayRes.ArrBean accounts as single-choice rows, each with the icon_zfb icon, the
 * account text and a mark showing whether it is the chosen row. The choice is one index kept in
 * checked and compared with each row position in getView.
 */
package com.sr.pineapple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sr.pineapple.R;
import com.sr.pineapple.bean.NewAliPayRes;

import java.util.List;

public class SelectAliPayUnitAdapter extends BaseAdapter {

    private Context context;
    private List<NewAliPayRes.ArrBean> datas;
    /**
     * -1 matches no row, so every row starts unmarked.
     */
    private int checked = -1;    //记录选中的position

    public SelectAliPayUnitAdapter(Context context, List<NewAliPayRes.ArrBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Only stores the index; rows change their mark when the list next redraws them, e.g. after
     * notifyDataSetChanged.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder mHolder;
        if (view == null) {
            // Inflated without a parent, so the layout's root layout params are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_tjtb, null);
            mHolder = new MyViewHolder();
            mHolder.img = view.findViewById(R.id.img);
            mHolder.alipay = view.findViewById(R.id.alipay);
            mHolder.selected_img = view.findViewById(R.id.selected_img);
            view.setTag(mHolder);
        } else {
            mHolder = (MyViewHolder) view.getTag();
        }
        mHolder.img.setImageResource(R.mipmap.icon_zfb);
        mHolder.alipay.setText(datas.get(i).getAccount());
        // With checked at 2, row 2 gets cancel_choose and all others get cancel_no. Setting the
        // image in both cases on every call keeps a recycled row from showing a stale mark.
        if (checked == i) {
            mHolder.selected_img.setImageResource(R.mipmap.cancel_choose);
        } else {
            mHolder.selected_img.setImageResource(R.mipmap.cancel_no);
        }
        return view;
    }

    class MyViewHolder {
        ImageView img;
        TextView alipay;
        ImageView selected_img;
    }
}
