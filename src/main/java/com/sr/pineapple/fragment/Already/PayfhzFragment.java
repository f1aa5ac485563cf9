/*
 * Shows a paged, pull-to-refresh list of task orders fetched from the TaskOrder list endpoint with
 * order_type 3, and opens a detail activity chosen by each row's task type when its detail button
 * is tapped. initView builds the adapter over the shared total list and wires the refresh layout;
 * initData posts a request for the current page. A response with is_login 1 and status 1 is parsed
 * into res, its items are appended, and the host activity is told that page's size. Refresh
 * empties total, resets page to 1 and reloads; load-more reads the last res to decide whether to
 * fetch the next page or stop paging. The host activity must implement
 * PayfhzFragmentValueListener, which onAttach enforces.
 */
package com.sr.pineapple.fragment.Already;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.sr.pineapple.activitys.Already.AliPaySmallProgramActivity;
import com.sr.pineapple.activitys.Already.DnRenwxqActivity;
import com.sr.pineapple.activitys.Already.DouyinActivity;
import com.sr.pineapple.activitys.Already.DouyinLiveActivity;
import com.sr.pineapple.activitys.Already.DouyinMoreActivity;
import com.sr.pineapple.activitys.Already.DouyinSearchActivity;
import com.sr.pineapple.activitys.Already.DouyinTuikActivity;
import com.sr.pineapple.activitys.Already.DuoSpActivity;
import com.sr.pineapple.activitys.Already.LiveActivity;
import com.sr.pineapple.activitys.Already.NextDayActivity;
import com.sr.pineapple.activitys.Already.NextTaobaoActivity;
import com.sr.pineapple.activitys.Already.Renwxq1Activity;
import com.sr.pineapple.activitys.Already.RenwxqActivity;
import com.sr.pineapple.activitys.Already.SameDayActivity;
import com.sr.pineapple.activitys.Already.SupreTaobaoActivity;
import com.sr.pineapple.activitys.Already.TaobaoFastActivity;
import com.sr.pineapple.activitys.Already.TaobaoYushouActivity;
import com.sr.pineapple.activitys.Already.TebNextDayActivity;
import com.sr.pineapple.activitys.Already.TebRwActivity;
import com.sr.pineapple.activitys.Already.TuikRwActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.renwu.FhzRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 支付 Fragment
 */

public class PayfhzFragment extends CommonLazyFragment {

    /**
     * One-based page number sent with each request; it is reset to 1 on refresh and in isLazyLoad,
     * and incremented by onLoadMore before each next-page fetch.
     */
    int page = 1;
    private ImageView notask;
    private ListView listView;
    private RefreshLayout refreshLayout;
    /**
     * Host activity cast in onAttach; initData's success handler calls it, so it must be set
     * before any request returns.
     */
    private PayfhzFragmentValueListener onGetFragmentValueListener;

    /**
     * Backing list handed to the adapter; refresh and isLazyLoad clear it so that a reload starts
     * from an empty list.
     */
    private List<FhzRes.ArrBean.ListBean> total = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * The most recent parsed response. onLoadMore reads it to decide whether another page exists,
     * and only closes the footer while it is still null.
     */
    private FhzRes res;

