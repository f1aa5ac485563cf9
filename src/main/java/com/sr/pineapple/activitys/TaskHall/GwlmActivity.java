/*
 * Lets the user pick up to three of twelve fixed category tags and hands the picks back to the
 * calling activity. The tag adapter's selection callbacks keep two parallel lists in step: data
 * holds the chosen labels and id holds each label's 1-based position as a string, both in the
 * order the tags were selected. Pressing the title bar's right button returns both lists as result
 * extras with RESULT_OK and closes the screen, while the left button only closes it.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class GwlmActivity extends CommonActivity {

    private TitleBar renwu_title;
    private TagFlowLayout mFlowLayout;
    /**
     * Selected tag labels, appended on select and removed on unselect, and sent back as the
     * data_return extra.
     */
    private ArrayList<String> data = new ArrayList<String>();
    /**
     * 1-based tag positions as strings, paired with data entry by entry; selecting the third tag
     * adds "3". Sent back as the data_id extra.
     */
    private ArrayList<String> id = new ArrayList<String>();

    @Override
    protected void initView() {
        renwu_title = findViewById(R.id.renwu_title);
        renwu_title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                //点击的是右边
                Intent intent = new Intent();
                intent.putStringArrayListExtra("data_return", data);
                intent.putStringArrayListExtra("data_id", id);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The order of this list fixes each tag's position, so reordering these entries changes
        // the ids returned to the caller.
        final List<String> mVals = new ArrayList<>();
        mVals.add("服装鞋包");
        mVals.add("手机数码");
        mVals.add("家用电器");
        mVals.add("美妆饰品");
        mVals.add("母婴用品");
        mVals.add("家居建材");
        mVals.add("百货食品");
        mVals.add("运动户外");
        mVals.add("文化娱乐");
        mVals.add("生活服务");
        mVals.add("汽摩配件");
        mVals.add("游戏话费");
        mFlowLayout = (TagFlowLayout) findViewById(R.id.mFlowLayout);
        //最大选中数量
        mFlowLayout.setMaxSelectCount(3);
        mFlowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false so the view gets mFlowLayout's layout params
                // but is left for TagFlowLayout to add.
                TextView tv = (TextView) LayoutInflater.from(GwlmActivity.this).inflate(R.layout.tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                view.setBackgroundResource(R.drawable.ccc);
                data.add(mVals.get(position));
                // Evaluated left to right, so the numeric addition happens before the string join:
                // position 0 becomes "1" and position 11 becomes "12", never "01".
                id.add(position+1+"");

            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                data.remove(mVals.get(position));
                // The argument is a String, so ArrayList.remove(Object) is chosen and the matching
                // id text is removed, not an element by index.
                id.remove(position+1+"");
            }


        });

        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gwlm;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
