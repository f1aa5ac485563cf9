/*
 * Shows a paged list of notices with pull-to-refresh and load-more. Each page is fetched with the
 * current page number. Its items go to an adapter built over the shared total list, and each row
 * opens GgxqActivity with the notice id. Refresh clears total, resets page to 1 and fetches again.
 * Load-more uses the last response, kept in res, to decide whether to stop or fetch the next page.
 * The footer is closed in onAfter once each request returns.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.GglbRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GgLbActivity extends CommonActivity {


    /**
     * Page number sent with each request. Refresh resets it to 1 and load-more increments it.
     */
    int page = 1;
    private RefreshLayout refreshLayout;
    /**
     * Last response received. Load-more reads it to decide whether more pages exist.
     */
    private GglbRes res;
    /**
     * Backing list shared with the adapter, so clearing it here empties the visible list.
     */
    private List<GglbRes.ArrBean.ListBean> total = new ArrayList<>();
    private CommonAdapter adapter;
    private ListView listView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_gg_lb;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.listView);
        adapter = new CommonAdapter<GglbRes.ArrBean.ListBean>(BaseApplication.getContext(), total,
                R.layout.item_gg) {
            @Override
            public void convert(ViewHolder holder, final GglbRes.ArrBean.ListBean item) {
                holder.setText(R.id.nr, item.getTitle());

                TextView red = (TextView) holder.getView(R.id.red);
                // The red label is shown only when the notice carries a stick_title; it is hidden
                // for a null stick_title.
                if (item.getStick_title() != null) {
                    red.setText(item.getStick_title());
                    red.setVisibility(View.VISIBLE);
                } else {
                    red.setVisibility(View.GONE);
                }
                holder.setText(R.id.time, item.getTime());
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GgLbActivity.this, GgxqActivity.class);
                        // Passes the notice id, which GgxqActivity reads as a String extra.
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The header reuses the ball-pulse footer view, wrapped so it can act as a header.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(this)));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                                                       @Override
                                                       public void onRefresh(final RefreshLayout refreshLayout) {
                                                           refreshLayout.getLayout().postDelayed(new Runnable() {
                                                               @Override
                                                               public void run() {
                                                                   refreshLayout.finishRefresh();
                                                                   refreshLayout.setNoMoreData(false);
                                                                   // The old rows are removed before page 1 is
                                                                   // requested again, so refreshed items are not
                                                                   // appended after stale ones.
                                                                   total.clear();
                                                                   adapter.notifyDataSetChanged();
                                                                   page = 1;//重置为第一页
                                                                   initData();
                                                               }
                                                           }, 500);
                                                       }

                                                       @Override
                                                       public void onLoadMore(final RefreshLayout refreshLayout) {
                                                           refreshLayout.getLayout().postDelayed(new Runnable() {
                                                               @Override
                                                               public void run() {
                                                                   // No response has arrived yet, so the footer is
                                                                   // simply closed.
                                                                   if (res == null) {
                                                                       refreshLayout.finishLoadMore();
                                                                       return;
                                                                   }
                                                                   // page is incremented before the checks, so the
                                                                   // increment happens even when loading then stops.
                                                                   page++;
                                                                   // is_login 1 with status 0 is taken as "no more
                                                                   // notices".
                                                                   if (res.getIs_login() == 1 && res.getStatus() == 0) {
                                                                       ToastUtils.show("数据全部加载完毕");
                                                                       refreshLayout.finishLoadMoreWithNoMoreData();
                                                                   } else {
                                                                       // Otherwise the page size decides. With 7 items the
                                                                       // list ends; with 10 or more the next page is
                                                                       // requested.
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
                                                   }
        );
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sets the header inset to 0 half a second after layout.
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    @Override
    protected void initData() {
        // Requests the notice page given by the page field.
        OkGo.<String>post(Authority.URL + "m=User&c=Index&a=Notice")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("page", page)
                .execute(new DialogCallback(GgLbActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("公告列表--" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, GglbRes.class);
                        // Items are handed to the adapter only when both is_login and status are
                        // 1.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            adapter.appendData(res.getArr().getList());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Runs after every request, including the first load and refreshes, so any
                        // load-more footer still shown is closed.
                        refreshLayout.finishLoadMore();
                    }
                });
    }


}
