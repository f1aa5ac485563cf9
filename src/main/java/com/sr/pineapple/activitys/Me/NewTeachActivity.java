/*
 * Shows the beginner-tutorial screen as an expandable list in which opening one group collapses
 * all the others. initData fetches the tutorial index from the server. On a logged-in, successful
 * reply it fills the group titles from the returned list and installs a child-click handler. That
 * handler opens the detail screen with the id of the clicked entry, taken from the same response.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.adapter.MyExtendableListViewAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.NewTeachRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class NewTeachActivity extends CommonActivity {
    private ExpandableListView expandableListView;
    /**
     * Filled from the server reply with the name of each returned group; allocated with five
     * slots.
     */
    public String[] groupString;
    /**
     * Five rows of child titles, one row per tutorial group.
     */
    public String[][] childString = {
            {"绑定身份证", "绑定银行卡与QQ号", "绑定淘宝号及要求", "绑定京东账号及要求", "绑定拼多多账号及要求"},
            {"任务类型", "接任务", "操作任务"},
            {"评价的基本类型及要求", "手机任务截图评价示例", "电脑任务评价截图示例", "任务常见的5种物流状态"},
            {"如何发起申述", "如何查看申述及注意事项", "撤销任务查看", "申诉撤销类型及注意事项"},
            {"任务取消规则", "帮助与客服", "推广奖励及相关信息", "常见注意事项", "忘记截图", "评价时订单找不到或删除了", "安卓声音与震动设置"}
    };
    private NewTeachRes res;

    @Override
    protected void initView() {
        expandableListView = findViewById(R.id.expend_list);
        expandableListView.setAdapter(new MyExtendableListViewAdapter());
        //只展开一个项的实现
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Counts groups on a fresh adapter instance, then collapses every group except the
                // one just expanded.
                int groupCount =new MyExtendableListViewAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition){
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        OkGo.post(Authority.URL+"m=User&c=UserInfo&a=NoviceTeaching")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
        .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("新手教学--"+s.toString());
                Gson gson=new Gson();
                res=gson.fromJson(s,NewTeachRes.class);
                if (res.getIs_login()==1&&res.getStatus()==1){
                    // Filled only when both is_login and status are 1; otherwise the array stays
                    // null.
                    groupString=new String[5];
                    for (int i = 0; i < res.getArr().getList().size(); i++) {
                        groupString[i]=res.getArr().getList().get(i).getName();
                    }
                    // Installed only after a successful reply, so child clicks before then are not
                    // handled here.
                    expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                        @Override
                        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                            Intent intent=new Intent(NewTeachActivity.this,NewTeachXqActivity.class);
                            // groupPosition and childPosition index into the response's nested
                            // lists, so the clicked row must line up with the server's order.
                            intent.putExtra("id",res.getArr().getList().get(groupPosition).getList().get(childPosition).getId());
                            startActivity(intent);
                            return true;
                        }
                    });
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_teach;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
