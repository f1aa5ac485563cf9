/*
 * Lets a user reset a password by phone number in two steps against the same Retrieve endpoint.
 * The countdown button requests an SMS code with post_type set to hq_code. It only sends the
 * request when the phone field is filled and ButtonUtil.isFastClick allows it. The submit button
 * then sends the phone, both password fields and the code, without post_type. Both replies are
 * parsed into DxYzmRes, where state "succ" means success and alert is the message shown; a failed
 * reply resets the countdown, while a successful reset closes the screen.
 */
package com.sr.pineapple;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.DxYzmRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.ButtonUtil;
import com.sr.pineapple.utils.CountdownView;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class ForgetActivity extends CommonActivity{
    /**
     * Used only by the submit request's callbacks: shown in onBefore and cancelled in onAfter and
     * onError.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * resetState is called whenever a code request is refused or fails, and after a rejected
     * submit, so the user can request a code again.
     */
    private CountdownView btn_mobile_send;
    private EditText et_mobile;
    private EditText et_verify;
    private Button tj;
    private EditText pwd;
    private EditText pwd2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public boolean statusBarDarkFont() {
        return true;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.close;
    }

    @Override
    protected void initView() {
        et_mobile = findViewById(R.id.et_mobile);
        pwd = findViewById(R.id.pwd);
        pwd2 = findViewById(R.id.pwd2);
        et_verify = findViewById(R.id.et_verify);
        btn_mobile_send = findViewById(R.id.btn_mobile_send);
        btn_mobile_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moblie=et_mobile.getText().toString();
                // An empty phone stops here with no request; the button is disabled and then its
                // countdown reset, in that order.
                if (moblie.isEmpty()) {
                    ToastUtils.show("手机号不能为空");
                    btn_mobile_send.setEnabled(false);
                    btn_mobile_send.resetState();
                } else {
                    // When isFastClick returns false the request is skipped and the user is asked
                    // to wait a minute.
                    if (ButtonUtil.isFastClick()) {
                        // post_type hq_code marks this as a code request; the submit call below
                        // sends the same endpoint without it.
                        OkGo.post(Authority.URL + "m=User&c=Public&a=Retrieve")
                                .tag(this)
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("post_type", "hq_code")
                                .params("moblie", et_mobile.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("获取验证码" + body.toString());
                                        DxYzmRes login = new Gson().fromJson(body, DxYzmRes.class);
                                        // Only a state of "succ" counts as success; the alert is
                                        // shown either way, and on failure the countdown is reset.
                                        if (login.getState().equals("succ")) {
                                            ToastUtils.show(login.getAlert());
                                        } else {
                                            ToastUtils.show(login.getAlert());
                                            btn_mobile_send.resetState();
                                        }
                                    }
                                });
                    } else {
                        ToastUtils.show("请1分钟后再试");
                        btn_mobile_send.setEnabled(false);
                        btn_mobile_send.resetState();
                    }
                }
            }
        });
        tj = findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are sent exactly as typed; this screen does no local checks before
                // submitting.
                OkGo.post(Authority.URL + "m=User&c=Public&a=Retrieve")
                        .tag(this)
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("moblie", et_mobile.getText().toString())
                        .params("password", pwd.getText().toString())
                        .params("password2", pwd2.getText().toString())
                        .params("code", et_verify.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                // The loading overlay appears before the request goes out and is
                                // cancelled in both onAfter and onError, so it is dismissed on
                                // success and on failure.
                                mStatusManager.showLoading(ForgetActivity.this);
                            }

                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("提交" + body.toString());
                                DxYzmRes login = new Gson().fromJson(body, DxYzmRes.class);
                                if (login.getState().equals("succ")) {
                                    ToastUtils.show(login.getAlert());
                                    // The screen closes only after the server confirms the reset
                                    // with "succ".
                                    finish();
                                } else {
                                    ToastUtils.show(login.getAlert());
                                    // A rejected submit resets the send-code countdown so a fresh
                                    // code can be requested.
                                    btn_mobile_send.resetState();
                                }
                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                mStatusManager.cancel();
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                mStatusManager.cancel();
                            }
                        });
            }
        });


    }

    @Override
    protected void initData() {

    }
}
