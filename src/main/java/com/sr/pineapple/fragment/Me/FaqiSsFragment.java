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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
 * 我发起的申诉: appeals the user started (allege_list type 0), paged; reports the sum of is_read1
 * to the host through FaqiSsFragmentValueListener.
 */
public class FaqiSsFragment extends CommonLazyFragment {

    private CommonAdapter adapter;
    private FqssRes res;
    private RefreshLayout refreshLayout;
    private FaqiSsFragmentValueListener onGetFragmentValueListener;
    private List<FqssRes.ArrBean.ListBean> total = new ArrayList<>();
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faqiss;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        ListView listView = (ListView) findViewById(R.id.listView);
        adapter = new CommonAdapter<FqssRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_fqss) {
            @Override
            public void convert(ViewHolder holder, FqssRes.ArrBean.ListBean listBean) {
                holder.setText(R.id.time, listBean.getAdd_time());
                holder.setText(R.id.lx, listBean.getType());
                ImageView time = (ImageView) holder.getView(R.id.img_time);
                time.setColorFilter(Color.parseColor("#ff3e3e3e"));
                ImageView red_hot = (ImageView) holder.getView(R.id.red_hot);
                red_hot.setVisibility(listBean.getIs_read1() > 0 ? View.VISIBLE : View.GONE);
                TextView txt_tl = (TextView) holder.getView(R.id.wj);
                if (listBean.getStatus_str().equals("已完结")) {
                    txt_tl.setTextColor(Color.parseColor("#EA7F48"));
                } else if (listBean.getStatus_str().equals("进行中")) {
                    txt_tl.setTextColor(Color.parseColor("#ffe51c23"));
                }
                txt_tl.setText("(" + listBean.getStatus_str() + ")");
                holder.setText(R.id.bh, listBean.getOrder_sn());
                holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), MeSsrwActivity.class);
                        intent.putExtra("id", listBean.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(adapter);

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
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
                        // Fewer than 10 rows, or status 0, means the last page was reached.
                        if (res == null || res.getStatus() == 0 || res.getArr().getList().size() < 10) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshlayout.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            initData();
                            // The footer closes in onAfter, once the request has returned.
                        }
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void initData() {
        OkGo.post(Authority.URL + "m=User&c=Representations&a=allege_list")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("type", 0)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("发起申诉列表--" + s);
                        res = new Gson().fromJson(s, FqssRes.class);
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            adapter.appendData(res.getArr().getList());
                            int num = 0;
                            for (int i = 0; i < total.size(); i++) {
                                num += total.get(i).getIs_read1();
                            }
                            onGetFragmentValueListener.oneFqRedNum(num);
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
    public void onResume() {
        super.onResume();
        // Coming back (e.g. from MeSsrwActivity) reloads from page 1; the first load is initData.
        if (res != null) {
            refreshLayout.autoRefresh();
        }
    }

    public interface FaqiSsFragmentValueListener {
        void oneFqRedNum(int num);
    }

    public void setOnFqRedListener(FaqiSsFragmentValueListener onGetFragmentValueListener) {
        this.onGetFragmentValueListener = onGetFragmentValueListener;
    }
}
