/*
 * Shows help-search results for the question text passed in the "wenti" intent extra. initData
 * posts that text as search_key to the HelpSearchInfo endpoint. The callback parses the reply with
 * Gson into TwRes. When both is_login and status are 1, it binds the result list to a ListView
 * whose rows render each item's content as rich text. An empty list hides the ListView and shows a
 * toast instead. RichText's cache directory is set up in initView, and its work for this activity
 * is cleared in onDestroy.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.TwRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LUtil;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;
import okhttp3.Response;

public class TiwenActivity extends CommonActivity {
    private ListView listView;
    /**
     * Holds the last parsed search reply; a successful response replaces it.
     */
    private TwRes res;
    private CommonAdapter adapter;

    @Override
    protected void initView() {
        RichText.initCacheDir(this);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String wenti = intent.getStringExtra("wenti");

        // The reply arrives asynchronously and the callback writes to listView, so initView must
        // already have assigned it. search_key carries the raw extra.
        OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=HelpSearchInfo")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("search_key",wenti)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LUtil.e("检索问题--"+result.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(result, TwRes.class);
                        // Any other is_login/status pair leaves the screen unchanged, with no
                        // message.
                        if (res.getIs_login()==1&&res.getStatus()==1){
                            if (res.getArr().getList().isEmpty()){
                                ToastUtils.show("暂无内容");
                                listView.setVisibility(View.GONE);
                            }else {
                                // The adapter wraps the reply's list directly, and each row is
                                // built from item_tiwen with the name as plain text.
                                adapter = new CommonAdapter<TwRes.ArrBean.ListBean>(BaseApplication.getContext(),res.getArr().getList(),R.layout.item_tiwen) {
                                    @Override
                                    public void convert(ViewHolder holder, TwRes.ArrBean.ListBean item) {
                                        holder.setText(R.id.name,item.getName());
                                        String jianjie = item.getContent();
                                        TextView text = (TextView) holder.getView(R.id.jianjie);
                                        // Content is rendered as rich markup. Binding it to this
                                        // activity ties the render to the RichText.clear call in
                                        // onDestroy.
                                        RichText.from(jianjie).bind(TiwenActivity.this).showBorder(true).size(Integer.MIN_VALUE, Integer.MIN_VALUE).into(text);
                                    }
                                };
                                listView.setAdapter(adapter);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rich-text work bound to this activity in convert. This runs after
        // super.onDestroy.
        RichText.clear(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiwen;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
