/*
 * Lists NewtbRes.ArrBean.AlipayListBean accounts as single-choice rows, each with the icon_taobao
 * icon, the account text and a selection mark. One index in checked decides which row is marked,
 * and getView compares it with each row's position.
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
import com.sr.pineapple.bean.renwu.NewtbRes;

import java.util.List;

public class SelectDispatchUnitAdapter extends BaseAdapter {

    private Context context;
    private List<NewtbRes.ArrBean.AlipayListBean> datas;
    /**
     * -1 matches no row position, so nothing is marked until setChecked is called.
     */
    private int checked = -1;    //记录选中的position

    public SelectDispatchUnitAdapter(Context context, List<NewtbRes.ArrBean.AlipayListBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Only records the index; the marks update when rows are next drawn, for example after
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
        mHolder.img.setImageResource(R.mipmap.icon_taobao);
        mHolder.alipay.setText(datas.get(i).getAccount());
        // With checked at 0, only row 0 shows cancel_choose. Every call sets one image or the
        // other, so reused rows never carry over another row's mark.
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
