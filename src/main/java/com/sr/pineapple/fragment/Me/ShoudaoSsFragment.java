package com.sr.pineapple.fragment.Me;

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
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.MeSsrwActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.wode.FqssRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Tab that lists appeals by page and reports the sum of their is_read1 values to the host through
 * ShoudaoSsFragmentValueListener.
 */
public class ShoudaoSsFragment extends CommonLazyFragment {

    private CommonAdapter adapter;
    private FqssRes res;
    private RefreshLayout refreshLayout;
    private ShoudaoSsFragmentValueListener onGetFragmentValueListener;
    /**
     * Sum of is_read1 over every row in total, recomputed after each successful page.
     */
    private int num;
    int page = 1;
    private ImageView notask;
    private ListView listView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shoudaoss;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        notask = (ImageView) findViewById(R.id.notask);
        listView = (ListView) findViewById(R.id.listView);
        // The adapter is built over total, the same list that refresh clears and the unread count
        // sums. total is a field initializer, so it already exists when initView runs.
        adapter = new CommonAdapter<FqssRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_fqss) {
            @Override
            public void convert(ViewHolder holder, FqssRes.ArrBean.ListBean listBean) {

                holder.setText(R.id.time, listBean.getAdd_time());
                holder.setText(R.id.lx, listBean.getType());
                ImageView time = (ImageView) holder.getView(R.id.img_time);
                // Tints the clock icon with a fixed dark grey on every row.
                time.setColorFilter(Color.parseColor("#ff3e3e3e"));
                ImageView red_hot = (ImageView) holder.getView(R.id.red_hot);
                // A row gets the red dot whenever is_read1 is above zero.
                if (listBean.getIs_read1() > 0) {
                    red_hot.setVisibility(View.VISIBLE);
                } else {
                    red_hot.setVisibility(View.GONE);
                }
                TextView txt_tl = (TextView) holder.getView(R.id.wj);
                // Only these two status texts change the colour. Any other status keeps whatever
                // colour the view already had.
                if (listBean.getStatus_str().equals("已完结")) {
                    txt_tl.setTextColor(Color.parseColor("#EA7F48"));//已完结
                } else if (listBean.getStatus_str().equals("进行中")) {
                    txt_tl.setTextColor(Color.parseColor("#ffe51c23"));//进行中
                }
                txt_tl.setText("(" + listBean.getStatus_str() + ")");
                holder.setText(R.id.bh, listBean.getOrder_sn());
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MeSsrwActivity.class);
                        // The detail screen receives the row's id under the key "id".
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                    }
                });

            }
        };
        listView.setAdapter(adapter);


        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // The header reuses the ball-pulse footer through a wrapper, so pull-down and load-more
        // show the same animation.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));//设置 Header 为球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));//设置 Footer 为球脉冲
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);//设置主题颜色
        //监听刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed before the reload is sent, so the new data arrives after
                // the header has gone.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                        refreshlayout.setNoMoreData(false);
                        //数据重新加载 重新设置页码为1
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (res == null) {
                            refreshlayout.finishLoadMore();
                            return;
                        }
                        // page advances before the check, so a page that is never requested is
                        // still counted. The next refresh sets it back to 1.
                        page++;

                        // Decides from res, the last response received, so a response must have
                        // arrived before load-more can run. Status 0 means the server has no more
                        // rows.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

                        } else {
                            // A page with fewer than 10 rows counts as the last one. A full page
                            // of 10 asks for the next page.
                            if (res.getArr().getList().size() < 10) {
                                ToastUtils.show("数据全部加载完毕");
                                refreshlayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件

                            } else {
                                initData();
                                // The footer closes in onAfter, once the request has returned.
                            }

                        }
                    }
                }, 500);

            }
        });
        // Header inset is set to 0 half a second after setup; px2dp(0) is 0.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }

    private List<FqssRes.ArrBean.ListBean> total = new ArrayList<>();

    @Override
    protected void initData() {
        // type 2 and the current page select which slice of the appeal list comes back.
        PostRequest request = OkGo.post(Authority.URL + "m=User&c=Representations&a=allege_list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("type", 2)
                .params("page", page);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("收到申诉列表--" + s.toString());
                Gson gson = new Gson();
                res = gson.fromJson(s, FqssRes.class);
                // The list and the count change only when is_login is 1 and status is 1. Any other
                // reply leaves them as they were.
                if(res.getIs_login() == 1 && res.getStatus() == 1){
                    adapter.appendData(res.getArr().getList());
                    num = 0;
                    // Runs after the append and covers all of total, not just the new page.
                    // Example: earlier rows with is_read1 1 and 0, plus a new row with 2, give 3.
                    for (int i = 0; i < total.size(); i++){
                        num += total.get(i).getIs_read1();
                    }
                    // setOnSdRedListener must have been called before the first successful reply.
                    onGetFragmentValueListener.oneSdRedNum(num);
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
    protected boolean isLazyLoad() {
        // Besides answering false, every call resets the list and the page to 1.
        total.clear();
        page = 1;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forcing the hint on resume makes each return to this screen run a full refresh.
        setUserVisibleHint(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // autoRefresh runs onRefresh, which clears the list and reloads page 1.
            refreshLayout.autoRefresh();
        }
    }


    public interface ShoudaoSsFragmentValueListener {
        void oneSdRedNum(int num);
    }

    public void setOnSdRedListener(ShoudaoSsFragmentValueListener onGetFragmentValueListener) {
        this.onGetFragmentValueListener = onGetFragmentValueListener;
    }


}
