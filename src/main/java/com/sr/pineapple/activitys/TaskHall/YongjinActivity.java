/*
 * Shows the commission ledger as a paged list with pull-to-refresh and load-more, and links to the
 * withdrawal screen and to a detail screen for each entry. initData posts the current page and
 * appends the reply's list to total through the adapter. Refresh and onRestart empty total, reset
 * page to 1 and bump loadGeneration, so replies to requests sent before the reset are dropped.
 * Load-more uses the previous reply held in res to decide whether another page is worth
 * requesting, and onAfter closes the footer once a request ends.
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
import com.lzy.okgo.request.PostRequest;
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

/**
 *  佣金
 *
 */

public class YongjinActivity extends CommonActivity {

    /**
     * Latest reply. Load-more reads it to decide whether to fetch another page.
     */
    private YjRes res;
    private ListView listView;
    private CommonAdapter adapter;
    private TitleBar yongjin_title;
    private RefreshLayout refreshLayout;
    /**
     * Page sent with the next request, starting at 1.
     */
    private int page = 1;
    /** Counts reloads; a response from an older reload is ignored. */
    private int loadGeneration;

    /**
     * Rows backing the adapter. appendData adds to it, and refresh and onRestart empty it.
     */
    private List<YjRes.ArrBean.ListBean> total = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yongjin;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.yongjin_title;
    }

    @Override
    protected void initView() {
        yongjin_title = findViewById(R.id.yongjin_title);
        yongjin_title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title button opens the withdrawal screen.
                startActivity(YjtxActivity.class);
            }
        });

        listView = findViewById(R.id.listView);

        adapter = new CommonAdapter<YjRes.ArrBean.ListBean>(BaseApplication.getContext(),total,R.layout.item_yj) {
            @Override
            public void convert(ViewHolder holder, final YjRes.ArrBean.ListBean item) {
                holder.setText(R.id.jl,item.getName());
                holder.setText(R.id.jine,item.getNum());
                holder.setText(R.id.time,item.getTime());
                holder.setText(R.id.yue,"余额 :"+item.getMoney());

                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(YongjinActivity.this,XqActivity.class);
                        // The entry id goes to XqActivity as the extra "id".
                        intent.putExtra("id",item.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        listView.setAdapter(adapter);


        refreshLayout = findViewById(R.id.refreshLayout);
        //设置 Header 为 球脉冲 样式
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));
        //设置 Footer 为 球脉冲 样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                        total.clear();
                        adapter.notifyDataSetChanged();
                        // Bumping loadGeneration here makes any page request still in flight
                        // return without appending, so old rows cannot land in the emptied list.
                        loadGeneration++;
                        page = 1;
                        initData();
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no reply yet there is nothing to judge from, so the footer just
                        // closes.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page moves ahead before the checks, so it is the page initData sends
                        // when the last reply was a full one.
                        page++;
                        // Status 0 with is_login 1 is taken as the end of the list.
                        if (res.getIs_login() == 1 && res.getStatus()==0){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            if (res.getArr() == null || res.getArr().getList() == null) {
                                refreshLayout.finishLoadMore();
                            } else if (res.getArr().getList().size() < 10){
                                ToastUtils.show("数据全部加载完毕");
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }else {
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
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    @Override
    protected void initData() {

        PostRequest post = OkGo.post(Authority.URL+"m=User&c=MemberLog&a=index")
                .params("openid",1)
                .params("openid_type","android")
                .params("key",Authority.key())
                .params("wallet_type",1)
                .params("page",page);

        // The generation is captured when the request starts and compared when it returns. For
        // example, a request sent at 0 that returns after a refresh has raised the count to 1 is
        // ignored.
        final int generation = loadGeneration;
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("佣金---"+body);
                if (generation != loadGeneration) {
                    return;
                }
                Gson gson = new Gson();
                res = gson.fromJson(body, YjRes.class);
                // Only is_login 1 with status 1 appends rows. Any other parsed reply still
                // replaces res and steers the next load-more.
                if (res.getIs_login() == 1 && res.getStatus()==1){
                    adapter.appendData(res.getArr().getList());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Runs after success or failure, so the load-more footer closes whatever the
                // outcome.
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Emptying and refreshing first keeps the reload from stacking onto the old rows; the
        // reload starts again from page 1.
        total.clear();
        page=1;
        adapter.notifyDataSetChanged();
        loadGeneration++;
        initData();
    }
}
