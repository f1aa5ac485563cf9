/*
 * Lists the user's revoked browse tasks, page by page, from the end_list endpoint, with
 * pull-to-refresh and load-more. initData posts the current page number, parses the reply into res
 * and appends its rows to the adapter, whose backing list is total. The load-more handler reads
 * the last reply in res to decide whether to fetch another page. The refresh handler empties total
 * and starts again from page 1. Each row shows the shop, order number and revocation time and
 * reason, and its detail button opens CancelxqActivity with those values as extras.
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

public class FlowCancelActivity extends CommonActivity {
    private ListView listView;
    private CommonAdapter adapter;
    /**
     * Page sent with the next request: load-more raises it before fetching, and refresh sets it
     * back to 1.
     */
    int page = 1;
    private RefreshLayout refreshLayout;
    /**
     * Last parsed reply. It stays null until the first request succeeds, and load-more bases its
     * end-of-list check on it.
     */
    private YcxRes res;
    /**
     * Backing list handed to the adapter, so appendData and total.clear() change the same rows the
     * ListView shows.
     */
    private List<YcxRes.ArrBean.ListBean> total = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_cancel;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        // convert binds one ListBean to an item_ycx row; the label text is added here, so the bean
        // fields hold only the values.
        adapter = new CommonAdapter<YcxRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_ycx) {
            @Override
            public void convert(ViewHolder helper, final YcxRes.ArrBean.ListBean item) {
                helper.setText(R.id.name, item.getShop_title());
                ImageView imageView = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(FlowCancelActivity.this).load(item.getShop_cover()).into(imageView);
                helper.setText(R.id.bh, "订单编号  " + item.getOrder_sn());
                helper.setText(R.id.time, "撤销时间  " + item.getRepeal_time());
                helper.setText(R.id.liyou, "撤销理由  " + item.getRepeal_msg());
                helper.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(FlowCancelActivity.this,CancelxqActivity.class);
                        // The row's values go to the detail screen as extras under these keys; a
                        // key renamed here must also be renamed where it is read.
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
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The ball-pulse footer view is wrapped to serve as the header as well, so both ends show
        // the same animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setPrimaryColorsId(R.color.green_normal,R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                // The decision runs 500 ms after the pull, on the main thread, through the layout
                // view's handler.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any reply has arrived there is nothing to judge by, so the footer
                        // just closes and page stays as it is.
                        if (res == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        // page rises before the checks, so the request made by initData asks for
                        // the following page, for example 2 after the first load.
                        page++;
                        // A logged-in reply with status 0 counts as the end of the list; the
                        // footer then stays in its no-more-data state until a refresh.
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
                        // The header closes at once, before new data arrives; setNoMoreData(false)
                        // re-arms the footer if an earlier load-more had marked the end.
                        refreshlayout.finishRefresh();
                        refreshlayout.setNoMoreData(false);
                        // Rows are dropped and the view is told before the request goes out, so
                        // old rows do not linger. page is reset before initData because that
                        // method reads it to build the request.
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
        // Posts the page as a form field; the query string in the URL selects the endpoint, and
        // key comes from Authority.
        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=end_list")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("浏览任务--已撤销--"+response.toString());
                        Gson gson = new Gson();
                        // res is replaced even when the reply is not a success, so the next
                        // load-more judges by this reply.
                        res = gson.fromJson(s, YcxRes.class);
                        // Rows are added only when both is_login and status are 1; any other reply
                        // leaves the list as it was.
                        if (res.getIs_login() == 1 && res.getStatus() == 1){
                            adapter.appendData(res.getArr().getList());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // OkGo calls onAfter after success or failure, so the load-more footer
                        // closes either way; on the refresh path it was not open.
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
