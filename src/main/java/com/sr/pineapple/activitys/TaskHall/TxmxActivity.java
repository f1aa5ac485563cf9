/*
 * Lists withdrawal records page by page, with pull-to-refresh and load-more. Rows build up in
 * total, which backs the adapter. initData posts the current page and the wallet type from the
 * launching Intent, then appends the returned list. The last parsed reply is kept in res, and
 * onLoadMore reads it to decide whether another page exists before asking for one. A refresh
 * empties total and resets page to 1 before fetching again.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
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
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.TxmxRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TxmxActivity extends CommonActivity {


    private RefreshLayout refreshLayout;
    private ListView listView;
    private CommonAdapter adapter;
    /**
     * 1-based page number sent with each request; onLoadMore raises it and onRefresh resets it to
     * 1.
     */
    private int page=1;
    /**
     * The adapter's backing list; appendData adds to it and onRefresh clears it, so it holds every
     * loaded page in order.
     */
    private List<TxmxRes.ArrBean.ListBean> total=new ArrayList<TxmxRes.ArrBean.ListBean>();
    /**
     * Reply to the most recent request, null until the first one returns; onLoadMore judges from
     * it whether more pages remain.
     */
    private TxmxRes res;
    @Override
    protected void initView() {

        listView=(ListView)findViewById(R.id.listView);
        adapter = new CommonAdapter<TxmxRes.ArrBean.ListBean >(BaseApplication.getContext(), total, R.layout.item_txmx) {
            @Override
            public void convert(ViewHolder holder, TxmxRes.ArrBean.ListBean bean) {
                holder.setText(R.id.dzje,bean.getMoney()+"");
                holder.setText(R.id.zt,bean.getStatus());
                holder.setText(R.id.time,bean.getTime());
            }
        };
        listView.setAdapter(adapter);
        refreshLayout=(RefreshLayout)findViewById(R.id.refreshLayout);
        // The header wraps a BallPulseFooter, so pulling down shows the same ball animation as the
        // footer.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));//设置 Footer 为 球脉冲
        refreshLayout.setPrimaryColorsId(R.color.green_normal,R.color.bg_area);//设置主题颜色
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms the header closes, the no-more-data flag is cleared so load-more
                // works again, and the list is emptied at once before page 1 is fetched.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page=1;
                        initData();
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any reply has arrived there is nothing to judge from, so the
                        // footer just closes.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page is raised before the checks. The null-list branch takes it back
                        // down, while the end-of-data branches leave it raised until a refresh
                        // resets it, since no-more-data blocks further load-more.
                        page++;
                        // A logged-in reply with status 0 is taken as the end of the data; & on
                        // two booleans evaluates both sides but gives the same result as &&.
                        if (res.getIs_login()==1&res.getStatus()==0){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                        else if (res.getArr()==null||res.getArr().getList()==null){
                            page--;
                            refreshLayout.finishLoadMore();
                        }

                        else if (res.getArr().getList().size()<10){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            initData();
                            // The footer closes in onAfter, once the request has returned.
                        }

                    }
                }, 500);
            }
        });
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                //重置 Header 起始偏移
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        },500);

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // wallet_type comes from the Intent extra "type", and is 0 when that extra is absent.
        int type = intent.getIntExtra("type", 0);

        OkGo.<String>post(Authority.URL+"m=User&c=MemberLog&a=WithdrawalList")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("wallet_type",type)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("提现明细---"+response.toString());
                        Gson gson=new Gson();
                        // res is replaced even when status is not 1, so the next load-more decides
                        // from this reply.
                        res= gson.fromJson(s,TxmxRes.class);
                        if (res.getIs_login()==1&res.getStatus()==1){

                            adapter.appendData(res.getArr().getList());
                        }
                    }

                    // onAfter runs after success and after failure alike, so the load-more footer
                    // never stays open.
                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txmx;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.yongjin_title;
    }
}
