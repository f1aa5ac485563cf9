/*
 * Form for binding or editing an Alipay account, made of an account field and a name field. The
 * intent extra type picks the mode: 1, which is also the default when the extra is absent, shows
 * the bind button. Any other value hides it, shows the exchange button and fills both fields from
 * the account and name extras. Bind posts to bindAlipay and edit posts to editAlipay with the same
 * parameters. Both share one StatusManager that shows loading before the request and cancels it
 * one second after the request ends, and a response with is_login 1 and status 0 closes the
 * screen.
 */
package com.sr.pineapple.activitys.Me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.TbtjRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class NewZfbActivity extends CommonActivity {
    private EditText tbh;
    private EditText name;
    private Button tj;
    private Button exchange;
    /**
     * One loading indicator shared by both requests; showLoading and cancel are called only from
     * the request callbacks.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Mode flag taken from the intent; it is kept as a field but read only in initView.
     */
    private int type=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_zfb;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.new_zfb;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tbh=findViewById(R.id.tbh);
        name=findViewById(R.id.name);
        tj=findViewById(R.id.tj);
        exchange=findViewById(R.id.exchange);

        // Example: an intent with type 2 plus account and name extras opens in edit mode with both
        // fields filled, while no extra gives type 1 and empty fields.
        type=getIntent().getIntExtra("type",1);

        if (type!=1)
        {
            tj.setVisibility(View.GONE);
            exchange.setVisibility(View.VISIBLE);
            tbh.setText(getIntent().getStringExtra("account"));
            name.setText(getIntent().getStringExtra("name"));

        }

        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are sent without checks, so empty text reaches the server as it is.
                OkGo.<String>post(Authority.URL + "m=user&c=MemberLog&a=bindAlipay")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("account", tbh.getText().toString())
                        .params("name", name.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                // Loading is shown before the request goes out and is cleared by
                                // the delayed cancel in onAfter and onError.
                                mStatusManager.showLoading(NewZfbActivity.this);
                            }


                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("支付宝绑定提交---" + s.toString());
                                Gson gson=new Gson();
                                TbtjRes res=gson.fromJson(s, TbtjRes.class);
                                // Success here is is_login 1 with status 0, while the other
                                // screens in this package use status 1. On success the screen
                                // finishes and the server's err text is shown; on any other result
                                // only the text is shown.
                                if (res.getIs_login() == 1 && res.getStatus()==0)
                                {
                                    finish();
                                    ToastUtils.show(res.getErr());
                                }else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // Cancel runs 1000 ms later through the Latte handler, so the
                                // loading state lasts at least a second after the response.
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStatusManager.cancel();

                                    }
                                }, 1000);
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // The error path schedules the same delayed cancel, so a failed
                                // request also clears the loading state.
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStatusManager.cancel();

                                    }
                                }, 1000);
                            }
                        });
            }
        });

        exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit mode posts the same account and name parameters to editAlipay, and its
                // callback repeats the bind flow step for step.
                OkGo.<String>post(Authority.URL + "m=user&c=MemberLog&a=editAlipay")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("account", tbh.getText().toString())
                        .params("name", name.getText().toString())
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NewZfbActivity.this);
                            }


                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("支付宝修改---" + s.toString());
                                Gson gson=new Gson();
                                TbtjRes res=gson.fromJson(s, TbtjRes.class);
                                // Same success rule as bind: is_login 1 and status 0 finish the
                                // screen.
                                if (res.getIs_login() == 1 && res.getStatus()==0)
                                {
                                    finish();
                                    ToastUtils.show(res.getErr());
                                }else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStatusManager.cancel();

                                    }
                                }, 1000);
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStatusManager.cancel();

                                    }
                                }, 1000);
                            }
                        });
            }
        });
    }
}
