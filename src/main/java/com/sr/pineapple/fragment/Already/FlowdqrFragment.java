/*
 * Lists flow tasks awaiting confirmation (order_type 4) with pull-to-refresh, load-more and a tap
 * into the task detail, using the item_dcz_fk row layout and no countdown. initData posts the
 * current page, stores the parsed reply in res and appends its rows. onLoadMore reads that stored
 * reply to decide whether to ask for the next page. After each fetched page the row count goes to
 * the host activity, which must implement FlowdqrFragmentValueListener or onAttach throws.
 */
package com.sr.pineapple.fragment.Already;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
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
import com.sr.pineapple.activitys.Already.DnLlrwxqActivity;
import com.sr.pineapple.activitys.Already.LlrwxqActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.yijierenwu.DczRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class FlowdqrFragment extends CommonLazyFragment {
    private RefreshLayout refreshLayout;
    private ListView listView;
    private ImageView notask;

    private CommonAdapter adapter;
    private DczRes res;
    /**
     * Backing rows for the adapter; emptied on refresh and whenever isLazyLoad is asked.
     */
    private List<DczRes.ArrBean.ListBean> total = new ArrayList<>();
    /**
     * Next page to request; 1 after refresh or reset, raised by one when load-more runs with a
     * stored reply.
     */
    int page = 1;
    CountDownTimer timer;

    public static interface FlowdqrFragmentValueListener {
        /**
         * twoRedDot gets the size of each fetched page, for example 10 for a full page, not a
         * cumulative count.
         */
        public void twoRedDot(int counter);
    }

    private FlowdqrFragmentValueListener onGetFragmentValueListener;

    /**
     * Splits ms into whole days, hours, minutes and seconds but prints only hours, minutes and
     * seconds without padding, so days are dropped: 90,061,000 ms gives "1:1:1" and 3,725,000 ms
     * gives "1:2:5".
     */
    public String formatTime(long ms) {
        long day = ms / (1000 * 60 * 60 * 24);//1天
        long rest = ms - day * (1000 * 60 * 60 * 24);// 减去天部分
        long hour = rest / (1000 * 60 * 60);//1小时
        rest = rest - hour * (1000 * 60 * 60);// 减去小时部分
        long min = rest / (1000 * 60);
        long sec = rest - min * (1000 * 60);// 减去分钟部分

        return hour + ":" + min + ":" + sec / 1000;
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
        // convert runs whenever a row is shown or reused, so the image load, texts and click
        // listener are bound afresh each time.
        adapter = new CommonAdapter<DczRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_dcz_fk) {

            @Override
            public void convert(ViewHolder holder, final DczRes.ArrBean.ListBean item) {
                ImageView view = holder.getView(R.id.img);
                ImageLoader.with(getActivity()).load(item.getShop_cover()).into(view);
                holder.setText(R.id.mc, item.getAccount_name());
                holder.setText(R.id.time, item.getAdd_time());
                holder.setText(R.id.je, "¥" + item.getUser_brokerage());
                holder.setText(R.id.pt, item.getRefund_type());
                holder.setText(R.id.dcz, item.getStatus_str());
                holder.setText(R.id.df, "垫付" + item.getMat_price() + "元");
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type "2" goes to DnLlrwxqActivity and others to LlrwxqActivity; both get
                        // only the id extra here.
                        if (item.getTask_type().equals("2")) {
                            Intent intent;
                            intent = new Intent(getActivity(), DnLlrwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        } else {
                            Intent intent;
                            intent = new Intent(getActivity(), LlrwxqActivity.class);
                            intent.putExtra("id", item.getId());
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
        // Both actions are posted on the refresh layout and run 500 ms later.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Refresh closes the header right away and clears the no-more-data flag,
                        // then empties the list and fetches page 1 again.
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
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any reply is stored the footer simply closes and the page stays
                        // unchanged.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // The page number goes up before the checks, so it is already raised when
                        // loading stops; refresh resets it.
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
                // Sets the header start inset to zero half a second after setup.
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    @Override
    protected void initData() {
        // Asks for order_type 4 at the current page; every parsed reply overwrites res, even one
        // whose is_login or status is not 1.
        OkGo.<String>post(Authority.URL + "m=User&c=BrowseTask&a=list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 4)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        LogUtil.e("浏览任务---待确认列表---" + response.toString());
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
                                // Rows and the red-dot count are only updated on a logged-in,
                                // status-1 reply.
                                adapter.appendData(res.getArr().getList());
                                adapter.notifyDataSetChanged();
                                onGetFragmentValueListener.twoRedDot(res.getArr().getList().size());
                            }
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Runs once the request ends, so the footer is closed both after a fetched
                        // page and after a failed request.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; otherwise attaching throws
        // IllegalStateException at once.
        if (context instanceof FlowdqrFragmentValueListener) {
            onGetFragmentValueListener = (FlowdqrFragmentValueListener) context;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    @Override
    protected boolean isLazyLoad() {
        // Each call resets rows and page as a side effect before returning false.
        total.clear();
        page = 1;
        return false;
    }
}
