/*
 * Fetches one record's details and shows them on screen. The record id comes from the "id" intent
 * extra. initView binds five labels, and initData posts the id together with the shared key
 * parameters. The success callback parses the reply with Gson and copies the money, type, serial
 * number, time and remark into those labels. Because the callback writes into the view fields,
 * they must already be bound by the time the response arrives.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.XqRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class XqActivity extends CommonActivity {
    /**
     * Each of these labels is written only by the success callback in initData.
     */
    private TextView jyje, jylx, jysj, jybh, bzsm;

    @Override
    protected void initData() {

        // getStringExtra returns null when the extra is absent, and that value is passed on
        // unchanged as the "id" parameter.
        String id = getIntent().getStringExtra("id");
        OkGo.<String>post(Authority.URL + "m=User&c=MemberLog&a=info")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("详情---" + response.toString());
                        Gson gson = new Gson();
                        XqRes xqRes = gson.fromJson(s, XqRes.class);
                        // Both flags must equal 1. In any other case the labels keep their layout
                        // text and no message is shown.
                        if (xqRes.getIs_login() == 1 && xqRes.getStatus() == 1) {
                            // Every field is reached through getArr().getInfo(), so the reply must
                            // contain both nested objects.
                            jyje.setText(xqRes.getArr().getInfo().getMoney());
                            jylx.setText(xqRes.getArr().getInfo().getType());
                            jybh.setText(xqRes.getArr().getInfo().getSn());
                            jysj.setText(xqRes.getArr().getInfo().getTime());
                            bzsm.setText(xqRes.getArr().getInfo().getRemark());

                        }

                    }
                });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xq;
    }

    @Override
    protected void initView() {
        jyje = (TextView) findViewById(R.id.jyje);
        jylx = (TextView) findViewById(R.id.jylx);
        jybh = (TextView) findViewById(R.id.jybh);
        jysj = (TextView) findViewById(R.id.jysj);
        bzsm = (TextView) findViewById(R.id.bzsm);
    }



    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
