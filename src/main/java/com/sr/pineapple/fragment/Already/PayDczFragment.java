/*
 * Shows a paged list of tasks waiting for action, fetched by an OkGo POST, parsed with Gson into
 * DczRes and bound to rows by a CommonAdapter built over the total list. Each bound row starts a
 * per-second countdown whose timer is stored in a map keyed by its TextView, so rebinding a view
 * cancels its previous timer and onDestroy can cancel them all. A click on the row's detail button
 * opens a detail activity chosen by task_type. Pull-to-refresh clears the list and sets page back
 * to 1 before fetching. Load-more raises page and fetches again, unless the last response
 * signalled the end. onAttach requires the host activity to implement PayDczFragmentValueListener,
 * which receives the row count of each fetched page.
 */
package com.sr.pineapple.fragment.Already;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

public class PayDczFragment extends CommonLazyFragment {

    /**
     * List that shows the task rows; it is hidden and replaced by the notask image when there is
     * nothing to show.
     */
    private ListView listView;
    private CommonAdapter adapter;
    private RefreshLayout refreshLayout;
    private ImageView notask;

    /**
     * Most recent parsed response, replaced on every successful fetch; load-more reads it to
     * decide whether another page exists, and it is null until the first response is parsed.
     */
    private DczRes res;

    /**
     * One-based page number sent with each request; reset to 1 on refresh and in isLazyLoad,
     * raised on each load-more.
     */
    int page = 1;
    /**
     * Backing list handed to the adapter at construction; refresh clears it so the list empties
     * before the new first page arrives.
     */
    private List<DczRes.ArrBean.ListBean> total = new ArrayList<>();

    /**
     * One timer per countdown TextView. Because ListView reuses row views, the map holds at most
     * one entry per view object rather than one per task.
     */
    private final Map<TextView, CountDownTimer> timers = new HashMap<>();

    /**
     * Splits a millisecond count into hours, minutes and seconds as "h : m : s" with no zero
     * padding. Hours are not wrapped at 24, so whole days show up as extra hours. For example,
     * 90061000 ms gives hour 25, minute (90061000 - 90000000) / 60000 = 1 and second (61000 -
     * 60000) / 1000 = 1, which prints "25 : 1 : 1".
     */
    public String formatTime(long ms) {
        long ss = 1000;
        long mi = ss * 60;
        long hh = mi * 60;
        long dd = hh * 24;

        long day = ms / dd;
        // Hours come from the full millisecond count, not from the remainder after days, which is
        // why the hour value can exceed 23.
        long hour = ms / hh;
        // Minutes are what is left after removing whole hours, integer-divided, so they stay in
        // 0..59.
        long minute = (ms - (hour * hh)) / mi;
        long second = (ms - (hour * hh) - (minute * mi)) / ss;

        StringBuffer sb = new StringBuffer();
        sb.append(hour + " : ");
        sb.append(minute + " : ");
        sb.append(second);
        return sb.toString();
    }

