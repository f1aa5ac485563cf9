/*
 * Shows a paged list of chat conversations, each with an avatar, a peer id, the last message and
 * its time, plus a button that opens ChatActivity. initView builds an adapter over total and wires
 * pull-to-refresh and load-more. initData posts the current page and appends the reply's data
 * list. Refresh clears total, resets page and reloads. Load-more judges res, the last reply, by
 * its "00" code and page size before fetching the next page; onAfter closes the footer once the
 * request ends.
 */
package com.sr.pineapple.fragment.Me;

import android.content.Intent;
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
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.ChatActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.wode.YhxxRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 用户消息
 */

public class YhxxFragment extends CommonLazyFragment {

    private RefreshLayout refreshLayout;
    /**
     * 1-based page sent with each request; load-more increments it, while refresh and isLazyLoad
     * reset it to 1.
     */
    int page = 1;
    private YhxxRes res;
    /**
     * Backing list of the adapter: appendData adds to it and refresh clears it.
     */
    private List<YhxxRes.ResponseBean.DataBean> total = new ArrayList<>();
    private CommonAdapter adapter;
    private ListView listView;
    private ImageView notask;

    @Override
    protected void initView() {
        notask = findViewById(R.id.notask);
        listView = findViewById(R.id.listView);
        adapter = new CommonAdapter<YhxxRes.ResponseBean.DataBean>(BaseApplication.getContext(), total, R.layout.item_yhxx) {
            @Override
            public void convert(ViewHolder holder, YhxxRes.ResponseBean.DataBean item) {
                CircleImageView avatar = holder.getView(R.id.iv_avatar);
                // The avatar is reloaded on every bind because row views are reused.
                ImageLoader.with(getActivity()).load(item.getAvatar()).into(avatar);
                holder.setText(R.id.kef, item.getTo_id());
                holder.setText(R.id.nr, item.getFinally_content());
                holder.setText(R.id.time, item.getFinally_time());
                // The listener is replaced on each bind, so a reused row opens the chat for the
                // item it now shows.
                holder.setOnClickListener(R.id.chat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        // user_id is taken from the item's from_id, and to_id is passed under the
                        // same key name.
                        intent.putExtra("user_id",item.getFrom_id());
                        intent.putExtra("to_id",item.getTo_id());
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
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Decides from res, the last reply received. Before the first one it only closes the
                // footer.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (res == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        // page advances before the checks, so it is one higher even when the list
                        // is found to be finished.
                        page++;
                        // Any code other than "00" in the last reply ends loading.
                        if (!res.getCode().equals("00")) {
                            ToastUtils.show("数据全部加载完毕");
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            // A missing list or fewer than 10 items marks the last page: 4 items
                            // stops here, while 10 fetches page + 1.
                            if (res.getResponse().getData() == null || res.getResponse().getData().size() < 10) {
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
                        // The indicator closes right away; setNoMoreData(false) lets load-more
                        // work again after an earlier end.
                        refreshLayout.finishRefresh();
                        refreshLayout.setNoMoreData(false);
                        // Clearing and notifying before the reload keeps page 1 from being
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
                // After the same 500 ms delay, sets the header's start inset to px2dp(0).
                refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
            }
        }, 500);
    }


    @Override
    protected void initData() {
        // Posts only the key and page, to the endpoint under Authority.URL3.
        PostRequest stringPostRequest = OkGo.post(Authority.URL3 + "app/chat/get_list").params("key", Authority.key()).params("page", page);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Logs the Response object rather than the body string s.
                LogUtil.e("用户消息列表----" + response.toString());
                Gson gson = new Gson();
                // res is replaced on every reply, even one whose code is not "00", and load-more
                // then decides from that reply.
                res = gson.fromJson(s, YhxxRes.class);
                if (res.getCode().equals("00")) {
                    // Visibility depends only on this page: an empty page hides the list and shows
                    // notask.
                    if (res.getResponse().getData() != null && res.getResponse().getData().size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        notask.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.GONE);
                        notask.setVisibility(View.VISIBLE);
                    }
                    adapter.appendData(res.getResponse().getData());
                }
            }

            @Override
            public void onAfter(String s, Exception e) {
                super.onAfter(s, e);
                // Closes the load-more footer once the request ends on any outcome; load-more
                // relies on this after calling initData.
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected boolean isLazyLoad() {
        // Each call empties total and resets page; it returns false.
        total.clear();
        page = 1;
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yhxx;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

}
