/*
 * Lets the user pick a reason for cancelling an order and then submits that cancellation. initData
 * takes the order id from the launching intent and posts to the OrderDel endpoint without a
 * post_type to fetch the reason list and an explanatory text. On success it fills
 * SelectCancelAdapter, and each row click stores that reason's id in xz_id. The cancel button
 * requires xz_id and shows a confirmation dialog; confirming posts to the same endpoint with
 * post_type "save" plus the id and list_id. On success, the unfinished-task screen is closed and
 * MainActivity is opened after a one-second delay.
 */
package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.MainActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CancelRes;
import com.sr.pineapple.bean.renwu.CancgRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class QxrwActivity extends CommonActivity {
    private ScrollView scrollView;
    private WrapContentListView listView;
    private Button cancel;
    /**
     * Order id read from the "id" intent extra in initData; both the fetch and the save request
     * send it as "id".
     */
    private String id;
    /**
     * Parsed reason-list response; the item click listener reads reason ids from it, so it must be
     * set before any row can be chosen.
     */
    private CancelRes res;
    /**
     * Id of the chosen reason, sent as "list_id". It stays null until a row is clicked, and the
     * cancel button refuses to submit while it is null.
     */
    private String xz_id;
    private TextView zeren;
    /**
     * Loading indicator for the save request: shown in onBefore and cancelled one second after
     * onAfter or onError.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private SelectCancelAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qxrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        scrollView = findViewById(R.id.scrollView);
        // Posts the scroll 500 ms later, so it runs after the first layout rather than
        // immediately.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(0, 0);
            }
        }, 500);
        listView = findViewById(R.id.listView);
        cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // xz_id is only set by the row click listener that initData installs. It is still
                // null if no reason was picked or if the reason request has not succeeded.
                if (xz_id == null) {
                    ToastUtils.show("请选择撤销理由");
                    return;
                } else {
                    new MessageDialog.Builder(QxrwActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("多次撤销订单会降低当天的接单权重，影响任务分配，请谨慎撤销!")
                            .setConfirm("确定")
                            .setCancel("取消")
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    // Same endpoint as the fetch in initData; the extra post_type
                                    // "save" and list_id parameters are what make this call submit
                                    // the cancellation.
                                    OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=OrderDel")
                                            .params("openid", 1)
                                            .params("openid_type", "android")
                                            .params("key", Authority.key())
                                            .params("order_type", 1)
                                            .params("post_type", "save")
                                            .params("id", id)
                                            .params("list_id", xz_id)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onBefore(BaseRequest request) {
                                                    super.onBefore(request);
                                                    mStatusManager.showLoading(QxrwActivity.this)    ;
                                                 }

                                                @Override
                                                public void onSuccess(String s, Call call, Response response) {
                                                    LogUtil.e("取消任务---" + s.toString());
                                                    Gson gson = new Gson();
                                                    CancgRes res = gson.fromJson(s, CancgRes.class);
                                                    // Success requires both is_login and status to equal
                                                    // 1; any other combination only shows the server's
                                                    // err text.
                                                    if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                        // The toast below is shown at once, while closing
                                                        // and navigation wait 1000 ms, so the message is
                                                        // visible before the screens change.
                                                        Latte.getHandler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The unfinished-task screen is closed through its
                                                                // static finishActivity before startActivityFinish
                                                                // is called with MainActivity.
                                                                PaytaskUnfinishedActivity.finishActivity();

                                                                startActivityFinish(MainActivity.class);
                                                            }
                                                        }, 1000);
                                                        ToastUtils.show(res.getErr());
                                                    } else {
                                                        ToastUtils.show(res.getErr());
                                                    }

                                                }

                                                @Override
                                                public void onAfter(String s, Exception e) {
                                                    super.onAfter(s, e);
                                                    // The loading indicator is cancelled one second
                                                    // after the request ends, whatever the outcome. On
                                                    // failure, onError schedules a second cancel as
                                                    // well.
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mStatusManager.cancel();

                                                        }
                                                    },1000);
                                                 }

                                                @Override
                                                public void onError(Call call, Response response, Exception e) {
                                                    super.onError(call, response, e);
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mStatusManager.cancel();

                                                        }
                                                    },1000);
                                                }
                                            });
                                }

                                // Choosing the dialog's cancel button ends this whole activity,
                                // not just the dialog.
                                @Override
                                public void onCancel(Dialog dialog) {
                                    finish();
                                }
                            })
                            .show();
                }
            }
        });

        zeren = findViewById(R.id.zeren);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Without post_type, this request returns the cancellation reasons and show_text for order
        // id rather than performing the cancellation.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=OrderDel")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("取消任务---" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, CancelRes.class);
                        // Only when is_login and status are both 1 is the list built; otherwise
                        // xz_id stays null and submission stays blocked.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {

                            zeren.setText(res.getArr().getShow_text());
                            List<CancelRes.ArrBean.ShowListBean> show_list = res.getArr().getShow_list();
                            adapter = new SelectCancelAdapter(QxrwActivity.this, show_list);
                            listView.setAdapter(adapter);
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The position i is both the adapter's checked index and the
                                    // index into show_list. Invalidating the data set redraws
                                    // every row so only one shows the chosen icon.
                                    adapter.setChecked(i);
                                    adapter.notifyDataSetInvalidated();
                                    // Example: clicking the third row gives i = 2, so checked
                                    // becomes 2 and xz_id becomes show_list.get(2).getId().
                                    xz_id = res.getArr().getShow_list().get(i).getId();
                                }
                            });
                        } else {
                            ToastUtils.show(res.getErr());
                        }

                    }
                });


    }

    /**
     * Single-choice list adapter over the reason beans: each row shows a reason name and a
     * selected or unselected icon.
     */
    class SelectCancelAdapter extends BaseAdapter {
        private List<CancelRes.ArrBean.ShowListBean> datas;
        private Context context;
        /**
         * Selected position; the initial -1 matches no row, so every row starts with the
         * unselected icon.
         */
        private int checked = -1;

        public SelectCancelAdapter(Context context, List<CancelRes.ArrBean.ShowListBean> datas) {
            this.context = context;
            this.datas = datas;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }

        @Override
        public int getCount() {
            // One row per reason bean, in list order.
            return datas.size();
        }

        @Override
        public Object getItem(int i) {
            return datas.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are simply positions, matching the i passed to the click listener.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MyViewHolder holder;
            // A fresh row is inflated and its holder stored as the tag only when no recycled view
            // is offered. Recycled views reuse their holder, so every field must be reset below.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.item_cancel, null);
                holder = new MyViewHolder();
                holder.liyou = view.findViewById(R.id.liyou);
                holder.selected_img = view.findViewById(R.id.selected_img);
                view.setTag(holder);
            } else {
                holder = (MyViewHolder) view.getTag();
            }
            // The name and icon are set on every call because a recycled view may still show
            // another row's data.
            holder.liyou.setText(datas.get(i).getName());
            // Only the row whose position equals checked gets cancel_choose; all others, including
            // formerly chosen ones, get cancel_no.
            if (checked == i) {
                holder.selected_img.setImageResource(R.mipmap.cancel_choose);

            } else {
                holder.selected_img.setImageResource(R.mipmap.cancel_no);

            }


            return view;
        }

        /**
         * Caches the two child views of a row so recycled rows skip findViewById.
         */
        class MyViewHolder {

            TextView liyou;
            ImageView selected_img;
        }

    }
}