    @Override
    protected void initView() {
        notask = findViewById(R.id.notask);
        listView = findViewById(R.id.listView);
        // Binds one item_dcz row per ListBean. Views are looked up through the recycled holder, so
        // every field, colour and visibility is set again on each bind to overwrite the previous
        // item's values.
        adapter = new CommonAdapter<DczRes.ArrBean.ListBean>(BaseApplication.getContext(),total,R.layout.item_dcz) {
            @Override
            public void convert(ViewHolder holder, DczRes.ArrBean.ListBean item) {
                //商品小图
                ImageView img = holder.getView(R.id.img);
                // Loads the cover image into the row's ImageView using the hosting activity as the
                // loader context.
                ImageLoader.with(getActivity())
                        .load((item.getShop_cover()))
                        .into(img);
                //账号名称
                holder.setText(R.id.mc,item.getAccount_name());
                //任务佣金
                holder.setText(R.id.je,"¥"+item.getUser_brokerage()+"");
                //返款方式
                holder.setText(R.id.pt,item.getRefund_type());
                //待操作
                holder.setText(R.id.dcz,item.getStatus_str());
                //垫付金额
                holder.setText(R.id.df,"垫付"+item.getMat_price()+"元");

                //时间
                TextView djs = holder.getView(R.id.djs);
                TextView time = holder.getView(R.id.time);
                time.setText(item.getAdd_time());
                // Task types "11", "15" and "21" show their add time in red and every other type
                // in black. Both colours are set explicitly so that a reused row does not keep red
                // from an earlier item.
                if (item.getTask_type().equals("11") || item.getTask_type().equals("15") || item.getTask_type().equals("21")){
                    time.setTextColor(Color.RED);
                }else {
                    time.setTextColor(Color.BLACK);
                }

                // Status 3 or higher hides the countdown text. The timer below is still created
                // and started for these rows, but it writes into a view that is not displayed.
                if(item.getStatus()>=3) {
                    djs.setVisibility(View.GONE);
                }else {
                    djs.setVisibility(View.VISIBLE);
                }

                //倒计时
                int time_limit = item.getExpire_time(); // 时间
                // Each bound row starts its own timer and cancels the one its view still runs.
                // Expire_time is in seconds, so it is scaled to milliseconds and ticks once per
                // second.
                CountDownTimer timer = new CountDownTimer(time_limit * 1000,1000) {
                    // Runs about once a second with the time left. For example, 3725 seconds left
                    // arrives as 3725000 ms and shows "提交倒计时: 1 : 2 : 5".
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // 转换成时分秒格式
                        // 使用自定义函数 formatTime() 来格式化毫秒为时分秒格式
                        String readableTime = formatTime(millisUntilFinished);
                        // 显示剩余时间
                        djs.setText("提交倒计时: " + readableTime);

                    }

                    @Override
                    public void onFinish() {
                        // Replaces the last tick text with a fixed zero label once the countdown
                        // has run out.
                        djs.setText("提交倒计时 :00:00");
                    }
                };
                // The timer is started before it goes into the map, so the new timer is already
                // running when the view's old timer is cancelled.
                timer.start();
                CountDownTimer old = timers.put(djs, timer);
                if (old != null) {
                    old.cancel();
                }

                //操作点击
                holder.setOnClickListener(R.id.xq,view -> {
                    // Chooses the detail activity from the string task_type and passes the task id
                    // as "id". Every branch except "0" also passes task_type as the "tasktype"
                    // string extra. A type that matches no branch, such as "5", does nothing on
                    // click.
                    if(item.getTask_type().equals("1")) {
                        Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if(item.getTask_type().equals("4")) {
                        Intent intent = new Intent(getActivity(), TuikRwActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("3")) {
                        Intent intent = new Intent(getActivity(), TebRwActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("0")){
                        Intent intent = new Intent(getActivity(), Renwxq1Activity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }else if (item.getTask_type().equals("22")){
                        Intent intent = new Intent(getActivity(), TaobaoFastActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("2")){
                        Intent intent = new Intent(getActivity(), DnRenwxqActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("8")){
                        Intent intent = new Intent(getActivity(), SameDayActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("9")){
                        Intent intent = new Intent(getActivity(), NextDayActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("10")){
                        Intent intent = new Intent(getActivity(), LiveActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("12")){
                        Intent intent = new Intent(getActivity(), SupreTaobaoActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("11")){
                        Intent intent = new Intent(getActivity(), NextTaobaoActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("13")){
                        Intent intent = new Intent(getActivity(), DuoSpActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("15")){
                        Intent intent = new Intent(getActivity(), TebNextDayActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("16")){
                        Intent intent = new Intent(getActivity(), DouyinActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("17")){
                        Intent intent = new Intent(getActivity(), DouyinTuikActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("18")){
                        Intent intent = new Intent(getActivity(), DouyinLiveActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("19")){
                        Intent intent = new Intent(getActivity(), DouyinMoreActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("20")){
                        Intent intent = new Intent(getActivity(), DouyinSearchActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("21")){
                        Intent intent = new Intent(getActivity(), TaobaoYushouActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("23")){
                        // Types "1", "23" and "24" all open RenwxqActivity, which can tell them
                        // apart only by the tasktype extra.
                        Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("24")){
                        Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }else if (item.getTask_type().equals("25")){    //支付宝小程序
                        Intent intent = new Intent(getActivity(), AliPaySmallProgramActivity.class);
                        intent.putExtra("id", item.getId());
                        if (!item.getTask_type().equals("0")) {
                            intent.putExtra("tasktype", item.getTask_type() + "");
                        }
                        startActivity(intent);
                    }
                });
            }
        };
        // Attached once here; later fetches change the data and call notifyDataSetChanged instead
        // of setting a new adapter.
        listView.setAdapter(adapter);

        refreshLayout = findViewById(R.id.refreshLayout);
        // The header is a BallPulseFooter wrapped to act as a header, so pull-down and load-more
        // show the same ball animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        // Sets the colours used by the header and footer, taken from colour resources.
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Delays the paging decision by 500 ms on the layout's handler before anything is
                // checked or fetched.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With no parsed response yet there is nothing to judge paging from, so
                        // the footer is closed without changing page.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page is raised before the end checks, so it also goes up when no fetch
                        // follows. The next refresh resets it to 1.
                        page++;
                        // A logged-in response with status 0 is treated as the end of the data.
                        if(res.getIs_login()==1&&res.getStatus()==0){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else if(res.getArr().getList()==null||res.getArr().getList().size()<10){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            initData();
                            // The footer closes in onAfter, once the request has returned.
                        }
                    }
                }, 500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉加载
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The header closes at once rather than after the fetch.
                        // setNoMoreData(false) re-enables load-more after an earlier end of data.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        // Clears the rows and notifies the adapter first, so the old items
                        // disappear before the new first page is requested.
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page=1;
                        initData();
                    }
                }, 500);
            }
        });

        // After 500 ms the header inset is set to 0 dp, converted from 0 px.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        },500);
    }

    @Override
    protected void initData() {
        // Posts to the TaskOrder list action with order_type 1 and the current page. The key comes
        // from Authority.key() and is sent on every request.
        OkGo.<String>post(Authority.URL+"m=User&c=TaskOrder&a=list")
                .params("openid",1)
                .params("openid_type","android")
                .params("key", Authority.key())
                .params("order_type",1)
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("待操作列表----"+s);
                        Gson gson = new Gson();
                        // Overwrites res with every response, including ones that fail the status
                        // check below. Load-more then decides from this latest response.
                        res = gson.fromJson(s,DczRes.class);
                        // Rows are appended only when is_login is 1 and status is 1; any other
                        // response leaves the list unchanged.
                        if(res.getIs_login()==1&&res.getStatus()==1){
                            // A null list is replaced by an empty one, so the size checks and
                            // appendData never receive null.
                            List<DczRes.ArrBean.ListBean> list = res.getArr().getList() != null ? res.getArr().getList() : new ArrayList<DczRes.ArrBean.ListBean>();
                            // Shows the empty-state image when neither this page nor earlier
                            // pages have rows.
                            if(list.size()>0||!total.isEmpty()){
                                listView.setVisibility(View.VISIBLE);
                                notask.setVisibility(View.GONE);
                            }else {
                                listView.setVisibility(View.GONE);
                                notask.setVisibility(View.VISIBLE);
                            }
                            // The new page is added after the existing rows instead of replacing
                            // them. This is why refresh clears total first.
                            adapter.appendData(list);
                            adapter.notifyDataSetChanged();
                            // Reports the size of this page only, not the running total. For
                            // example, a second page of 10 rows reports 10.
                            onGetFragmentValueListener.oneRedDot(list.size());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // Closes the load-more footer after the request ends, whether or not rows
                        // were added.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment; it must contain the listView, notask and
        // refreshLayout ids used in initView.
        return R.layout.fragment_pay_dcz;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Host activity set in onAttach; initData calls it without a null check.
     */
    private PayDczFragmentValueListener onGetFragmentValueListener;

    /**
     * Receives the number of rows in each fetched page.
     */
    public interface PayDczFragmentValueListener {
        void oneRedDot(int num);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener fails immediately with
        // IllegalStateException rather than later in initData.
        if (context instanceof PayDczFragmentValueListener) {
            this.onGetFragmentValueListener = (PayDczFragmentValueListener) context;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    @Override
    protected boolean isLazyLoad() {
        total.clear();
        page=1;
        return false;
    }

    @Override
    public void onDestroy() {
        // Cancels every timer still in the map, so no tick writes to row views after the fragment
        // is destroyed.
        for (CountDownTimer timer : timers.values()) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Public constant holding an application package name string.
     */
    public static final String APP_PACKAGE_NAME = "com.eg.android.AlipayGphone";
}
