/*
 * Shows the entries of one help topic, each as a name plus rich-text content. initData posts the
 * topic id from the launching intent, as GlActivity sends it, to the help-info endpoint, and
 * parses the reply into BzxqRes. For a logged-in user with status 1 it sets an adapter over
 * arr.list. Each row renders its content through RichText bound to this activity, and onDestroy
 * clears those bindings.
 */
package com.sr.pineapple.activitys.Me;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.BzxqRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LogUtil;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;
import okhttp3.Response;

public class HelpxqActivity extends CommonActivity {

    private ListView listView;

    private BzxqRes res;

    /**
     * Null until a successful reply creates it.
     */
    private CommonAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_helpxq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initView() {
        // Sets up the cache directory RichText uses when rows render their content.
        RichText.initCacheDir(this);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // Id of the child topic tapped in GlActivity; null if the extra is absent.
        String id = getIntent().getStringExtra("id");
        LogUtil.e("详情ID---" + id);
        OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=HelpInfo")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("帮助详情---" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, BzxqRes.class);
                        // A reply that is not logged in, or whose status is not 1, leaves listView
                        // without an adapter.
                        if (res.getIs_login() == 1) {
                            if (res.getStatus()==1) {
                                // Rows inflate item_tiwen, and convert runs again for each rebind,
                                // so the content is rendered afresh each time.
                                adapter = new CommonAdapter<BzxqRes.ArrBean.ListBean>(BaseApplication.getContext(),res.getArr().getList(),R.layout.item_tiwen) {
                                    @Override
                                    public void convert(ViewHolder holder, BzxqRes.ArrBean.ListBean listBean) {
                                        holder.setText(R.id.name, listBean.getName());
                                        String content = listBean.getContent();
                                        TextView jianjie = (TextView) holder.getView(R.id.jianjie);
                                        // The content is rendered into the jianjie TextView with a
                                        // border shown, bound to the activity that clears it.
                                        RichText.from(content)
                                                .bind(HelpxqActivity.this)
                                                .showBorder(true)
                                                .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                                .into(jianjie);
                                    }
                                };
                                listView.setAdapter(adapter);
                            }
                        }
                    }
                });
    }
    @Override protected void onDestroy() {
        super.onDestroy();
        // Clears RichText state tied to this activity, the same object each row passes to bind.
        RichText.clear(this);
    }
}
