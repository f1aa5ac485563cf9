/*
 * Shows a paged list of completed paid-task orders and opens a detail screen for the tapped row.
 * initView builds an adapter over the shared list `total` and wires the pull-to-refresh layout.
 * initData posts the current `page` and stores the parsed reply in `res`. It appends the reply's
 * rows when both flags equal 1, and onAfter then closes the load-more footer. Refresh clears
 * `total`, resets `page` to 1 and reloads. Load-more first reads the previous `res` to decide
 * whether to fetch the next page at all.
 */
package com.sr.pineapple.activitys.Already;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.YwcRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PaytaskDoneActivity extends CommonActivity {

    /**
     * Most recent parsed server reply; onLoadMore reads it to judge whether another page exists,
     * so it must reflect the last completed request.
     */
    private YwcRes res;
    private ListView listView;
    private RefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request; refresh sets it back to 1 and load-more
     * increments it before deciding whether to fetch.
     */
    int page = 1 ;
    private CommonAdapter adapter;
    /**
     * Backing list handed to the adapter; refresh empties it directly and then notifies the
     * adapter so the rows disappear before the reload.
     */
    private List<YwcRes.ArrBean.ListBean> total = new ArrayList<>();

    @Override
    protected void initData() {
        // Each call posts one page request using the current value of `page`, so callers must
        // update `page` before calling.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=ok_list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("垫付任务--已完成--" + response.toString());
                        Gson gson = new Gson();
                        // `res` is overwritten on every successful reply, even one whose rows are
                        // not appended, so later load-more checks use this latest status.
                        res = gson.fromJson(s, YwcRes.class);

                        // Rows are appended only when the reply reports both login and status as
                        // 1; any other combination leaves the list unchanged.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            adapter.appendData(res.getArr().getList());

                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // The footer is closed here, once the request has finished, rather than by
                        // the code that started the load.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paytask_done;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.listView);
        // Each row shows account name, time, cover image, brokerage prefixed with ¥, the advanced
        // amount and the refund type. Images are loaded against this activity rather than the
        // application context.
        adapter = new CommonAdapter<YwcRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_ywc) {
            @Override
            public void convert(ViewHolder holder, final YwcRes.ArrBean.ListBean item) {
                holder.setText(R.id.name,item.getAccount_name());
                holder.setText(R.id.time,item.getAdd_time());
                ImageView view = holder.getView(R.id.img);
                ImageLoader.with(PaytaskDoneActivity.this).load(item.getShop_cover()).into(view);
                holder.setText(R.id.jine,"¥"+item.getUser_brokerage());
                holder.setText(R.id.dianf,"垫资"+item.getShop_price()+"元");
                holder.setText(R.id.ptfk,item.getRefund_type());

                // The detail button picks the target screen by comparing task_type as a string.
                // For example, "0" opens Renwxq1QrActivity with only the id, while "4" opens
                // TuikRwActivity with the id and tasktype "4". A type matching no branch opens
                // nothing.
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(item.getTask_type().equals("1")){
                            Intent intent = new Intent(PaytaskDoneActivity.this, RenwxqQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("4")) {
                            Intent intent = new Intent(PaytaskDoneActivity.this, TuikRwActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("3")) {
                            Intent intent = new Intent(PaytaskDoneActivity.this, TebRwQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("0")) {
                            Intent intent = new Intent(PaytaskDoneActivity.this, Renwxq1QrActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        }else if (item.getTask_type().equals("2")) {
                            Intent intent = new Intent(PaytaskDoneActivity.this, DnRenwxqQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("8")) {//当日
                            Intent intent = new Intent(PaytaskDoneActivity.this, SameDayQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("9")) {//次日
                            Intent intent = new Intent(PaytaskDoneActivity.this, NextDayQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("10")) {//直播
                            Intent intent = new Intent(PaytaskDoneActivity.this, LiveQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("12")) {//超级淘宝
                            Intent intent = new Intent(PaytaskDoneActivity.this, SupreTaobaoQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("11")) {//次日淘宝
                            Intent intent = new Intent(PaytaskDoneActivity.this, NextTaobaoQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("13")) {
                            Intent intent = new Intent(PaytaskDoneActivity.this, DuoSpQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("15")) {
                            Intent intent = new Intent(PaytaskDoneActivity.this, TebNextDayQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }
                    }
                });

            }
        };

        listView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The header reuses the ball-pulse footer view through a wrapper, so the same animation
        // shows at the top and the bottom.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay the header is closed at once, without waiting for the
                // request. The no-more-data flag is cleared so load-more works again, and the list
                // is emptied before page 1 is fetched.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();

                    }
                }, 500);
            }
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no reply parsed yet there is nothing to judge from, so the footer
                        // is simply closed.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // `page` advances even when the checks below end up fetching nothing.
                        page++;
                        // A logged-in reply with status 0 is treated as the end of the data.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // A page shorter than 10 rows is taken as the last one. If the
                            // previous reply held 7 rows, no request is made and the footer shows
                            // no-more-data; with 10 rows, the next page is requested.
                            if (res.getArr().getList().size() < 10) {
                                ToastUtils.show("数据全部加载完毕");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                initData();
                                // The footer closes in onAfter, once the request has returned.
                            }
                        }
                    }
                }, 500);
            }
        });

        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // After 500 ms the header inset is set to px2dp(0), which is 0, so the header
                // starts flush with the top.
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }
}
