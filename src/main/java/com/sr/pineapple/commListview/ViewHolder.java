/*
 * Caches an inflated row and its child views, so recycled rows skip inflation and repeated
 * findViewById. get reuses the holder kept as the recycled view's tag or inflates a fresh row.
 * getView memoizes child lookups by id in a SparseArray.
 */
package com.sr.pineapple.commListview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 行视图缓存，随行布局复用
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(View convertView) {
        mConvertView = convertView;
        // Storing itself as the tag is what lets get recover this holder from a recycled
        // convertView.
        convertView.setTag(this);
    }

    static ViewHolder get(View convertView, ViewGroup parent, int layoutId, int position) {
        // With attachToRoot false the parent's layout params apply, but the row is not added; the
        // ListView adds it.
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        // Reset on every reuse, because a recycled holder still holds the position of the row it
        // last showed.
        holder.mPosition = position;
        return holder;
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A lookup that finds nothing is cached as null and looked up again next time, and setText
        // on such an id throws NullPointerException.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public void setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        getView(viewId).setOnLongClickListener(listener);
    }

    /**
     * 当前行的位置，从 0 开始
     */
    public int getPosition() {
        return mPosition;
    }
}
