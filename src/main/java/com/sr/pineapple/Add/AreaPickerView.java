/*
 * Builds its view tree in code: a clickable title over a fixed-height list, in a full-width window
 * docked at the bottom. The list shows one level at a time. showLevel refills the single shared
 * adapter from mData using mProvince and mCity, and pick records the tapped index and then moves
 * down a level or finishes. Tapping the title steps back a level. The row at mChecked is drawn
 * red, so a choice passed to setSelect stays marked while the user walks the same path, and each
 * show starts again at the provinces.
 */
package com.sr.pineapple.Add;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * Bottom dialog picking province, city and (when the city has any) area from region data, one
 * level at a time. The callback gets the chosen indexes: {province, city[, area]}.
 */
public class AreaPickerView extends Dialog {

    /**
     * Receives two indexes when the chosen city has no areas and three otherwise, each an index
     * into the list at its level.
     */
    public interface AreaPickerViewCallback {
        void callback(int... value);
    }

    private final List<AddressBean> mData;
    private final TextView mTitle;
    private final ArrayAdapter<String> mAdapter;
    private AreaPickerViewCallback mCallback;
    /**
     * Indexes of an earlier choice, kept across shows and read by showLevel to mark rows.
     */
    private int[] mSelect;
    /**
     * The level on screen: 0 for provinces, 1 for cities, 2 for areas.
     */
    private int mLevel;
    /**
     * Index of the province picked in this walk, used by levels 1 and 2. It is left as it is
     * between shows.
     */
    private int mProvince;
    private int mCity;
    /**
     * The row drawn red at the current level, or -1 when no row of this level lies on the mSelect
     * path.
     */
    private int mChecked = -1;

    public AreaPickerView(Context context, int themeResId, List<AddressBean> addressBeans) {
        super(context, themeResId);
        mData = addressBeans;
        // Dp sizes are turned into pixels by hand. At density 2.0 the 15dp padding becomes 30px
        // and the list becomes 720px tall.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mTitle = new TextView(context);
        int p = (int) (15 * density);
        mTitle.setPadding(p, p, p, p);
        mTitle.setTextColor(Color.BLACK);
        mTitle.setTextSize(16);
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only levels 1 and 2 can step back; on level 0 a tap on the title does nothing.
                if (mLevel > 0) {
                    showLevel(mLevel - 1);
                }
            }
        });
        root.addView(mTitle);
        mAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                // A recycled row may have been red before, so every row sets its color both ways.
                v.setTextColor(position == mChecked ? Color.RED : Color.BLACK);
                return v;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        // The list keeps a fixed 360dp height and scrolls inside it whatever the number of
        // entries.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (360 * density)));
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The indexes to mark as chosen on the next show (the last pick); null for none. */
    public void setSelect(int... value) {
        mSelect = value;
    }

    public void setAreaPickerViewCallback(AreaPickerViewCallback callback) {
        mCallback = callback;
    }

    /**
     * Always resets to the provinces before showing, so a reopened picker never starts partway
     * through.
     */
    @Override
    public void show() {
        showLevel(0);
        super.show();
    }

    private void showLevel(int level) {
        mLevel = level;
        // Clearing first means each level shows only its own labels in the one shared adapter.
        mAdapter.clear();
        if (level == 0) {
            for (AddressBean province : mData) {
                mAdapter.add(province.getLabel());
            }
            mTitle.setText("请选择省份");
        } else if (level == 1) {
            // Relies on mProvince having been set by pick at level 0.
            AddressBean province = mData.get(mProvince);
            for (AddressBean.CityBean city : province.getChildren()) {
                mAdapter.add(city.getLabel());
            }
            mTitle.setText("‹ " + province.getLabel());
        } else {
            // Reached only from pick at level 1, after the city was found to have areas.
            AddressBean.CityBean city = mData.get(mProvince).getChildren().get(mCity);
            for (AddressBean.CityBean.AreaBean area : city.getChildren()) {
                mAdapter.add(area.getLabel());
            }
            mTitle.setText("‹ " + mData.get(mProvince).getLabel() + city.getLabel());
        }
        // A level is marked only when mSelect reaches that deep and the walk so far matches it.
        // Example: with mSelect {3,5,2}, the provinces mark row 3. After picking province 3 the
        // cities mark row 5. After picking province 4 instead, no city row is marked, because
        // mSelect[0] is 3.
        boolean onPath = mSelect != null && mSelect.length > level
                && (level < 1 || mSelect[0] == mProvince) && (level < 2 || mSelect[1] == mCity);
        mChecked = onPath ? mSelect[level] : -1;
        // Repaints the rows so that getView reads the new mChecked.
        mAdapter.notifyDataSetChanged();
    }

    private void pick(int position) {
        if (mLevel == 0) {
            mProvince = position;
            showLevel(1);
        } else if (mLevel == 1) {
            mCity = position;
            // The areas are checked before moving on, so a city without any ends the pick right
            // here.
            List<AddressBean.CityBean.AreaBean> areas = mData.get(mProvince).getChildren().get(position).getChildren();
            if (areas == null || areas.isEmpty()) {
                done(mProvince, mCity);
            } else {
                showLevel(2);
            }
        } else {
            // Third level: position is the area index.
            done(mProvince, mCity, position);
        }
    }

    private void done(int... value) {
        // The dialog is closed before the callback runs.
        dismiss();
        if (mCallback != null) {
            mCallback.callback(value);
        }
    }
}
