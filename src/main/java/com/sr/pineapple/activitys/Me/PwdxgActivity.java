/*
 * Password-change form: the user enters the old password and the new one twice, and a save button
 * posts all three to the SavePwd endpoint. A blank field stops the request on the device.
 * Otherwise the server decides the result, and the screen closes one second after a successful
 * change.
 */
package com.sr.pineapple.activitys.Me;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.XgmmRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class PwdxgActivity extends CommonActivity {
    private Button baocun;
    private EditText oldpwd;
    private EditText newpwd;
    private EditText qr_newpwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwdxg;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        oldpwd=findViewById(R.id.oldpwd);
        newpwd=findViewById(R.id.newpwd);
        qr_newpwd=findViewById(R.id.qr_newpwd);
        baocun=findViewById(R.id.baocun);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any of the three fields is empty, one shared message is shown and nothing is
                // sent; text made only of spaces counts as filled.
                if (oldpwd.getText().toString().isEmpty() || newpwd.getText().toString().isEmpty() ||
                            qr_newpwd.getText().toString().isEmpty()){
                    ToastUtils.show("密码不能为空");
                }else {

                    OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=SavePwd")
                            .params("openid", 1)
                            .params("openid_type","android")
                            .params("key", Authority.key())
                            .params("pwd",oldpwd.getText().toString())
                            .params("password",newpwd.getText().toString())
                            .params("password2",qr_newpwd.getText().toString())
                            .execute(new DialogCallback(PwdxgActivity.this) {


                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("修改密码---" + response.toString());
                                    Gson gson=new Gson();
                                    XgmmRes res=gson.fromJson(s, XgmmRes.class);
                                    // When is_login and status are both 1, the close is scheduled
                                    // first and the server's message is shown at once, so it is
                                    // visible during the one-second wait. Other results only show
                                    // the message.
                                    if (res.getIs_login()==1 && res.getStatus()==1)
                                    {
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        },1000);
                                        ToastUtils.show(res.getErr());
                                    }else {
                                        ToastUtils.show(res.getErr());
                                    }


                                }

                            });

                }
            }
        });
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
