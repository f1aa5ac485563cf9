/*
 * Signs a user in with phone number and password, and routes to registration, password recovery or
 * customer service. Pressing login first asks EasyProtectorLib whether the app is running inside a
 * virtual-app container; if it is, a dialog blocks the attempt and no request is sent. Otherwise
 * the credentials go to the login endpoint. A "succ" reply stores key and uid in MMKV, sets the
 * isLogin preference and opens MainActivity one second later. Any other reply shows the server's
 * alert in a warning dialog.
 */
package com.sr.pineapple;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lahm.library.EasyProtectorLib;
import com.lahm.library.VirtualCheckCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.Dialog.BaseDialog;
import com.sr.pineapple.Dialog.BaseDialogFragment;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.LoginRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.SharedPrefUtility;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends CommonActivity{
    /**
     * Static handler used only to delay the switch to MainActivity after a successful login.
     */
    private final static Handler HANDLER = new Handler();
    private EditText phone;
    private EditText pwd;
    private Button login;
    private TextView register;
    private Button forget;
    private TextView kefu;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
    @Override
    public boolean statusBarDarkFont() {
        return true;
    }
    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        phone = findViewById(R.id.phone);
        pwd = findViewById(R.id.pwd);
        kefu = findViewById(R.id.kefu);
        kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same CustomerActivity as the floating button set up in
                // BaseApplication.
                Intent intent = new Intent(LoginActivity.this,CustomerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        login = findViewById(R.id.login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package name passed is the app's own; findSuspect is empty, so only the
                // boolean result decides the branch.
                if (EasyProtectorLib.checkIsRunningInVirtualApk("com.sr.pineapple", new VirtualCheckCallback() {
                    @Override
                    public void findSuspect() {

                    }
                })){
                    // Shown instead of logging in; its OK button only dismisses the dialog and
                    // sends nothing.
                    new BaseDialogFragment.Builder<>(LoginActivity.this)
                            .setContentView(R.layout.dialog_custom)
                            .setAnimStyle(R.style.ScaleAnimStyle)
                            .setText(R.id.tv,"一台手机只允许登录一个账号,请使用其他设备!!!")
                            .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<Button>() {
                                @Override
                                public void onClick(BaseDialog dialog, Button button) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }else {
                    // The phone field is sent as username, phone_code comes from Authority, and
                    // facility is fixed to android.
                    OkGo.post(Authority.URL + "m=User&c=Public&a=login")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("username", phone.getText().toString())
                            .params("password", pwd.getText().toString())
                            .params("phone_code", Authority.PHONE_CODE)
                            .params("facility", "android")
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String body, Call call, Response response) {
                                    LogUtil.e("登录" + body.toString());
                                    LoginRes login = new Gson().fromJson(body, LoginRes.class);
                                    // Only "succ" counts as success; any other state writes
                                    // nothing and only shows a warning.
                                    if (login.getState().equals("succ")) {
                                        // key and uid go to the default MMKV instance, which
                                        // depends on MMKV.initialize having run in
                                        // BaseApplication.onCreate.
                                        MMKV kv = MMKV.defaultMMKV();
                                        kv.encode("key", login.getKey());
                                        kv.encode("uid", login.getUid());
                                        // The isLogin flag is stored separately through
                                        // SharedPrefUtility, not in MMKV.
                                        SharedPrefUtility.setParam(LoginActivity.this, "isLogin", true);
                                        new ToastDialog.Builder(LoginActivity.this)
                                                .setType(ToastDialog.Type.FINISH)
                                                .setMessage(login.getAlert())
                                                .show();
                                        // The 1000 ms delay gives the success dialog time to show
                                        // before startActivityFinish moves on to MainActivity.
                                        HANDLER.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivityFinish(MainActivity.class);
                                            }
                                        }, 1000);
                                    } else {
                                        new ToastDialog.Builder(LoginActivity.this)
                                                .setType(ToastDialog.Type.WARN)
                                                .setMessage(login.getAlert())
                                                .show();
                                    }
                                }
                            });
                }
            }
        });
        register = findViewById(R.id.register);
        // Html.fromHtml renders the u tag so the registration link shows underlined.
        register.setText(Html.fromHtml("<u>新用户请注册</u>"));
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regis();
            }
        });
        forget = findViewById(R.id.forget);
        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ForgetActivity.class);
            }
        });
    }

    private void regis() {
        startActivity(RegisterActivity.class);
    }

    @Override
    protected void initData() {

    }
}