    @Override
    protected void initView() {
        notask = (ImageView) findViewById(R.id.notask);

        listView = (ListView) findViewById(R.id.listView);
        // Each row binds one order: cover image, account name, brokerage with a yuan sign, refund
        // type, status text and the advance amount, e.g. a mat price of 58 shows as "垫付58元".
        adapter = new CommonAdapter<FhzRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_dcz_fk) {
            @Override
            public void convert(ViewHolder holder, final FhzRes.ArrBean.ListBean item) {
                ImageView cover = (ImageView) holder.getView(R.id.img);
                ImageLoader.with(getActivity()).load(item.getShop_cover()).into(cover);
                holder.setText(R.id.mc, item.getAccount_name());
                holder.setText(R.id.je, "¥" + item.getUser_brokerage());
                holder.setText(R.id.pt, item.getRefund_type());
                holder.setText(R.id.dcz, item.getStatus_str());
                holder.setText(R.id.df, "垫付" + item.getMat_price() + "元");

                TextView time = (TextView) holder.getView(R.id.time);
                TextView qtk = (TextView) holder.getView(R.id.qtk);
                // Both branches set visibility, so a row view reused for a different item never
                // keeps the refund-time line from its previous item; only task type "4" shows it.
                if (item.getTask_type().equals("4")) {
                    qtk.setVisibility(View.VISIBLE);
                    qtk.setText("退款时间：" + item.getRefund_time());
                } else {
                    qtk.setVisibility(View.GONE);
                }

                time.setText(item.getAdd_time());
                // As with visibility, both colors are set on every bind so a reused row does not
                // keep red text; only task type "11" shows the time in red.
                if (item.getTask_type().equals("11")) {
                    time.setTextColor(Color.RED);
                } else {
                    time.setTextColor(Color.BLACK);
                }

                //详情
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    // The listener is bound again on every convert with the current item, so the
                    // click opens that item's id. Each task type string maps to one detail
                    // activity; types with no matching branch do nothing on click.
                    @Override
                    public void onClick(View v) {

                        // Types "1", "23" and "24" all open the same detail activity; the other
                        // branches each open their own.
                        if (item.getTask_type().equals("1")) {
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            // Inside every branch except the "0" branch the type has already
                            // matched a non-"0" value, so this test passes and "tasktype" is
                            // always added alongside "id".
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("4")) {
                            Intent intent = new Intent(getActivity(), TuikRwActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("3")) {
                            Intent intent = new Intent(getActivity(), TebRwActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("0")) {
                            // Type "0" is the one case that sends only the "id" extra, with no
                            // "tasktype".
                            Intent intent = new Intent(getActivity(), Renwxq1Activity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("22")) {
                            //淘宝急速下单
                            Intent intent = new Intent(getActivity(), TaobaoFastActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("2")) {
                            Intent intent = new Intent(getActivity(), DnRenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("8")) {
                            //当天单
                            Intent intent = new Intent(getActivity(), SameDayActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("9")) {
                            //次日单
                            Intent intent = new Intent(getActivity(), NextDayActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("10")) {
                            Intent intent = new Intent(getActivity(), LiveActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("12")) {
                            Intent intent = new Intent(getActivity(), SupreTaobaoActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("11")) {
                            Intent intent = new Intent(getActivity(), NextTaobaoActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("13")) {
                            Intent intent = new Intent(getActivity(), DuoSpActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("15")) {
                            //淘宝次日单
                            Intent intent = new Intent(getActivity(), TebNextDayActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("16")) {
                            //抖音
                            Intent intent = new Intent(getActivity(), DouyinActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("17")) {
                            //抖音
                            Intent intent = new Intent(getActivity(), DouyinTuikActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("18")) {
                            //抖音直播
                            Intent intent = new Intent(getActivity(), DouyinLiveActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("19")) {
                            Intent intent = new Intent(getActivity(), DouyinMoreActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("20")) {
                            //抖音搜索
                            Intent intent = new Intent(getActivity(), DouyinSearchActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("21")) {
                            Intent intent = new Intent(getActivity(), TaobaoYushouActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("23")) {
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("24")) {
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if
                        (item.getTask_type().equals("25")) {
                            Intent intent = new Intent(getActivity(), AliPaySmallProgramActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        // Attaching the adapter here, before any data arrives, lets later appends show up through
        // notifyDataSetChanged without resetting the adapter.
        listView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The ball-pulse footer is wrapped as a refresh header, so pull-down and pull-up show the
        // same animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        // Both callbacks defer their work by 500 ms through the layout's handler, so the pull
        // animation is visible before the list changes.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header closes before the reload starts; the request's completion
                        // only closes the footer, so the header would stay open without this call.
                        refreshLayout.finishRefresh();
                        // Clears any earlier finishLoadMoreWithNoMoreData state so paging works
                        // again after a refresh.
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                        // The list is emptied and the adapter notified before the request, so old
                        // rows are not shown beside the first new page.
                        total.clear();
                        adapter.notifyDataSetChanged();
                        // Must be set back to 1 before initData, since initData reads page for the
                        // request.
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
                        // Before any response has been parsed there is nothing to decide from, so
                        // the footer just closes and page stays unchanged.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // The page is advanced before the checks; only the missing-list branch
                        // steps it back. The end-of-data branches keep the incremented value until
                        // a refresh resets it.
                        page++;
                        // A logged-in response with status 0 is treated as the end of the data, so
                        // the footer shows its no-more state and further pulls stop.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else if (res.getArr() == null || res.getArr().getList() == null) {
                            // With no list in the last response the step forward is undone, so the
                            // next pull asks again for the same page.
                            page--;
                            refreshLayout.finishLoadMore();
                        } else if (res.getArr().getList().size() < 10) {
                            // Pages hold up to 10 items, so a shorter page means the last one was
                            // reached. Example: a last page of 7 items ends paging here; a last
                            // page of exactly 10 requests page 2.
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // initData uses the page value already incremented above.
                            initData();
                            // The footer closes in onAfter, once the request has returned.
                        }
                    }
                }, 500);
            }
        });
        // Runs after the same 500 ms delay as the refresh callbacks and sets the header's start
        // inset to px2dp(0).
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    @Override
    protected void initData() {
        // Sends a POST with the page and a key from Authority; order_type 3 selects the order list
        // this fragment shows.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=list")     // 请求方式和请求url
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 3)
                .params("page", page)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("发货中列表----" + response);
                        Gson gson = new Gson();
                        // res is replaced by each response, so onLoadMore always judges from the
                        // most recent page, whether it came from refresh or load-more.
                        res = gson.fromJson(body, FhzRes.class);
                        // Only a response with both is_login 1 and status 1 changes the list; any
                        // other combination leaves the rows as they were, while onAfter still
                        // closes the footer.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {

                            // Items are appended rather than replacing the list, so each page
                            // builds on earlier ones until a refresh clears total.
                            adapter.appendData(res.getArr().getList());
                            adapter.notifyDataSetChanged();
                            // The value passed is the size of this page alone, not the running
                            // total; after a second page of 4 items the host receives 4.
                            onGetFragmentValueListener.ThreeRedDot(res.getArr().getList().size());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs once each request finishes, whether it succeeded or failed,
                        // so the footer opened by load-more always closes. It is called after
                        // refreshes and the first load too.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_fhz;
    }

    @Override
    protected int getTitleBarId() {
        // Zero is returned for the title bar id, so this fragment supplies no title bar view of
        // its own.
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast at attach time if the host cannot take the count callback, rather than
        // failing later inside a network response.
        if (!(context instanceof PayfhzFragmentValueListener)) {
            throw new IllegalStateException("Your activity must impl the callback");
        }
        // The cast is safe here because the instanceof check above has already passed.
        onGetFragmentValueListener = (PayfhzFragmentValueListener) context;
    }

    @Override
    protected boolean isLazyLoad() {
        // Each call empties the backing list and puts page back to 1 before returning.
        total.clear();
        page = 1;
        // False is returned to the base class's lazy-load query; the reset above happens on every
        // call regardless.
        return false;
    }

    //基于fragment的通信
    public interface PayfhzFragmentValueListener {
        /**
         * Receives the number of items in the latest successfully loaded page; the host shows its
         * red dot with it.
         */
        void ThreeRedDot(int val);//显示红点
    }
}
