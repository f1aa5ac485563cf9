/*
 * Shows one paged list of appeal records with pull-to-refresh and load-more. initData posts the
 * current page number to the allege_list endpoint, parses the reply into res and appends its list
 * to the adapter backed by total. Refresh clears total and restarts from page 1. Load-more uses
 * the last res to decide whether to request the next page at all. Once res is set, onResume runs
 * the refresh path again.
 */
package com.sr.pineapple.fragment.ss;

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

public class SsNewFragment extends CommonLazyFragment {
	
	
	private TextView title_name;//标题栏
	private RefreshLayout refreshLayout;
	private ListView listView;
	private CommonAdapter adapter;//适配器
	
	/**
	 * The page number sent with the next request; it starts at 1, refresh resets it, and load-more
	 * increments it before its end-of-data checks.
	 */
	int page = 1;
	/**
	 * The last parsed reply, null until the first response arrives; load-more reads its flags and
	 * list size to decide whether to request again.
	 */
	private FqssRes res;
	/**
	 * Backing list shared with the adapter; refresh clears it in place, so the adapter keeps the
	 * same reference.
	 */
	private List<FqssRes.ArrBean.ListBean> total = new ArrayList<>();
	
	
	public static SsNewFragment newInstance() {
		return new SsNewFragment();
	}
	
	@Override
	protected void initView() {
		
		//标题栏
		title_name = findViewById(R.id.title_name);
		title_name.setText("申诉中心");
		
		
		listView = findViewById(R.id.listView);
		// convert fills one reused row view from one record of total.
		adapter = new CommonAdapter<FqssRes.ArrBean.ListBean>(BaseApplication.getContext(), total, R.layout.item_fqss) {
			@Override
			public void convert(ViewHolder holder, FqssRes.ArrBean.ListBean item) {
				holder.setText(R.id.time, item.getAdd_time());
				holder.setText(R.id.lx, item.getType());
				
				ImageView img_time = ((ImageView)holder.getView(R.id.img_time));
				img_time.setColorFilter(Color.parseColor("#ff3e3e3e"));
				
				ImageView red_hot = ((ImageView)holder.getView(R.id.red_hot));
				// An is_read1 value above zero shows the red dot; zero or below hides it with GONE
				// so it takes no space.
				if(item.getIs_read1() > 0){
					red_hot.setVisibility(View.VISIBLE);
				}else {
					red_hot.setVisibility(View.GONE);
				}
				TextView tv = ((TextView)holder.getView(R.id.wj));
				// The status is matched by its text: two known values each pick a color, and the
				// text is then shown wrapped in parentheses.
				if(item.getStatus_str().equals("已完结")){
					tv.setTextColor(Color.parseColor("#EA7F48"));
				}else if(item.getStatus_str().equals("进行中")){
					tv.setTextColor(Color.parseColor("#ffe51c23"));
				}
				tv.setText("("+item.getStatus_str()+")");
				holder.setText(R.id.bh, item.getOrder_sn());
				holder.setOnClickListener(R.id.xq, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						//跳转详情
						Intent intent = new Intent(getActivity(), MeSsrwActivity.class);
						// The listener is set again on every convert, so the id sent is the one
						// from the record currently bound to that row.
						intent.putExtra("id",item.getId());
						startActivity(intent);
					}
				});
				
			}
		};
		listView.setAdapter(adapter);
		
		//刷新view
		refreshLayout =  findViewById(R.id.refreshLayout);
		// A BallPulseFooter wrapped in RefreshHeaderWrapper serves as the pull-down header, so
		// both ends show the same pulsing-ball style.
		refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
		refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()));
		refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.bg_area);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(final RefreshLayout refreshLayout) {
				// The work runs 500 ms after the gesture, and the header is closed before the
				// page-1 request is sent.
				refreshLayout.getLayout().postDelayed(new Runnable() {
					@Override
					public void run() {
						refreshLayout.finishRefresh();
						// Clearing the no-more flag re-enables load-more after an earlier pass
						// reached the end of the data.
						refreshLayout.setNoMoreData(false);
						total.clear();
						// Notifying right after the clear empties the visible list at once, before
						// the page-1 reply arrives.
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
						// Before any reply res is null and there is nothing to judge, so the
						// footer is simply closed.
						if (res == null) {
							refreshLayout.finishLoadMore();
							return;
						}
						// is_login 1 with status 0 is treated as the end of data. Otherwise a last
						// reply with fewer than 10 items ends paging, and only a full 10 triggers
						// another request.
						++page;
						/**
						 * 加载完数据设置
						 *
						 */
						if(res.getIs_login() == 1 && res.getStatus() == 0){
							ToastUtils.show("数据全部加载完毕");
							refreshLayout.finishLoadMoreWithNoMoreData();
						}else{
							// For example, page 1 returns 10 items, so load-more sends page 2; if
							// page 2 returns 4, the next load-more stops without making a request.
							if(res.getArr().getList().size() < 10){
								ToastUtils.show("数据全部加载完毕");
								refreshLayout.finishLoadMoreWithNoMoreData();
							}else{
								initData();
								// The footer closes in onAfter, once the request has returned.
							}
						}
						
						
					}
				}, 500);
			}
			
		});
		
		refreshLayout.getLayout().postDelayed(new Runnable() {
			@Override
			public void run() {
				refreshLayout.setHeaderInsetStart(DensityUtil.px2dp(0));
			}
		}, 500);
	}
	
	@Override
	protected void initData() {
		// page is read from the field when the call is made, so refresh and load-more set it
		// before calling initData.
		OkGo.post(Authority.URL + "m=User&c=Representations&a=allege_list")
				.params("openid", 1)
				.params("openid_type", "android")
				.params("key", Authority.key())
				.params("type", 0)
				.params("page", page)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(String s, Call call, Response response) {
						LogUtil.e("发起申诉列表--" + s.toString());
						Gson gson = new Gson();
						// res is replaced on every reply, whatever its flags, and load-more later
						// inspects this latest value.
						res = gson.fromJson(s, FqssRes.class);
						// Only is_login 1 together with status 1 appends rows; any other reply
						// adds nothing but still updates res.
						if (res.getIs_login() == 1 && res.getStatus() == 1){
							// Rows from earlier pages remain because onRefresh is the only place
							// that clears total.
							adapter.appendData(res.getArr().getList());
						}
					}

					@Override
					public void onAfter(String s, Exception e) {
						super.onAfter(s, e);
						// Closes the load-more footer once the request has finished, on initial
						// and refresh loads as well.
						refreshLayout.finishLoadMore();
					}
				});
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// refreshLayout is set only in initView. Once the first show has loaded (initData),
		// autoRefresh reloads from page 1 on every resume.
		if (refreshLayout != null && res != null) {
			refreshLayout.autoRefresh();
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ss_new;
	}
	
	@Override
	protected int getTitleBarId() {
		return 0;
	}

	
	
}
