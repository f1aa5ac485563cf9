/*
 * Backs an ExpandableListView with a fixed two-level list of topic titles held in two parallel
 * arrays. groupString holds the five group titles, and childString[i] holds the entries under
 * group i. The count, lookup and id methods index straight into those arrays. The two view methods
 * inflate a row once, cache its TextView in a holder stored as the view's tag, and reuse it when
 * the list passes back a convertView.
 */
package com.sr.pineapple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sr.pineapple.R;

public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {
    private Context mcontext;
    //第一级目录
    public String[] groupString = {"1,账号绑定", "任务操作及类型", "收货及评价", "申诉及撤销", "其它"};
    //第二级目录
    public String[][] childString = {
            {"绑定身份证", "绑定银行卡与QQ号", "绑定淘宝号及要求", "绑定京东账号及要求", "绑定拼多多账号及要求"},
            {"任务类型", "接任务", "操作任务"},
            {"评价的基本类型及要求", "手机任务截图评价示例", "电脑任务评价截图示例", "任务常见的5种物流状态"},
            {"如何发起申述", "如何查看申述及注意事项", "撤销任务查看", "申诉撤销类型及注意事项"},
            {"任务取消规则", "帮助与客服", "推广奖励及相关信息", "常见注意事项", "忘记截图", "评价时订单找不到或删除了", "安卓声音与震动设置"}
    };

    /**
     * getGroupCount is 5 and getChildrenCount reads the row lengths 5, 3, 4, 4 and 7. A
     * groupPosition of 5 or more would throw ArrayIndexOutOfBoundsException, so both arrays must
     * keep the same number of rows.
     */
    @Override
    public int getGroupCount() {//得到父级size
        return groupString.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {//得到子级size
        return childString[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {//得到父级数据
        return groupString[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {//得到子级数据
        return childString[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; a child's id is its index within its own group, so the first
        // child of every group has id 0.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //new出父级视图view
    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder vh;
        // A null convertView means there is no row to reuse, so partent_item is inflated and given
        // a new holder; otherwise the tag already carries the holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.partent_item, parent, false);
            vh = new GroupViewHolder();
            //初始化父级view
            vh.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
            convertView.setTag(vh);
        } else {
            vh = (GroupViewHolder) convertView.getTag();
        }
        //给父级数据
        vh.tvTitle.setText(groupString[groupPosition]);
        return convertView;
    }

    //new出子集视图view
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChildViewHolder vh;
        // Same reuse pattern as the group view, using child_item and the expand_child text view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
            vh = new ChildViewHolder();
            //初始化子集view
            vh.tvTitle = (TextView) convertView.findViewById(R.id.expand_child);
            convertView.setTag(vh);
        } else {
            vh = (ChildViewHolder) convertView.getTag();
        }
        //给子集数据
        vh.tvTitle.setText(childString[groupPosition][childPosition]);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row accepts clicks.
        return (true);
    }

    static class ChildViewHolder {//内部类
        TextView tvTitle;
    }

    static class GroupViewHolder {//内部类
        TextView tvTitle;
    }

}
