/*
 * Screen for changing the user name: the user enters a new name, asks the server for a
 * verification code, then submits the name with the code and a password. Both steps post to the
 * same SaveMyName endpoint with the same openid, openid_type and key parameters. The post_type
 * value picks the step: new_code for the code request and ok_this for the final change. The
 * new-name field's text goes under the phone parameter in both requests, and the screen closes one
 * second after a successful submit.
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
import com.sr.pineapple.bean.wode.XybRes;
import com.sr.pineapple.bean.wode.YzmRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.CountdownView;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class NewYhmActivity extends CommonActivity {
    /**
     * Its text is sent under the phone parameter in both requests.
     */
    private EditText new_phone;
    private EditText yzm;
    private EditText pwd;
    /**
     * Send-code button, a CountdownView; an empty name calls resetState on it.
     */
    private CountdownView btn_mobile_send;
    private Button tj;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_yhm;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        new_phone=findViewById(R.id.new_phone);
        yzm=findViewById(R.id.yzm);
        pwd=findViewById(R.id.pwd);
        btn_mobile_send=findViewById(R.id.btn_mobile_send);
        btn_mobile_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name sends no request: a prompt is shown, and the send button is
                // disabled and its state reset.
                if (new_phone.getText().toString().isEmpty())
                {
                    ToastUtils.show("请输入新的用户名");
                    btn_mobile_send.setEnabled(false);
                    btn_mobile_send.resetState();
                }else {
                    // post_type new_code is the code-request step, so only the name is sent here.
                    OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=SaveMyName")
                            .params("openid", 1)
                            .params("openid_type","android")
                            .params("key", Authority.key())
                            .params("post_type", "new_code")
                            .params("phone",new_phone.getText().toString())
                            .execute(new DialogCallback(NewYhmActivity.this) {


                                @Override
                                public void onSuccess(String s, Call call, Response response) {

                                    LogUtil.e("发送验证码---" + response.toString());
                                    Gson gson=new Gson();
                                    YzmRes res=gson.fromJson(s, YzmRes.class);
                                    // Both branches show the server's err text, so success and
                                    // failure differ only in the message the server returns.
                                    if (res.getIs_login()==1 && res.getStatus()==1)
                                    {
                                        ToastUtils.show(res.getErr());
                                    }else {
                                        ToastUtils.show(res.getErr());
                                    }
                                }

                            });
                }
            }
        });
        tj=findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // No field is checked before this post; an empty code or password is sent as it is
                // and left to the server.
                OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=SaveMyName")
                        .params("openid", 1)
                        .params("openid_type","android")
                        .params("key", Authority.key())
                        .params("post_type", "ok_this")
                        .params("phone",new_phone.getText().toString())
                        .params("code",yzm.getText().toString())
                        .params("pwd",pwd.getText().toString())
                        .execute(new DialogCallback(NewYhmActivity.this) {


                            @Override
                            public void onSuccess(String s, Call call, Response response) {

                                LogUtil.e("提交----" + response.toString());
                                Gson gson=new Gson();
                                XybRes res=gson.fromJson(s, XybRes.class);
                                // Success needs is_login and status both 1, and then the screen
                                // closes after 1000 ms without a message. Any other result shows
                                // err and keeps the screen open.
                                if (res.getIs_login()==1 && res.getStatus()==1)
                                {
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    },1000);
                                }else {
                                    ToastUtils.show(res.getErr());
                                }
                            }

                        });
            }
        });
    }
}
