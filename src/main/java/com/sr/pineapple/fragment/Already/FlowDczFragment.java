/*
 * Lists flow tasks awaiting action (order_type 1) page by page, with pull-to-refresh, load-more, a
 * per-row submit countdown and a tap that opens the task detail. initData posts the current page
 * and appends the parsed rows. It also stores the reply in res, which onLoadMore reads to decide
 * whether another page exists, so res and page are state shared between the network callback and
 * the refresh listeners. Every fetched page reports its row count to the host activity, which
 * onAttach requires to implement FlowDczFragmentValueListener. Row countdowns are tracked per view
 * in timers and all cancelled in onDestroy.
 */
package com.sr.pineapple.fragment.Already;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.sr.pineapple.activitys.Already.DnLlrwxqActivity;
import com.sr.pineapple.activitys.Already.LlrwxqActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.yijierenwu.DczRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class FlowDczFragment extends CommonLazyFragment {
    private RefreshLayout refreshLayout;
    private ListView listView;
    private ImageView notask;

    private CommonAdapter adapter;
    private DczRes res;
    /**
     * Rows the adapter is built over; refresh and isLazyLoad clear it so the next page-1 fetch
     * starts empty.
     */
    private List<DczRes.ArrBean.ListBean> total = new ArrayList<>();
    /**
     * Page to request next; set to 1 on refresh and reset, raised by one before each load-more
     * check.
     */
    int page = 1;
    /**
     * The running timer of each row's countdown view; convert cancels the one a reused row still runs.
     */
    private final Map<TextView, CountDownTimer> timers = new HashMap<>();

    /**
     * The host activity must implement this; oneRedDot receives the row count of each page
     * fetched, not a running total.
     */
    public static interface FlowDczFragmentValueListener {
        public void oneRedDot(int counter);
    }

    private FlowDczFragmentValueListener onGetFragmentValueListener;

    /**
     * Formats as hours:minutes:seconds with whole days counted in the hours and no zero padding.
     * Example: 90,061,000 ms (1 day, 1 h, 1 min, 1 s) gives "25:1:1".
     */
    public String formatTime(long ms) {
        long day = ms / (1000 * 60 * 60 * 24);//1天
        long rest = ms - day * (1000 * 60 * 60 * 24);// 减去天部分
        long hour = rest / (1000 * 60 * 60);//1小时
        rest = rest - hour * (1000 * 60 * 60);// 减去小时部分
        long min = rest / (1000 * 60);
        long sec = rest - min * (1000 * 60);// 减去分钟部分

        return (day * 24 + hour) + ":" + min + ":" + sec / 1000;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_dcz;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        notask = findViewById(R.id.notask);
        listView = findViewById(R.id.listView);
        // The adapter binds each row from the item_dcz layout; convert runs every time the list
        // shows or reuses a row, so listeners and timers are set up again on each pass.
        adapter = new CommonAdapter<DczRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_dcz) {

            @Override
            public void convert(ViewHolder holder, final DczRes.ArrBean.ListBean item) {
                ImageView view = holder.getView(R.id.img);
                ImageLoader.with(getActivity()).load(item.getShop_cover()).into(view);
                holder.setText(R.id.mc, item.getAccount_name());
                holder.setText(R.id.time, item.getAdd_time());
                // Values are shown as returned by the server, with only a prefix or suffix added.
                holder.setText(R.id.je, "¥" + item.getUser_brokerage());
                holder.setText(R.id.pt, item.getRefund_type());
                holder.setText(R.id.dcz, item.getStatus_str());
                holder.setText(R.id.df, "垫付" + item.getMat_price() + "元");
                final TextView djs = holder.getView(R.id.djs);
                // expire_time is taken as seconds and turned into milliseconds, ticking once a
                // second, so 3725 counts down from about 1:2:5. A new timer starts each time
                // convert runs, replacing the one the row's view still runs.
                CountDownTimer timer = new CountDownTimer(item.getExpire_time() * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {  //millisUntilFinished 参数是剩余时间
                        djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {//倒计时完毕时被调用
                        djs.setText("提交倒计时 :00:00");
                    }
                };
                timer.start();
                // The new timer is started before the old one is cancelled; both tick on the main
                // thread that runs convert, so the old one cannot write to the view in between.
                CountDownTimer old = timers.put(djs, timer);
                if (old != null) {
                    old.cancel();
                }
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Task type "2" opens DnLlrwxqActivity with just the id; any other type
                        // opens LlrwxqActivity and also passes the type along.
                        if (item.getTask_type().equals("2")) {
                            Intent intent;
                            intent = new Intent(getActivity(), DnLlrwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        } else {
                            Intent intent;
                            intent = new Intent(getActivity(), LlrwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("task_type", item.getTask_type());
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);

        //设置 Header 为 球脉冲 样式
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        //设置主题颜色
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        // Both handlers are posted on the refresh layout and act 500 ms later.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header is closed at once, before the new page arrives; the
                        // no-more-data flag is cleared so load-more works again after an earlier
                        // last page.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        // The list is emptied and redrawn before the fetch, so page 1 is not shown
                        // after old rows.
                        total.clear();
                        adapter.notifyDataSetChanged();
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
                        // With no reply stored yet there is nothing to judge by, so the footer
                        // just closes and page is not raised.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page is raised before the checks, so it advances even when the reply
                        // says no more data; a refresh sets it back to 1.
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

        //延迟重设头部起始偏移
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    /**
     * Posts order_type 1 with the current page; each parsed reply replaces res even when it is not
     * applied, and onLoadMore then reads it.
     */
    @Override
    protected void initData() {
        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 1)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        LogUtil.e("浏览任务---待操作列表---" + response.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(json, DczRes.class);
                        if (res.getIs_login() == 1) {
                            if (res.getStatus() == 1) {
                                // A first page with zero rows hides the list and shows the notask
                                // image. A later page keeps the list shown.
                                if ((res.getArr().getList().size() > 0 && res.getArr().getList() != null) || page > 1) {
                                    listView.setVisibility(View.VISIBLE);
                                    notask.setVisibility(View.GONE);
                                } else {
                                    listView.setVisibility(View.GONE);
                                    notask.setVisibility(View.VISIBLE);
                                }
                                adapter.appendData(res.getArr().getList());
                                adapter.notifyDataSetChanged();
                                // Reports this page's size only; for example a second page of 4
                                // rows sends 4.
                                onGetFragmentValueListener.oneRedDot(res.getArr().getList().size());
                            }
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs when the request ends, so the load-more footer closes here
                        // whether the reply was applied or the request failed.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks the listener fails at once with IllegalStateException
        // rather than at the first reply.
        if (context instanceof FlowDczFragmentValueListener) {
            onGetFragmentValueListener = (FlowDczFragmentValueListener) context;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    @Override
    protected boolean isLazyLoad() {
        // Besides answering false, each call empties the rows and sets page back to 1.
        total.clear();
        page = 1;
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancelling every stored timer stops ticks from writing into views of a destroyed
        // fragment.
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
