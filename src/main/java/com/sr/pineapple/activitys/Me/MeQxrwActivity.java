/*
 * Lets the user pick one of five fixed reasons and cancel a task, whose id arrives as the "id"
 * intent extra. initView builds the reason list through SelectCancelAdapter and wires the cancel
 * button, and initData reads the id. Tapping a row stores its text in xz_name and marks that row
 * in the adapter. Pressing cancel posts the id and the reason, shows the server's err text as a
 * toast and, on success, closes the screen one second later.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CancelRes;
import com.sr.pineapple.bean.renwu.CancgRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MeQxrwActivity extends CommonActivity {
    private TextView zeren;
    private Button cancel;
    private WrapContentListView listView;
    private SelectCancelAdapter adapter;
    private List<String> data;
    private String xz_name;
    private String xz_id;
    private CancelRes res;
    private ScrollView scrollView;
    private String id;

    @Override
    protected void initView() {

        scrollView = findViewById(R.id.scrollView);
        //改变滚动条的位置
        scrollView.postDelayed( new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo( 0, 0);
            }
        }, 500);

        // The list position of each reason is its row index, and the chosen text itself is sent as
        // repeal_msg, so editing a string here changes what the server receives.
        data = new ArrayList<>();
        data.add("拍错店铺或商品");
        data.add("串号");
        data.add("不想做了");
        data.add("问题任务");
        data.add("目标商品答案错误或找不到");

        listView =  findViewById(R.id.listView);
        adapter = new SelectCancelAdapter(this, data);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter does not refresh itself in setChecked, so the invalidate call is
                // what redraws the rows. For example, tapping row 2 sets checked to 2, and only
                // row 2 then shows its tick.
                adapter.setChecked(position);
                adapter.notifyDataSetInvalidated();
                xz_name = data.get(position);
            }
        });

        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason picked yet, only the toast appears and no request is sent.
                if (xz_name == null) {
                    ToastUtils.show("请选择撤销理由");
                    return;
                }
                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_repeal")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id) //任务id
                        .params("repeal_msg", xz_name) //撤销理由
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("取消任务---" + s.toString());
                                Gson gson = new Gson();
                                CancgRes res = gson.fromJson(s, CancgRes.class);
                                // Here success means is_login is 1 and status is 0. The screen
                                // stays open for 1000 ms before finish, and the err text is
                                // toasted in both branches.
                                if (res.getIs_login() == 1 && res.getStatus() == 0) {


                                    Latte.getHandler().postDelayed( new Runnable() {
                                        @Override
                                        public void run() {

                                            finish();
                                        }
                                    }, 1000);

                                ToastUtils.show(res.getErr());
                                } else {
                                    ToastUtils.show(res.getErr());

                                }
                            }
                        });
            }
        });
        zeren = findViewById(R.id.zeren);
    }

    @Override
    protected void initData() {
        // The task id is read as a String extra and is sent unchanged as the id parameter of the
        // cancel request.
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_qxrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    /**
     * Tracks a single selection as a row index in checked; -1 matches no row, so no tick is shown
     * until the user taps one.
     */
    class SelectCancelAdapter extends BaseAdapter {
        private Context context;
        private List<String> datas;
        private int checked = -1;
        public SelectCancelAdapter(Context context, List<String> datas) {
            this.context = context;
            this.datas = datas;
        }
        public void setChecked(int position) {
            checked = position;
        }
        @Override
        public int getCount() {
            return datas.size();
        }
        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the item id; the listener reads the reason from data by
            // position instead.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyViewHolder holder;
            // Rows are inflated once and then reused, and the holder saved in the tag spares
            // repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_cancel, null);
                holder = new MyViewHolder();
                holder.liyou = (TextView) convertView.findViewById(R.id.liyou);
                holder.selected_img = convertView.findViewById(R.id.selected_img);
                convertView.setTag(holder);
            } else {
                holder = (MyViewHolder) convertView.getTag();
            }
            holder.liyou.setText(datas.get(position));
            // Both branches set the visibility because a reused row may still carry an earlier
            // tick. INVISIBLE keeps the image's space, so the reason text does not shift when the
            // selection moves.
            if (checked == position) {
                holder.selected_img.setVisibility(View.VISIBLE);
            } else {
                holder.selected_img.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }
        class MyViewHolder {
            TextView liyou;
            ImageView selected_img;
        }
    }
}
