/*
 * Shows one tutorial article. The id from the Intent is posted to the server, and the returned
 * content is rendered as rich text into a TextView. Rendering is bound to this activity and
 * released in onDestroy.
 */
package com.sr.pineapple.activitys.Me;

import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.NewTeaXqRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;
import okhttp3.Response;

public class NewTeachXqActivity extends CommonActivity {
    private TextView jianjie;

    @Override
    protected void initView() {
        // The rich-text cache directory is set up before any content is rendered in initData.
        RichText.initCacheDir(this);
        jianjie=findViewById(R.id.jianjie);
    }

    @Override
    protected void initData() {
        // Id supplied by the list screen's child-click handler; it is sent as is, even when null.
        String id=getIntent().getStringExtra("id");

        OkGo.post(Authority.URL+"m=User&c=UserInfo&a=NoviceTeachingInfo")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
        .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("新手教学详情---"+s.toString());
                Gson gson=new Gson();
                NewTeaXqRes res=gson.fromJson(s,NewTeaXqRes.class);
                // Content is rendered only when both is_login and status are 1; otherwise the text
                // view stays empty and no message is shown.
                if (res.getIs_login()==1&&res.getStatus()==1){
                    RichText.from(res.getArr().getInfo().getContent())
                            .bind(NewTeachXqActivity.this)
                            .showBorder(false)
                            .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                            .into(jianjie);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁时清除绑定在本页面上的 RichText
        RichText.clear(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_teach_xq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
