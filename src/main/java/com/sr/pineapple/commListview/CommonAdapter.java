/*
 * Generic BaseAdapter: getView fetches or inflates a ViewHolder for the row and passes it, with
 * the row's item, to the subclass's convert. The adapter shares the caller's list, so getCount and
 * getItem see both appendData and the caller's own changes.
 */
package com.sr.pineapple.commListview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用 ListView 适配器，子类在 convert 中绑定每一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final List<T> mDatas;
    private final int mLayoutId;

    /**
     * 行布局用列表所在界面的 Context 加载（带主题），context 参数不再使用
     */
    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        // Stored as given, not copied; a null list makes getCount throw.
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when items are inserted.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, mLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item);

    /**
     * 追加到构造时传入的同一个列表并刷新
     */
    public void appendData(List<T> data) {
        mDatas.addAll(data);
        // Without this call the ListView keeps its old row count and never shows the appended
        // rows.
        notifyDataSetChanged();
    }
}
