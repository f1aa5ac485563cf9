/*
 * Fetches an example text for the keyword passed in the "data" extra and renders it as rich text
 * in a TextView. initView sets RichText's cache directory before any rendering happens. initData
 * posts the keyword to the get_example endpoint, and onDestroy releases what RichText holds for
 * this activity.
 */
package com.sr.pineapple.activitys.Already;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CkslRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;
import okhttp3.Response;

public class CkslActivity extends CommonActivity {

    private TextView jianjie;

    @Override
    protected void initView() {
        RichText.initCacheDir(this);//图片缓存需要，这里设置在应用的包名缓存目录下
        jianjie=findViewById(R.id.jianjie);

    }

    @Override
    protected void initData() {
        Intent intent=getIntent();
        String data = intent.getStringExtra("data");
        // The request always sends openid 1 and openid_type "android", with the key from
        // Authority.key() and the incoming extra as keywords.
        PostRequest request = OkGo.post(Authority.URL+"m=User&c=TaskOrder&a=get_example")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("keywords", data);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("查看示例----"+s.toString());
                Gson gson = new Gson();
                CkslRes res = gson.fromJson(s, CkslRes.class);
                // The example is shown only when is_login and status both equal 1; any other
                // response is dropped without a message, which leaves the text view empty.
                if (res.getIs_login()==1&&res.getStatus()==1){
                    // bind(this) ties the render to this activity, which is what the
                    // RichText.clear(this) call in onDestroy later releases.
                    RichText.from(res.getArr().getContent()).bind(CkslActivity.this).showBorder(true).size(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .into(jianjie);
                }

            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bind in onSuccess so RichText drops its references to this activity once
        // it is destroyed.
        RichText.clear(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cksl;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }
}
