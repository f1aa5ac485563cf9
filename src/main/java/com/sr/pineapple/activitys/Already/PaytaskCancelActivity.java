/*
 * Lists cancelled orders from the server one page at a time, with pull-to-refresh and load-more.
 * Each row shows the shop, cover, order number, cancel time and reason, and its detail button
 * opens CancelxqActivity with those values as extras. page, total and res are shared between the
 * refresh handlers and initData. Refresh clears the list and restarts at page 1. Load-more uses
 * the last reply in res to decide whether to stop or fetch the next page.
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
import com.sr.pineapple.bean.renwu.YcxRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PaytaskCancelActivity extends CommonActivity {


    private ListView listView;
    private RefreshLayout refreshLayout;
    /**
     * Last parsed reply, replaced on every response; load-more reads it to decide whether more
     * pages exist.
     */
    private YcxRes res;
    /**
     * Page number sent by the next request; refresh resets it to 1 and load-more increments it.
     */
    int page = 1;
    /**
     * Backing list given to the adapter; refresh clears it before refetching.
     */
    private List<YcxRes.ArrBean.ListBean> total = new ArrayList<>();
    private CommonAdapter adapter;
    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        adapter = new CommonAdapter<YcxRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_ycx) {
            @Override
            public void convert(ViewHolder holder, YcxRes.ArrBean.ListBean item) {
                holder.setText(R.id.name,item.getShop_title());
                ImageView views = (ImageView)holder.getView(R.id.img);
                ImageLoader.with(PaytaskCancelActivity.this).load(item.getShop_cover()).into(views);
                holder.setText(R.id.bh,"订单编号  "+item.getOrder_sn());
                holder.setText(R.id.time,"撤销时间  "+item.getRepeal_time());
                holder.setText(R.id.liyou,"撤销理由  "+item.getRepeal_msg());
                // Passes merchant id, title, cover, order number, add time, cancel time and reason
                // as extras, so the detail screen needs no request of its own.
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PaytaskCancelActivity.this, CancelxqActivity.class);
                        intent.putExtra("sjid",item.getMerchant_id());
                        intent.putExtra("name",item.getShop_title());
                        intent.putExtra("img",item.getShop_cover());
                        intent.putExtra("bh",item.getOrder_sn());
                        intent.putExtra("jd_time",item.getAdd_time());
                        intent.putExtra("cx_time",item.getRepeal_time());
                        intent.putExtra("liyou",item.getRepeal_msg());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);//获取刷新布局
        // Wraps the ball-pulse footer as the header, so pull-down and pull-up show the same
        // animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a 500 ms delay, stops the header animation, re-enables load-more, empties
                // the list and refetches from page 1.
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
                        // No reply has arrived yet, so there is nothing to judge; just close the
                        // footer.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // Incremented before the checks, so it also advances when loading stops
                        // here.
                        page++;
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else if (res.getArr().getList().size() < 10) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            initData();
                            // The footer closes in onAfter, once the request has returned.
                        }
                    }
                }, 500);
            }
        });
        // After 500 ms, sets the header inset to zero pixels.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    @Override
    protected void initData() {
        OkGo.post(Authority.URL+"m=User&c=TaskOrder&a=end_list")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("垫付任务--已撤销--"+response.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, YcxRes.class);
                        // Rows are appended only when is_login and status are both 1; other
                        // replies still replace res, which the next load-more then checks.
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            adapter.appendData(res.getArr().getList());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paytask_cancel;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
