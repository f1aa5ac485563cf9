/*
 * Handles sign-up through one request routine. Both the send-code button and the submit button
 * call register, which posts every form field to the same endpoint; the calls differ only in
 * post_type. The reply is parsed as DxYzmRes and its alert is always shown. Its state decides what
 * follows: a failure resets the send button, a successful registration closes the screen, and a
 * successful code request leaves the form open.
 */
package com.sr.pineapple;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.DxYzmRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.CountdownView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 新用户注册：手机号、验证码、两次密码
 */
public class RegisterActivity extends CommonActivity {
    private CountdownView btn_mobile_send;
    private EditText et_mobile;
    private EditText et_verify;
    private EditText pwd;
    private EditText pwd2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.close;
    }

    @Override
    protected void initView() {
        et_mobile = findViewById(R.id.et_mobile);
        et_verify = findViewById(R.id.et_verify);
        pwd = findViewById(R.id.pwd);
        pwd2 = findViewById(R.id.pwd2);
        btn_mobile_send = findViewById(R.id.btn_mobile_send);
        btn_mobile_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register(true);
            }
        });
        findViewById(R.id.tj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register(false);
            }
        });
    }

    /** 获取验证码，或提交注册 */
    private void register(final boolean code) {
        OkGo.post(Authority.URL + "m=User&c=Public&a=Register")
                .tag(this)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("post_type", code ? "hq_code" : "register")
                .params("moblie", et_mobile.getText().toString())
                .params("code", et_verify.getText().toString())
                .params("password", pwd.getText().toString())
                .params("password2", pwd2.getText().toString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        DxYzmRes res = new Gson().fromJson(body, DxYzmRes.class);
                        ToastUtils.show(res.getAlert());
                        // Only the exact string "succ" counts as success. Anything else resets the
                        // send button, for either kind of request.
                        if (!res.getState().equals("succ")) {
                            btn_mobile_send.resetState();
                        } else if (!code) {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
    }
}
