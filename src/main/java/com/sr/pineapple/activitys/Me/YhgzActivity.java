/*
 * Loads the level rules from the Integral endpoint. When is_login and status are both 1, it lists
 * each level with its min and max values in a WrapContentListView. Any other reply leaves the list
 * empty.
 */
package com.sr.pineapple.activitys.Me;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.YhgzRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class YhgzActivity extends CommonActivity {
    private WrapContentListView listView;

    @Override
    protected void initView() {
        listView = (WrapContentListView) findViewById(R.id.listView);

    }

    @Override
    protected void initData() {
        // The callback writes to listView, so this relies on initView having assigned it first.
        OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=Integral")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtil.e("用户规则---"+response.toString());
                      // The reply is parsed into a local variable because nothing else in the
                      // activity reads it.
                      YhgzRes res = new Gson().fromJson(result, YhgzRes.class);
                      if (res.getIs_login()==1&&res.getStatus()==1){
                          // The adapter is created inline and not kept, because nothing in this
                          // class updates the list after this.
                          listView.setAdapter(new CommonAdapter<YhgzRes.ArrBean.ListBean>(BaseApplication.getContext(),res.getArr().getList(),R.layout.item_yhgz) {
                              @Override
                              public void convert(ViewHolder holder, YhgzRes.ArrBean.ListBean item) {
                                  // Each row shows the level, min and max exactly as the reply
                                  // gives them, with no formatting.
                                  holder.setText(R.id.dj,item.getLevel());
                                  holder.setText(R.id.min,item.getMin());
                                  holder.setText(R.id.max,item.getMax()
                                  );
                              }
                          });
                      }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yhgz;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
