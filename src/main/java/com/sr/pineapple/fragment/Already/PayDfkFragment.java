/*
 * Shows a paged list of task orders fetched by POST, rendered through a generic list adapter and
 * driven by a pull-to-refresh layout. initView builds the adapter over the shared total list and
 * wires the refresh and load-more handlers, and both of them reach initData, which sends the
 * current page number and appends the parsed rows. The last parsed response is kept in res so that
 * load-more can decide whether another page exists, and page goes back to 1 on refresh and in
 * isLazyLoad. Each successful page reports its row count to the host activity, which must
 * implement PaydfkFragmentValueListener or attaching fails. Tapping a row's detail view opens a
 * screen chosen by the row's task type code.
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
import com.sr.pineapple.bean.yijierenwu.DczRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PayDfkFragment extends CommonLazyFragment {
    private ListView listView;
    private RefreshLayout refreshLayout;
    private CommonAdapter adapter;
    private ImageView notask;
    /**
     * Most recent parsed response; it is null until the first request succeeds, and onLoadMore
     * closes the footer without paging while it, its arr or its list is null.
     */
    private DczRes res;

    /**
     * Host activity, cast in onAttach; initData calls it on every successful page, so it has to be
     * set before any request returns.
     */
    private PaydfkFragmentValueListener onGetFragmentValueListener;
    /**
     * Callback the host activity implements; twoRedDot receives the number of rows in the latest
     * successful page only, not the running total of all loaded rows.
     */
    public interface PaydfkFragmentValueListener {
        void twoRedDot(int num);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to an activity that does not implement the callback throws
        // IllegalStateException, so the fragment never runs without a listener to report counts
        // to.
        if (context instanceof PaydfkFragmentValueListener) {
            //回调时的赋值
            this.onGetFragmentValueListener = (PaydfkFragmentValueListener) context;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_dfh;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        notask = (ImageView) findViewById(R.id.notask);
        listView = (ListView) findViewById(R.id.listView);
        // The adapter is built over total, the same list that refresh and isLazyLoad clear; total
        // is a field initializer, so it is already non-null when initView runs even though it is
        // declared further down.
        adapter = new CommonAdapter<DczRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_dcz_fk) {
            @Override
            public void convert(ViewHolder helper, DczRes.ArrBean.ListBean item) {
                ImageView img = (ImageView) helper.getView(R.id.img);
                ImageLoader.with(getActivity()).load(item.getShop_cover()).into(img);
                helper.setText(R.id.mc,item.getAccount_name());
                helper.setText(R.id.je,"¥"+item.getUser_brokerage());
                helper.setText(R.id.pt,item.getRefund_type());
                helper.setText(R.id.dcz,item.getStatus_str());

                // The advance amount is wrapped in text, so a mat_price of 58 is shown as 垫付58元.
                helper.setText(R.id.df,"垫付"+item.getMat_price()+"元");
                TextView time = (TextView) helper.getView(R.id.time);
                time.setText(item.getAdd_time());
                // Rows of task type "11" show their time in red, and every other type sets black
                // explicitly, so a reused row view cannot keep the red from an earlier item.
                if (item.getTask_type().equals("11")){
                    time.setTextColor(Color.RED);
                }else {
                    time.setTextColor(Color.BLACK);
                }
                // 按任务类型打开对应的任务详情页
                helper.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type codes are compared as strings in a fixed chain; "1", "23" and "24"
                        // all open RenwxqActivity, and a code that matches no branch makes the tap
                        // do nothing.
                        if (item.getTask_type().equals("1")){
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id",item.getId());
                            // This branch has already matched "1", so the test passes and the
                            // tasktype extra is attached; the same holds in every branch except
                            // the one for "0".
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("4")){
                            Intent intent = new Intent(getActivity(), TuikRwActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("3")){
                            Intent intent = new Intent(getActivity(), TebRwActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("0")){
                            // Type "0" is the only branch that sends the id without a tasktype
                            // extra.
                            Intent intent = new Intent(getActivity(), Renwxq1Activity.class);
                            intent.putExtra("id",item.getId());
                            startActivity(intent);
                        }else if (item.getTask_type().equals("22")){
                            Intent intent = new Intent(getActivity(), TaobaoFastActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("2")){
                            Intent intent = new Intent(getActivity(), DnRenwxqActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("8")){
                            Intent intent = new Intent(getActivity(), SameDayActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("9")){
                            Intent intent = new Intent(getActivity(), NextDayActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("10")){
                            Intent intent = new Intent(getActivity(), LiveActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("12")){
                            Intent intent = new Intent(getActivity(),SupreTaobaoActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("11")){
                            Intent intent = new Intent(getActivity(),NextTaobaoActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("13")){
                            Intent intent = new Intent(getActivity(),DuoSpActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("15")){
                            Intent intent = new Intent(getActivity(),TebNextDayActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("16")){
                            Intent intent = new Intent(getActivity(), DouyinActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("17")){
                            Intent intent = new Intent(getActivity(), DouyinTuikActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("18")){
                            Intent intent = new Intent(getActivity(), DouyinLiveActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("19")){
                            Intent intent = new Intent(getActivity(), DouyinMoreActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("20")){
                            Intent intent = new Intent(getActivity(), DouyinSearchActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }
                        else if (item.getTask_type().equals("21")){
                            Intent intent = new Intent(getActivity(),TaobaoYushouActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }
                        else if (item.getTask_type().equals("23")){
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }
                        else if (item.getTask_type().equals("24")){
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }
                        else if (item.getTask_type().equals("25")){
                            Intent intent = new Intent(getActivity(), AliPaySmallProgramActivity.class);
                            intent.putExtra("id",item.getId());
                            if (!item.getTask_type().equals("0")){
                                intent.putExtra("tasktype",item.getTask_type());
                            }
                            startActivity(intent);
                        }

                    }
                });


            }



        };
        listView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The header is a BallPulseFooter wrapped as a header, so pulling down and loading more
        // show the same ball animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        // Both handlers defer their work by 500 ms on the layout; the refresh handler closes its
        // header at once, while load-more leaves the footer open whenever it sends a request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After the delay, the refresh clears the list and the no-more-data flag before
                // requesting page 1; clearing first keeps the new page 1 rows from being appended
                // after the old ones.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Without a previous response there is nothing to judge the next page by,
                        // so the footer is closed and page stays unchanged.
                        if (res == null || res.getArr() == null || res.getArr().getList() == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page is advanced before the end checks, so it moves forward even when no
                        // request follows; a later refresh puts it back to 1.
                        page++;
                        // is_login 1 with status 0 on the last response ends paging, and so does a
                        // last page with fewer than 10 rows: after a page of 10 rows the next page
                        // is requested, after 7 rows the footer shows no more data.
                        if(res.getIs_login()==1&&res.getStatus()==0){
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            if (res.getArr().getList().size()<10){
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
        // The header inset is set once the layout has had 500 ms to settle; px2dp(0) yields 0.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);

    }
    /**
     * Backing list for the adapter, holding the rows of every page loaded since the last clear.
     */
    private List<DczRes.ArrBean.ListBean> total = new ArrayList<>();
    /**
     * 1-based page number sent with each request; onLoadMore increments it, while refresh and
     * isLazyLoad reset it to 1.
     */
    int page = 1;
    @Override
    protected void initData() {
        // Posts fixed parameters plus the current page and the value of Authority.key(); the body
        // is parsed in onSuccess and the load-more footer is closed in onAfter.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("order_type", 2)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {

                        LUtil.e("待返款列表----" + response);
                        Gson gson = new Gson();
                        // res is overwritten even when the status check below fails, so onLoadMore
                        // judges the next page from this response.
                        res = gson.fromJson(body, DczRes.class);
                        // Rows are appended and the count reported only when both is_login and
                        // status are 1; any other combination leaves the list as it was and sends
                        // no count.
                        if(res.getIs_login()==1&&res.getStatus()==1){
                            adapter.appendData(res.getArr().getList());
                            adapter.notifyDataSetChanged();
                            //总的状态：通知主界面显示红点消息
                            onGetFragmentValueListener.twoRedDot(res.getArr().getList().size());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter runs once the request has ended, after success or failure, so
                        // the footer stops spinning even when the request errors.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected boolean isLazyLoad() {
        // Clears the list and resets page to 1 as a side effect each time the base class calls
        // this, then returns false.
        total.clear();
        page= 1;
        return false;
    }
}
