/*
 * Lets the user submit a QQ number to the server. initData shows the number passed in the qq extra
 * as the input's hint, and the submit button posts the typed text with the request key and parses
 * the reply into QqRes. When both is_login and status are 1, the server's err message is shown and
 * the screen closes after a one-second delay; any other reply only shows that message and keeps
 * the screen open.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.QqRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class QqActivity extends CommonActivity {
    private EditText qqhao;
    private Button tj;

    @Override
    protected void initView() {
        qqhao = findViewById(R.id.qqhao);
        tj = (Button) findViewById(R.id.tj);

        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The field text is read at click time and sent as typed, with no check, so an
                // empty field sends an empty qq value.
                OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=qq").params("openid", 1)//
                        .params("openid_type", "android")//
                        .params("key", Authority.key())//
                        .params("qq",qqhao.getText().toString())//
                        .execute(new DialogCallback(QqActivity.this) {

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("绑定QQ---" + response.toString());

                                Gson gson = new Gson();
                                final QqRes res = gson.fromJson(s, QqRes.class);

                                if (res.getIs_login() == 1 && res.getStatus() == 1) {

                                    // Both the toast and finish run only once the 1000 ms delay
                                    // has passed.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtils.show(res.getErr());
                                            finish();
                                        }
                                    }, 1000);
                                } else {
                                    ToastUtils.show(res.getErr());
                                }

                            }
                        });


            }
        });

    }

    @Override
    protected void initData() {
        // qqhao is assigned in initView, so this method relies on initView having run first.
        Intent intent = getIntent();
        String qq = intent.getStringExtra("qq");
        qqhao.setHint(qq);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
