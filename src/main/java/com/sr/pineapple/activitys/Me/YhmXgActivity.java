/*
 * Runs a code check against the current phone before opening NewYhmActivity. The send button posts
 * post_type old_code to SaveMyName and toasts the server's err text. The next button posts
 * post_type old_code_verification with the typed code. If is_login and status are both 1, it opens
 * NewYhmActivity after one second through startActivityFinish. Both requests use the same endpoint
 * and differ only in post_type and the code parameter.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.XybRes;
import com.sr.pineapple.bean.wode.YzmRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.CountdownView;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class YhmXgActivity extends CommonActivity {
    private CountdownView btn_mobile_send;
    private Button xyb;
    private EditText yzm;
    private TextView phone;

    @Override
    protected void initView() {
        phone = (TextView) findViewById(R.id.phone);
        yzm = (EditText) findViewById(R.id.yzm);
        btn_mobile_send = (CountdownView) findViewById(R.id.btn_mobile_send);
        btn_mobile_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No phone number goes out; the request names the user only through openid,
                // openid_type and key.
                OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=SaveMyName")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("post_type","old_code")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                LogUtil.e("发送验证码---"+response.toString());
                               YzmRes res = new Gson().fromJson(result, YzmRes.class);
                               // Both branches toast err, so the message comes from the server
                               // whether the send succeeded or not.
                               if (res.getIs_login()==1&&res.getStatus()==1){
                                   ToastUtils.show(res.getErr());
                               }else {
                                   ToastUtils.show(res.getErr());
                               }
                            }
                        });
            }
        });
        xyb = (Button) findViewById(R.id.xyb);
        xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed code is sent unmodified, an empty field included. Whether it matches
                // is decided by the status in the reply.
                OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=SaveMyName")
                        .params("openid",1)
                        .params("openid_type","android")
                        .params("key",Authority.key())
                        .params("post_type","old_code_verification")
                        .params("code",yzm.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                LogUtil.e("下一步----"+response.toString());
                                XybRes res = new Gson().fromJson(result, XybRes.class);
                                if (res.getIs_login()==1&&res.getStatus()==1){
                                    // Navigation is posted to Latte's handler with a 1000 ms delay
                                    // rather than run at once.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            startActivityFinish(NewYhmActivity.class);
                                        }
                                    },1000);
                                }else {
                                    // On failure the screen stays open and shows the server's err
                                    // text.
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });
    }

    @Override
    protected void initData() {
        // Fills the phone label from the "phone" extra. initView must have run first so that phone
        // is assigned.
        Intent intent = getIntent();
        phone.setText(intent.getStringExtra("phone"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yhm_xg;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
