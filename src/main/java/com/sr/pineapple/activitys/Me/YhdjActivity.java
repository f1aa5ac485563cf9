/*
 * Shows the user's ID, level and avatar from intent extras above a paged, pull-to-refresh list of
 * level-point log entries. initData fills the header and posts the current page number to the
 * IntegralLog endpoint. A reply with is_login and status both 1 is passed to the adapter, which is
 * built over the total list. Refresh clears total, resets page to 1 and reloads. Load-more
 * advances page and reloads only while the last reply suggests another page. onAfter closes the
 * footer once a request finishes.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import com.sr.pineapple.bean.wode.YhdjRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YhdjActivity extends CommonActivity {
    private TextView guize,yhid,yhdj;
    private CommonAdapter adapter;
    /**
     * Holds the most recent reply, which load-more reads to decide whether another page exists. It
     * stays null until the first response arrives.
     */
    private YhdjRes res;
    private ListView listView;
    /**
     * One-based page number sent with each request. Refresh sets it back to 1, and load-more
     * increments it first.
     */
    int page = 1;
    // 数据
    private List<YhdjRes.ArrBean.ListBean> total = new ArrayList<>();
    private RefreshLayout refreshLayout;//刷新加载
    private ImageView yh_img;

    @Override
    protected void initView() {
        yhid = (TextView) findViewById(R.id.yhid);
        yhdj = (TextView) findViewById(R.id.yhdj);
        yh_img = (ImageView) findViewById(R.id.yh_img);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new CommonAdapter<YhdjRes.ArrBean.ListBean>(BaseApplication.getContext(),total,R.layout.item_yhdj) {
            @Override
            public void convert(ViewHolder holder, YhdjRes.ArrBean.ListBean item) {
                holder.setText(R.id.jifen,item.getNum());
                holder.setText(R.id.rizhi,item.getMsg());
                holder.setText(R.id.time,item.getTime());
            }
        };
        listView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The header is the ball-pulse footer wrapped as a header, so both ends show the same
        // animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));//设置 Header 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));//设置 Footer 为 球脉冲
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);//设置主题颜色
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator closes before the reload is sent, without waiting
                        // for the new data.
                        refreshlayout.finishRefresh();
                        // 刷新
                        refreshLayout.setNoMoreData(false);
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        // page must already be 1 here, because initData reads it when building the
                        // request.
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no reply yet there is nothing to judge the next page by, so only
                        // the footer is closed.
                        if (res == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        page++;
                        // A logged-in reply with status 0 is taken as the end of the data.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            //完成加载并标记没有更多数据
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // A page shorter than 10 entries counts as the last one. For example,
                            // after page 2 returns 10 entries, page becomes 3 and is requested; if
                            // page 2 had returned 7, loading stops.
                            if (res.getArr().getList().size() < 10) {
                                ToastUtils.show("数据全部加载完毕");
                                //完成加载并标记没有更多数据
                                refreshlayout.finishLoadMoreWithNoMoreData();
                            } else {
                                initData();
                                // The footer closes in onAfter, once the request has returned.
                            }
                        }
                    }
                }, 500);
            }
        });
        //延迟设置 Header 的起始偏移
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sets the header's start inset to px2dp(0), which is 0, half a second after
                // setup.
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
        guize = (TextView) findViewById(R.id.guize);
        guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(YhgzActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Every call, including those from refresh and load-more, re-reads the extras and reloads
        // the avatar with Glide before sending the request.
        String img = intent.getStringExtra("img");
        String id = intent.getStringExtra("id");
        String dj = intent.getStringExtra("dj");
        yhid.setText("用户ID："+id);
        yhdj.setText("用户等级："+dj);
        Glide.with(this).load(img).into(yh_img);

        // The request carries page as it is at call time, so refresh and load-more must set page
        // before calling here.
        OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=IntegralLog")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("page", page)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtil.e("用户等级流水--"+response.toString());
                        Gson gson = new Gson();
                        // res is replaced even when the status check below fails, so the next
                        // load-more judges by this reply.
                        res = gson.fromJson(result,YhdjRes.class);
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            // Only accepted replies are appended, so the list grows page by page
                            // until refresh clears it.
                            adapter.appendData(res.getArr().getList());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs whether the request succeeded or failed, so the load-more
                        // footer is closed either way.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yhdj;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
