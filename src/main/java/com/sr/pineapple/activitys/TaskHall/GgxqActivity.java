/*
 * Shows one notice in full. initData takes the id from the intent and requests the notice details.
 * On success it puts the title in the title bar and shows the publish time. The rich-text content
 * is rendered into jianjie. RichText's cache directory is set up in initView, and entries bound to
 * this activity are cleared in onDestroy.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.GgxqRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;
import okhttp3.Response;

public class GgxqActivity extends CommonActivity {


    private TitleBar taskhall_title;
    private TextView time;
    private TextView jianjie;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ggxq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initView() {
        //初始化缓存
        RichText.initCacheDir(this);
        // The time field receives the "发布时间 :" prefix followed by the server time.
        time = findViewById(R.id.time);
        jianjie = findViewById(R.id.jianjie);
        taskhall_title = findViewById(R.id.taskhall_title);
    }

    @Override
    protected void initData() {
        // The id comes from GgLbActivity's "id" extra and is sent unchanged with the request.
        String id = getIntent().getStringExtra("id");
        OkGo.<String>post(Authority.URL + "m=User&c=Index&a=NoticeInfo")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("page", 1)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("公告详情---" + s.toString());
                        Gson gson = new Gson();
                        GgxqRes res = gson.fromJson(s, GgxqRes.class);
                        // The view is filled only when both is_login and status are 1; otherwise
                        // it stays as laid out.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            taskhall_title.setTitle(res.getArr().getInfo().getTitle());
                            time.setText("发布时间 :" + res.getArr().getInfo().getTime());
                            // The content is rendered into jianjie with borders. bind ties the
                            // render to this activity so that RichText.clear in onDestroy can
                            // release it.
                            RichText.from(res.getArr().getInfo().getContent())
                                    .bind(GgxqActivity.this)
                                    .showBorder(true)
                                    .size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .into(jianjie);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText resources bound to this activity after the base teardown.
        RichText.clear(this);
    }

}
