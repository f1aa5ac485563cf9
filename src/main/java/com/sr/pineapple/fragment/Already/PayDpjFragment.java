/*
 * Shows a paged list of task orders fetched with order_type 5, with pull-to-refresh and load-more,
 * and opens a detail screen chosen by each row's task type. initView builds the adapter over total
 * and wires the refresh layout. Its listeners call initData, which posts the current page, parses
 * the reply with Gson into res, hands the rows to the adapter and reports the page's row count to
 * the host through PayDpjFragmentValueListener. Refresh resets page to 1 and clears total before
 * reloading, while load-more raises page and reads res, the previous reply, to decide whether
 * another page exists. The host activity must implement the listener, since onAttach throws
 * otherwise and onSuccess calls it without a null check.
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
import com.lzy.okgo.request.PostRequest;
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

public class PayDpjFragment extends CommonLazyFragment {
    private CommonAdapter adapter;
    private ListView listView;
    /**
     * Image shown in place of the list when the first page comes back with no rows.
     */
    private ImageView notask;

    /**
     * Page number sent by initData; starts at 1, is set back to 1 by refresh and isLazyLoad, and
     * is raised by one before each load-more check.
     */
    int page = 1;
    /**
     * Row list handed to CommonAdapter when it is built; refresh and isLazyLoad clear this same
     * list object.
     */
    private List<FhzRes.ArrBean.ListBean> total = new ArrayList<>();
    /**
     * Latest parsed reply from initData, null until the first reply arrives; onLoadMore reads its
     * login flag, status and row count to decide whether to request another page.
     */
    private FhzRes res;
    /**
     * Set in onAttach from the host activity; receives the row count of each successful page.
     */
    private PayDpjFragmentValueListener onGetFragmentValueListener;
    /**
     * Kept as a field so onAfter can close the load-more footer once a request ends.
     */
    private RefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_fhz;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {

        notask = (ImageView) findViewById(R.id.notask);
        listView = (ListView) findViewById(R.id.listView);

        // Binds one ListBean to an item_dcz_fk row; the adapter gets the application context,
        // while image loading and the click handlers use the fragment's activity.
        adapter = new CommonAdapter<FhzRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_dcz_fk) {
            @Override
            public void convert(ViewHolder holder, FhzRes.ArrBean.ListBean item) {
                ImageView imageView = (ImageView) holder.getView(R.id.img);
                ImageLoader.with(getActivity()).load(item.getShop_cover()).into(imageView);
                holder.setText(R.id.mc, item.getAccount_name());
                holder.setText(R.id.je, "\u00A5" + item.getUser_brokerage());
                holder.setText(R.id.pt, item.getRefund_type());
                holder.setText(R.id.dcz, item.getStatus_str());
                holder.setText(R.id.df, "垫付" + item.getMat_price()+"元");
                TextView time = (TextView) holder.getView(R.id.time);
                TextView qtk = (TextView) holder.getView(R.id.qtk);  //显示退款时间
                // qtk is shown for type 4 and hidden for every other type.
                if (item.getTask_type().equals("4")) {  //类型4显示退款时间
                    qtk.setVisibility(View.VISIBLE);
                    qtk.setText("退款时间：" + item.getRefund_time());
                } else {
                    // Hiding the view here keeps a reused row from still showing the refund time
                    // of an item bound to it earlier.
                    qtk.setVisibility(View.GONE);
                }
                time.setText(item.getAdd_time());
                // The else branch sets black again for the same reason, so a row reused after a
                // type 11 item does not keep the red time.
                if (item.getTask_type().equals("11")) {  //类型11字体为红色
                    time.setTextColor(Color.RED);
                } else {
                    time.setTextColor(Color.BLACK);
                }

                // Dispatches on task_type and always passes the row id; every branch except type 0
                // also passes the type as tasktype, because the inner check against 0 can only be
                // false inside the type 0 branch. Types 1, 23 and 24 open the same screen, and a
                // type with no branch makes the click do nothing. For example, task_type 9 starts
                // NextDayActivity with its id and tasktype 9.
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {  //查看详情，按任务类型跳转
                    @Override
                    public void onClick(View v) {
                        if (item.getTask_type().equals("1")) {
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("4")) {
                            Intent intent = new Intent(getActivity(), TuikRwActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("3")) {
                            Intent intent = new Intent(getActivity(), TebRwActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("0")) {
                            // Type 0 is the only branch that sends id alone, without tasktype.
                            Intent intent = new Intent(getActivity(), Renwxq1Activity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("22")) {
                            Intent intent = new Intent(getActivity(), TaobaoFastActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("2")) {
                            Intent intent = new Intent(getActivity(), DnRenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("8")) {
                            Intent intent = new Intent(getActivity(), SameDayActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("9")) {
                            Intent intent = new Intent(getActivity(), NextDayActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("10")) {
                            Intent intent = new Intent(getActivity(), LiveActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("12")) {
                            Intent intent = new Intent(getActivity(), SupreTaobaoActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("11")) {
                            Intent intent = new Intent(getActivity(), NextTaobaoActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("13")) {
                            Intent intent = new Intent(getActivity(), DuoSpActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("15")) {
                            Intent intent = new Intent(getActivity(), TebNextDayActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("16")) {
                            Intent intent = new Intent(getActivity(), DouyinActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("17")) {
                            Intent intent = new Intent(getActivity(), DouyinTuikActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("18")) {
                            Intent intent = new Intent(getActivity(), DouyinLiveActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("19")) {
                            Intent intent = new Intent(getActivity(), DouyinMoreActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("20")) {
                            Intent intent = new Intent(getActivity(), DouyinSearchActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("21")) {
                            Intent intent = new Intent(getActivity(), TaobaoYushouActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("23")) {
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("24")) {
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        } else if (item.getTask_type().equals("25")) {
                            Intent intent = new Intent(getActivity(), AliPaySmallProgramActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0"))
                                intent.putExtra("tasktype", item.getTask_type());
                            startActivity(intent);
                        }
                    }
                });
            }
        };

        listView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // A ball-pulse footer wrapped as the header, so pulling down and pulling up show the same
        // animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));  //刷新样式
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);//设置主题颜色

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Runs after a 500 ms delay; the header is closed at once, before the new request
                // is sent, so it closes while page 1 is still loading.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // Clearing the no-more-data state lets load-more fire again after an
                        // earlier last page.
                        refreshLayout.setNoMoreData(false);//恢复上拉状态
                        // Clearing total and notifying first means the list is shown empty until
                        // page 1 arrives, and page 1's rows are not added after rows from the old
                        // pages.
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
                        // With no reply parsed yet there is no row count to judge the next page
                        // by, so the footer is just closed and page stays unchanged.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page rises before the checks below, which look at res from the page
                        // loaded last. If page 1 returned 10 rows, a pull-up sets page to 2 and
                        // calls initData; if page 2 then returns 7 rows, the next pull-up sets
                        // page to 3, sees 7 < 10 and stops.
                        page++;
                        // A logged-in reply with status 0 is treated as the end of the data,
                        // whatever its list holds.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                        } else {
                            // A last page with fewer than 10 rows is read as the final page, so 10
                            // is the page size this check expects.
                            if (res.getArr().getList().size() < 10) {
                                ToastUtils.show("数据全部加载完毕");
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            } else {
                                initData();
                                // The footer closes in onAfter, once the request has returned.
                            }
                        }

                    }
                }, 500);
            }
        });

        refreshLayout.getLayout().postDelayed(new Runnable() {  //延迟500毫秒设置顶部偏移
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);

    }

    @Override
    protected void initData() {

        // Posts the list request with order_type 5 and the current value of page, so callers set
        // page before calling, as refresh and load-more do.
        PostRequest request = OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 5)
                .params("page", page);

        // OkGo calls onSuccess with the raw response body, then onAfter once the request is over.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("发货中列表----" + response);

                Gson gson = new Gson();
                // Overwrites res with this reply, which the next load-more reads to decide whether
                // to continue.
                res = gson.fromJson(s, FhzRes.class);
                // Rows and views change only for a reply with is_login 1 and status 1; any other
                // reply leaves the list, the notask image and the host's count as they were.
                if (res.getIs_login() == 1) {
                    if (res.getStatus() == 1) {
                        // A first page with zero rows hides the list and shows the notask image.
                        // A later page keeps the list shown.
                        if ((res.getArr().getList().size() > 0 && res.getArr().getList() != null) || page > 1) {
                            listView.setVisibility(View.VISIBLE);
                            notask.setVisibility(View.GONE);
                        } else {
                            listView.setVisibility(View.GONE);
                            notask.setVisibility(View.VISIBLE);
                        }
                        // Only this page's rows are passed to appendData; refresh clears total
                        // beforehand, so a reload starts from an empty list.
                        adapter.appendData(res.getArr().getList());
                        adapter.notifyDataSetChanged();
                        // Sends the row count of this page, not of the whole list, so a second
                        // page of 10 rows reports 10.
                        onGetFragmentValueListener.FiveRedDot(res.getArr().getList().size());
                    }
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Closes the load-more footer for requests started by refresh as well as by
                // load-more; for the load-more path this is the only place the footer closes after
                // a request.
                refreshLayout.finishLoadMore();
            }
        });

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement PayDpjFragmentValueListener, because onSuccess uses the listener
        // without a null check; any other host fails here with IllegalStateException.
        if (context instanceof PayDpjFragmentValueListener) {
            onGetFragmentValueListener = (PayDpjFragmentValueListener) context;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    @Override
    protected boolean isLazyLoad() {
        // Besides returning false, each call clears total and sets page back to 1.
        total.clear();
        page = 1;
        return false;
    }

    /**
     * Host callback; FiveRedDot gets the row count of each page that comes back with is_login 1
     * and status 1.
     */
    public interface PayDpjFragmentValueListener {
        void FiveRedDot(int num);
    }

}
