/*
 * Shows one row per element of the given account list and marks at most one row as selected. Rows
 * are recycled through a view holder kept in the view's tag. The only changing state is the
 * checked position: getView compares it with each row index to choose the selected or unselected
 * icon. setChecked does not redraw anything, so the caller must refresh the list (for example with
 * notifyDataSetChanged) afterwards.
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
import com.sr.pineapple.bean.NewDyRes;

import java.util.List;

/**
 * Lists Douyin accounts with at most one row marked as selected, tracked by position. Uses the
 * item_tjtb row layout.
 */
public class SelectDyUnitAdapter extends BaseAdapter {

    private Context context;
    private List<NewDyRes.ArrBean> datas;
    /**
     * -1 matches no row index, so at first every row shows the unselected icon.
     */
    private int checked = -1;    //记录选中的position

    public SelectDyUnitAdapter(Context context, List<NewDyRes.ArrBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * No bounds check: a value outside 0..count-1 just leaves no row marked.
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
        // The position doubles as the id, so ids change whenever rows are added or removed before
        // this one.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder mHolder;
        if (view == null) {
            // With a null parent the inflater ignores the root layout parameters of item_tjtb, and
            // the list applies its own.
            view = LayoutInflater.from(context).inflate(R.layout.item_tjtb, null);
            mHolder = new MyViewHolder();
            mHolder.account = view.findViewById(R.id.alipay);
            mHolder.selected_img = view.findViewById(R.id.selected_img);
            view.setTag(mHolder);
        } else {
            mHolder = (MyViewHolder) view.getTag();
        }
        // A recycled row still carries the last row's text and icon, so both are rebound every
        // time; the icon is set on both branches, never only when selected.
        mHolder.account.setText(datas.get(i).getAccount());
        mHolder.selected_img.setImageResource(checked == i ? R.mipmap.cancel_choose : R.mipmap.cancel_no);
        return view;
    }

    class MyViewHolder {
        TextView account;
        ImageView selected_img;
    }
}
