/*
 * Lists the user's completed browse tasks, page by page, from the ok_list endpoint, with
 * pull-to-refresh and load-more. initData sends the current page, stores the parsed reply in res
 * and appends its rows into total through the adapter. Load-more consults res to either stop or
 * fetch the next page, while refresh clears total and starts again at page 1. Each row shows
 * account name, time, shop cover, brokerage and advance amount, and its detail button opens one of
 * two detail screens, chosen by task type.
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

public class FlowDoneActivity extends CommonActivity {
    private ListView listView;
    private CommonAdapter adapter;
    /**
     * Page sent with the next request; load-more raises it before fetching, and refresh resets it
     * to 1.
     */
    int page = 1;
    /**
     * Last parsed reply, null until the first request succeeds; load-more reads it to decide
     * whether another page exists.
     */
    private YwcRes res;
    /**
     * Shared with the adapter as its data list, so appending and clearing here is what the
     * ListView shows.
     */
    private List<YwcRes.ArrBean.ListBean> total = new ArrayList<>();
    private RefreshLayout refreshLayout;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_done;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        // Binds one ListBean to an item_ywc row; amounts are formatted in place, so a brokerage of
        // 12.5 shows as ¥12.5 and a mat price of 100 as 垫资100元.
        adapter = new CommonAdapter<YwcRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_ywc) {
            @Override
            public void convert(ViewHolder helper, final YwcRes.ArrBean.ListBean item) {
                helper.setText(R.id.name, item.getAccount_name());
                helper.setText(R.id.time, item.getAdd_time());
                ImageView imageView = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(FlowDoneActivity.this).load(item.getShop_cover()).into(imageView);
                helper.setText(R.id.jine, "¥"+item.getUser_brokerage());
                helper.setText(R.id.dianf, "垫资"+item.getMat_price()+"元");
                helper.setText(R.id.ptfk, item.getRefund_type());
                helper.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // task_type "2" opens DnLlrwxqActivity and any other value opens
                        // LlrwxqActivity; both receive only the row id under "id".
                        if (item.getTask_type().equals("2")){
                            Intent intent = new Intent(FlowDoneActivity.this, DnLlrwxqActivity.class);
                            intent.putExtra("id",item.getId());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(FlowDoneActivity.this, LlrwxqActivity.class);
                            intent.putExtra("id",item.getId());
                            startActivity(intent);
                        }
                    }
                });
            }

        };
        listView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The ball-pulse footer view is wrapped so the header shows the same animation as the
        // footer.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setPrimaryColorsId(R.color.green_normal,R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The decision runs 500 ms after the pull, on the main thread through the layout
                // view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no reply yet there is nothing to judge by, so the footer only
                        // closes and page is left unchanged.
                        if (res == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        // page rises before the checks, so the request from initData asks for the
                        // next page, for example page 2 after the first load.
                        page++;
                        // A logged-in reply with status 0 is taken as the end of the list;
                        // no-more-data holds until a refresh clears it.
                        if(res.getIs_login() == 1  && res.getStatus() == 0){
                            ToastUtils.show("数据全部加载完毕");
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        }else{
                            // a page shorter than 10 items means the last page was reached
                            if(res.getArr().getList().size()<10){
                                ToastUtils.show("数据全部加载完毕");
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            }else{
                                initData();
                                // The footer closes in onAfter, once the request has returned.
                            }
                        }
                    }
                },500);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header closes at once, before the reply; setNoMoreData(false) lets
                        // load-more work again after an earlier end-of-list.
                        refreshlayout.finishRefresh();
                        refreshlayout.setNoMoreData(false);
                        // Old rows are removed and the view is refreshed before the request; page
                        // is reset first because initData reads it when it builds the request.
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                    }
                }, 500);
            }
        });
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sets the header's start inset to px2dp(0) once the layout has been up for 500
                // ms.
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        },500);
    }

    @Override
    protected void initData() {
        // Posts the current page to the ok_list endpoint with the key from Authority.
        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=ok_list")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("浏览任务--已完成--"+response.toString());
                        Gson gson = new Gson();
                        // res is overwritten even for a reply that is not a success, and the next
                        // load-more decides from that reply.
                        res = gson.fromJson(s, YwcRes.class);
                        // Only a reply with both is_login and status equal to 1 adds rows;
                        // anything else leaves the list untouched.
                        if (res.getIs_login() == 1 && res.getStatus() == 1){
                            adapter.appendData(res.getArr().getList());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // OkGo runs onAfter after success or failure, so the load-more footer
                        // always closes once the request ends.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

}
