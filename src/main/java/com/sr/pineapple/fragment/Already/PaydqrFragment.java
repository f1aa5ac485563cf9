/*
 * Shows a paged list of task orders fetched from the server, with pull-to-refresh and pull-up
 * loading, and opens a detail screen chosen by each row's task type. initView builds the list
 * adapter and the refresh listeners, and initData posts the current page number and appends rows
 * from an accepted response. The fields page, total and res are shared between the listeners and
 * the request callback. A refresh empties total and resets page to 1, while load-more advances
 * page and checks the last response held in res. The host activity must implement
 * PaydqrFragmentValueListener, or onAttach throws, and it is told the row count of each accepted
 * page.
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
import com.sr.pineapple.activitys.Already.AliPaySmallProgramQrActivity;
import com.sr.pineapple.activitys.Already.DnRenwxqQrActivity;
import com.sr.pineapple.activitys.Already.DouyinLiveQrActivity;
import com.sr.pineapple.activitys.Already.DouyinMoreQrActivity;
import com.sr.pineapple.activitys.Already.DouyinQrActivity;
import com.sr.pineapple.activitys.Already.DouyinSearchQrActivity;
import com.sr.pineapple.activitys.Already.DouyinTuikActivity;
import com.sr.pineapple.activitys.Already.DuoSpQrActivity;
import com.sr.pineapple.activitys.Already.LiveQrActivity;
import com.sr.pineapple.activitys.Already.NextDayQrActivity;
import com.sr.pineapple.activitys.Already.NextTaobaoQrActivity;
import com.sr.pineapple.activitys.Already.Renwxq1QrActivity;
import com.sr.pineapple.activitys.Already.RenwxqActivity;
import com.sr.pineapple.activitys.Already.RenwxqQrActivity;
import com.sr.pineapple.activitys.Already.SameDayQrActivity;
import com.sr.pineapple.activitys.Already.SupreTaobaoQrActivity;
import com.sr.pineapple.activitys.Already.TaobaoFastQrActivity;
import com.sr.pineapple.activitys.Already.TaobaoYushouQrActivity;
import com.sr.pineapple.activitys.Already.TebNextDayQrActivity;
import com.sr.pineapple.activitys.Already.TebRwQrActivity;
import com.sr.pineapple.activitys.Already.TuikRwActivity;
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

public class PaydqrFragment extends CommonLazyFragment {
    private CommonAdapter adapter;
    /**
     * Last parsed response, replaced on every successful request and read by onLoadMore to decide
     * whether another page exists. It stays null until the first response arrives.
     */
    private DczRes res;
    /**
     * Page number sent with the next request, starting at 1. Refresh and isLazyLoad rewind it, and
     * load-more increments it.
     */
    int page = 1;
    private RefreshLayout refreshLayout;
    private ListView listView;
    /**
     * Row list handed to the adapter at construction. Refresh clears it in place and notifies the
     * adapter before fetching page 1 again.
     */
    private List<DczRes.ArrBean.ListBean> total = new ArrayList<>();
    /**
     * Set from the host activity in onAttach. onSuccess calls it after each accepted page, so it
     * must be set before any response arrives.
     */
    private PaydqrFragmentValueListener onGetFragmentValueListener;
    private ImageView notask;

    @Override
    protected void initView() {
        notask=findViewById(R.id.notask);
        listView = findViewById(R.id.listView);
        // Each row binds one order. The anonymous convert fills the text and image fields and
        // installs the tap handler for the detail button.
        adapter = new CommonAdapter<DczRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_dcz_fk) {
            @Override
            public void convert(ViewHolder holder, final DczRes.ArrBean.ListBean item) {
                ImageView view = holder.getView(R.id.img);
                //加载网络图片
                ImageLoader.with(getActivity())
                        .load(item.getShop_cover())
                        .into(view);
                holder.setText(R.id.mc, item.getAccount_name());
                // Values are joined as the server returns them. A brokerage of "3.50" shows as
                // ¥3.50, and a mat price of "100" shows as 垫付100元.
                holder.setText(R.id.je, "¥" + item.getUser_brokerage());
                holder.setText(R.id.pt, item.getRefund_type());
                holder.setText(R.id.dcz, item.getStatus_str());
                holder.setText(R.id.df, "垫付" + item.getMat_price() + "元");
                TextView time = holder.getView(R.id.time);
                time.setText(item.getAdd_time());
                // Rows of type "11" show the time in red. The else branch sets black again, so a
                // reused row view does not keep the red from an earlier type-11 item.
                if (item.getTask_type().equals("11")) {
                    time.setTextColor(Color.RED);
                } else {
                    time.setTextColor(Color.BLACK);
                }
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the detail screen by exact string match on task_type, and every
                        // target gets the order id as "id". A type with no branch here, such as
                        // "5", makes the tap do nothing.
                        if (item.getTask_type().equals("1")) {
                            Intent intent = new Intent(getActivity(), RenwxqQrActivity.class);
                            intent.putExtra("id", item.getId());
                            // Inside this branch the type is "1", so this check always passes and
                            // "tasktype" is always attached. The same holds in every branch except
                            // the one for "0".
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
                            Intent intent = new Intent(getActivity(), TebRwQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }else if (item.getTask_type().equals("0")) {
                            Intent intent = new Intent(getActivity(), Renwxq1QrActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                        }else if (item.getTask_type().equals("22")) {
                            Intent intent = new Intent(getActivity(), TaobaoFastQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("2")) {
                            Intent intent = new Intent(getActivity(), DnRenwxqQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("8")) {
                            Intent intent = new Intent(getActivity(), SameDayQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("9")) {
                            Intent intent = new Intent(getActivity(), NextDayQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("10")) {
                            Intent intent = new Intent(getActivity(), LiveQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("12")) {
                            Intent intent = new Intent(getActivity(), SupreTaobaoQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("11")) {
                            Intent intent = new Intent(getActivity(), NextTaobaoQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("13")) {
                            Intent intent = new Intent(getActivity(), DuoSpQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("15")) {
                            Intent intent = new Intent(getActivity(), TebNextDayQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("16")) {
                            Intent intent = new Intent(getActivity(), DouyinQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("17")) {
                            Intent intent = new Intent(getActivity(), DouyinTuikActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("18")) {
                            Intent intent = new Intent(getActivity(), DouyinLiveQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("19")) {
                            Intent intent = new Intent(getActivity(), DouyinMoreQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        }  else if (item.getTask_type().equals("20")) {
                            Intent intent = new Intent(getActivity(), DouyinSearchQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("21")) {
                            Intent intent = new Intent(getActivity(), TaobaoYushouQrActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("23")) {
                            // Types "23" and "24" both open RenwxqActivity, and that screen can
                            // tell them apart only through the "tasktype" extra.
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("24")) {
                            Intent intent = new Intent(getActivity(), RenwxqActivity.class);
                            intent.putExtra("id", item.getId());
                            if (!item.getTask_type().equals("0")) {
                                intent.putExtra("tasktype", item.getTask_type());
                            }
                            startActivity(intent);
                        } else if (item.getTask_type().equals("25")) {
                            Intent intent = new Intent(getActivity(), AliPaySmallProgramQrActivity.class);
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
        listView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.refreshLayout);
        // The header uses the same ball-pulse view as the footer, wrapped in RefreshHeaderWrapper
        // so the layout accepts it as a refresh header.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // The 500 ms delay lets the pull animation play. finishRefresh runs before the
                // request is sent, so the header closes without waiting for the new data.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefresh();
                        // Clearing the no-more-data flag turns pull-up loading back on after an
                        // earlier page marked the end.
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
                        // Before any response has been parsed there is nothing to judge, so the
                        // footer is closed and no request is made.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page advances before the end-of-data checks, so it can move past the
                        // last page without any request being sent. The next refresh rewinds it to
                        // 1.
                        page++;
                        // A logged-in response with status 0 is one that onSuccess did not append,
                        // so it is taken as the end of the list.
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
        // Runs once after 500 ms and sets the header's start inset to the converted value of 0 px,
        // which is 0.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);

    }

    @Override
    protected void initData() {
        // Each call reads page at send time, so callers must set page first: 1 after a refresh, or
        // the incremented value after load-more.
        OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=list")
                .params("openid", 1)
                .params("openid_type", "android")
                //接口鉴权
                .params("key", Authority.key())
                .params("order_type", 4)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("待确认列表----" + response);
                        Gson gson = new Gson();
                        // The whole response is parsed and stored in res even when it is not
                        // appended, so onLoadMore always judges the latest reply.
                        res = gson.fromJson(s, DczRes.class);
                        // Rows are appended only when both is_login and status are 1. Any other
                        // combination leaves the list and the host's count unchanged.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            adapter.appendData(res.getArr().getList());
                            adapter.notifyDataSetChanged();
                            // The host receives the number of rows in this page alone, not the
                            // running total in the list.
                            onGetFragmentValueListener.fourRedDot(res.getArr().getList().size());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is bound at attach time so that onSuccess has a callback to call. A host
        // activity without the interface is rejected here with an exception.
        if (context instanceof PaydqrFragmentValueListener) {
            onGetFragmentValueListener = (PaydqrFragmentValueListener) context;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    @Override
    protected boolean isLazyLoad() {
        total.clear();
        page = 1;
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_dqr;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Implemented by the host activity. fourRedDot receives the number of rows in each page that
     * onSuccess accepts.
     */
    public interface PaydqrFragmentValueListener {
        void fourRedDot(int num);
    }
}
