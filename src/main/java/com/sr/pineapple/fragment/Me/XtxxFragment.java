/*
 * Shows a paged list of system messages, each row with a creation time and a collapsible one-line
 * text. initView builds an adapter over the shared total list and wires pull-to-refresh and
 * load-more. initData posts the current page and appends the parsed items to total. Refresh clears
 * total, resets page to 1 and reloads. Load-more reads res, the last parsed reply, to decide
 * between stopping and fetching the next page, so page, res and total are state shared by the
 * refresh callbacks and the request callback.
 */
package com.sr.pineapple.fragment.Me;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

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
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.wode.XtxxRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 系统消息
 */


public class XtxxFragment extends CommonLazyFragment {

    private RefreshLayout refreshLayout;
    /**
     * 1-based page number sent with each request; load-more increments it, while refresh and
     * isLazyLoad reset it to 1.
     */
    int page = 1;
    /**
     * Last parsed reply, replaced on every success; it stays null until the first reply arrives,
     * which load-more checks for.
     */
    private XtxxRes res;
    /**
     * Backing list of the adapter: appendData adds each page's items here, and refresh clears it.
     */
    private List<XtxxRes.ArrBean.ListBean> total = new ArrayList<>();
    private CommonAdapter adapter;
    private ListView listView;
    private ImageView notask;

    /**
     * Scales by display density and rounds half away from zero, e.g. density 2.5: 7dp gives 17.5 +
     * 0.5 = 18, and -7dp gives -18 rather than the -17 that truncating -17.5 + 0.5 would give.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        if (dpValue < 0) {
            return -(int) (-dpValue * scale + 0.5f);
        }
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void initView() {
        notask = findViewById(R.id.notask);
        listView = findViewById(R.id.listView);
        // The adapter wraps total itself, so clearing or appending to total changes what the list
        // shows once it is notified.
        adapter = new CommonAdapter<XtxxRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_xtss) {
            @Override
            public void convert(ViewHolder holder, XtxxRes.ArrBean.ListBean bean) {
                holder.setText(R.id.time,bean.getCreate_time());
                ExpandableTextView expandableTextView = (ExpandableTextView) holder.getView(R.id.expanded_text);
                // The text gets the display width less 20dp, and its line limit and suffix
                // colours, before setOriginalText runs last; all of it is redone on every bind
                // because rows are reused.
                expandableTextView.initWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth() - dp2px(getActivity(), 20));
                expandableTextView.setMaxLines(1);
                expandableTextView.setHasAnimation(true);
                expandableTextView.setCloseInNewLine(true);
                expandableTextView.setOpenSuffixColor( getResources().getColor(R.color.red));
                expandableTextView.setCloseSuffixColor( getResources().getColor(R.color.red));
                expandableTextView.setOriginalText(bean.getContent());
            }
        };
        listView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        // A footer widget is wrapped as the header, so both ends show the same pulsing-ball
        // indicator.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Before any reply there is nothing to judge, so the footer just closes.
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page moves on before the checks, so it is already one higher even on the
                        // no-more-data paths.
                        page++;
                        // A logged-in reply with status 0 is taken as the end of the list.
                        if (res.getIs_login() == 1 && res.getStatus() == 0) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // Fewer than 10 items in the last page marks it as the final one: 7
                            // items stops here, while exactly 10 requests page + 1.
                            if (res.getArr().getList() == null || res.getArr().getList().size() < 10) {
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

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The refresh indicator closes at once, before the reload returns;
                        // setNoMoreData(false) re-enables load-more after an earlier end.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        // The list is emptied and redrawn before the reload, so page 1 is not
                        // appended after old rows.
                        total.clear();
                        adapter.notifyDataSetChanged();
                        page = 1;
                        initData();
                    }
                }, 500);
            }
        });
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after the same 500 ms delay and sets the header's start inset to px2dp(0).
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }


    @Override
    protected void initData() {
        // Posts the current page together with a fixed openid of 1 and the key from
        // Authority.key().
        PostRequest stringPostRequest = OkGo.post(Authority.URL + "m=User&c=UserInfo&a=Messages").params("openid", 1).params("openid_type", "android").params("key", Authority.key()).params("page", page);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("系统消息列表--" + s.toString());
                Gson gson = new Gson();
                // res is overwritten even when the status check below fails, and load-more then
                // decides from that reply.
                res = gson.fromJson(s, XtxxRes.class);
                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                    // The empty-state image shows only when neither the page just received nor
                    // the list already shown has items.
                    if ((res.getArr().getList() != null && res.getArr().getList().size() > 0) || adapter.getCount() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        notask.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        notask.setVisibility(View.VISIBLE);
                    }
                    // Appending comes after the visibility decision, which has already looked at
                    // both the new page and the existing count.
                    adapter.appendData(res.getArr().getList());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Closes the load-more footer once the request ends, whether it succeeded or not,
                // which is why load-more leaves the footer open after calling initData.
                refreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected boolean isLazyLoad() {
        // Each call resets total and page; it returns false.
        total.clear();
        page = 1;
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xtxx;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

}
