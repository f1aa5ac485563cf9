/*
 * Shows a paged log of entries for one wallet type, with pull-to-refresh and load-more. total is
 * the list given to the adapter, page is the page to request and res is the last reply; initData
 * posts the current page and passes a successful page to the adapter. Refresh and onRestart clear
 * total and reset page to 1 before loading, while load-more advances page and loads only while the
 * last reply suggests more data. Each row opens XqActivity for its entry, and the title bar's
 * right action opens BjtxActivity.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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
import com.sr.pineapple.bean.shouye.YjRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BenjinActivity extends CommonActivity{
    private TitleBar benjin_title;
    private ListView listView;
    private RefreshLayout refreshLayout;
    /**
     * The 1-based page number sent with each request.
     */
    private int page=1;
    private CommonAdapter adapter;
    private YjRes res;
    /**
     * The adapter's backing list. It is cleared in place, so the adapter keeps the same list
     * object.
     */
    private List<YjRes.ArrBean.ListBean> total=new ArrayList<>();
    @Override
    protected void initView() {
        benjin_title=(TitleBar)findViewById(R.id.benjin_title);
        benjin_title.setOnTitleBarListener(new OnTitleBarListener(){

            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
               startActivity(BjtxActivity.class);
            }
        });

        listView=(ListView)findViewById(R.id.listView);
        adapter=new CommonAdapter<YjRes.ArrBean.ListBean>(BaseApplication.getContext(),total,R.layout.item_yj) {

            @Override
            public void convert(ViewHolder holder, YjRes.ArrBean.ListBean item) {
                holder.setText(R.id.jl,item.getName());
                holder.setText(R.id.jine,item.getNum());
                holder.setText(R.id.time,item.getTime());
                holder.setText(R.id.yue,"余额 :"+item.getMoney());

                // The detail link passes the entry's id as the "id" extra.
                holder.setOnClickListener(R.id.xq, new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(BenjinActivity.this,XqActivity.class);
                        intent.putExtra("id",item.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        listView.setAdapter(adapter);

        refreshLayout= (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));//设置 Header
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));//设置 Footer
        refreshLayout.setPrimaryColorsId(R.color.green_normal,R.color.bg_area);//设置主题颜色

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After 500 ms this closes the header, lifts any no-more-data state left by
                // load-more, clears the list and starts again from page 1.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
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
                        // With no reply yet there is nothing to page from, so the footer is closed
                        // and no request is made.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page advances even when the branches below stop loading; refresh and
                        // onRestart set it back to 1.
                        page++;
                        // Loading ends on a logged-in reply with status 0 or on a page of fewer
                        // than 10 items. For example, if the last page returned 7 items, the next
                        // load-more stops without a request; if it returned 10, the next page is
                        // fetched.
                        if(res.getIs_login()==1 && res.getStatus()==0){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }else if(res.getArr().getList().size()<10){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        }else{
                            initData();
                            // The footer closes in onAfter, once the request has returned.
                        }
                    }
                }, 500);
            }
        });
        // Sets the header's start offset 500 ms after setup.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));//设置 Header 起始位置偏移
            }
        },500);
    }

    @Override
    protected void initData() {
        // page is read when the request is built, so callers set it before calling.
        OkGo.<String>post(Authority.URL + "m=User&c=MemberLog&a=index")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("wallet_type",2)
                .params("page",page)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("本金---"+body);
                        Gson gson=new Gson();
                        res=gson.fromJson(body, YjRes.class);
                        // A reply that isn't logged in, or has a status other than 1, appends
                        // nothing, but it is still kept in res for the next load-more check.
                        if(res.getIs_login()==1){
                            if(res.getStatus()==1) {
                                adapter.appendData(res.getArr().getList());
                            }

                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // OkGo calls onAfter after success or failure, so the load-more footer
                        // closes either way.
                        refreshLayout.finishLoadMore();
                    }
                });
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // The same reset as pull-to-refresh but without the delay, so returning to this screen
        // shows page 1 again.
        total.clear();
        page=1;
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_benjin;
    }
}
