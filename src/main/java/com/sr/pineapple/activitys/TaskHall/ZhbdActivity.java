/*
 * Shows the user's account-binding status and sends each row to the screen that handles it.
 * initView wires the click listeners first. initData then posts the AccountBinding request and
 * stores the parsed ZhbdRes in res. When both is_login and status are 1, it fills the labels,
 * colours and bank details. The ID card, face and QQ listeners read res and do nothing until a
 * response has been parsed, the bank and tb rows open fixed screens, and the jd row only shows a
 * toast.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.FaceRecognitionActivity;
import com.sr.pineapple.activitys.Me.MeIdcardActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.ZhbdRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class ZhbdActivity extends CommonActivity {

    private RelativeLayout layout_idcard, layout_face, layout_bind_bank, layout_qq, layout_tb, layout_jd;
    private TextView tv_detail_idcard, tv_detail_face, tv_banktag, tv_qq, tv_detail_qq, tv_detail_tb, tv_detail_jd,
            tv_bank_bankname, tv_bank_account;
    /**
     * Last parsed AccountBinding response, null until onSuccess runs. It is replaced even when
     * is_login or status isn't 1, so the click handlers can act on a response whose labels were
     * never shown.
     */
    private ZhbdRes res;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhbd;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected void initView() {
        tv_detail_idcard = findViewById(R.id.tv_detail_idcard);
        tv_detail_face = findViewById(R.id.tv_detail_face);
        tv_banktag = findViewById(R.id.tv_banktag);
        tv_detail_qq = findViewById(R.id.tv_detail_qq);
        tv_qq = findViewById(R.id.tv_qq);
        layout_idcard = findViewById(R.id.layout_idcard);
        layout_idcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Routing depends on the exact title text from the server: 已绑定 (bound) opens
                // MeIdcardActivity, 未绑定 (not bound) opens ShenfzActivity, and any other title
                // falls back to MeIdcardActivity.
                if (res.getArr().getIdcard_type().getTitle().equals("已绑定")) {
                    startActivity(MeIdcardActivity.class);
                } else if (res.getArr().getIdcard_type().getTitle().equals("未绑定")) {
                    startActivity(ShenfzActivity.class);
                } else {
                    startActivity(MeIdcardActivity.class);
                }
            }
        });

        layout_face = findViewById(R.id.layout_face);
        layout_face.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Same title matching as the ID card row: 已绑定 opens MeIdcardActivity, 待核验
                // (awaiting verification) opens FaceRecognitionActivity, and any other title falls
                // back to MeIdcardActivity.
                if (res.getArr().getFace_data().getTitle().equals("已绑定")) {
                    startActivity(MeIdcardActivity.class);
                } else if (res.getArr().getFace_data().getTitle().equals("待核验")) {
                    startActivity(FaceRecognitionActivity.class);
                } else {
                    startActivity(MeIdcardActivity.class);
                }
            }
        });

        layout_qq = findViewById(R.id.layout_qq);
        layout_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(ZhbdActivity.this, QqActivity.class);
                // Hands the QQ value from the response to QqActivity under the extra key "qq".
                intent.putExtra("qq", res.getArr().getQq_type().getQq());
                startActivity(intent);
            }
        });

        layout_bind_bank = findViewById(R.id.layout_bind_bank);
        layout_bind_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the rows above, this opens its screen without waiting for res.
                startActivity(YinhangkActivity.class);
            }
        });

        tv_detail_tb = findViewById(R.id.tv_detail_tb);
        tv_detail_jd = findViewById(R.id.tv_detail_jd);
        tv_bank_bankname = findViewById(R.id.tv_bank_bankname);
        tv_bank_account = findViewById(R.id.tv_bank_account);

        layout_tb = findViewById(R.id.layout_tb);
        layout_tb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BdtbActivity.class);
            }
        });

        layout_jd = findViewById(R.id.layout_jd);
        layout_jd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jd row opens nothing; it only shows a "feature not open yet" toast.
                ToastUtils.show("功能暂未开放");
            }
        });
    }

    @Override
    protected void initData() {
        // The m, c and a query parameters are appended directly to Authority.URL with no separator
        // added here.
        PostRequest postRequest = OkGo.post(Authority.URL + "m=User&c=NewbieTask" + "&a=AccountBinding");
        // openid is always sent as 1, with openid_type "android".
        postRequest.params("openid", 1).params("openid_type", "android").params("key", Authority.key()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("账号绑定--" + response.toString());
                Gson gson = new Gson();
                // res is replaced before the status check below, so a later click sees this
                // response whatever its flags say.
                res = gson.fromJson(s, ZhbdRes.class);
                // Both flags must equal 1; otherwise the views keep whatever text and colour the
                // layout gave them.
                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                    tv_detail_idcard.setText(res.getArr().getIdcard_type().getTitle());
                    // Color.parseColor takes the server's colour string, for example #RRGGBB, and
                    // throws IllegalArgumentException if it can't parse it.
                    tv_detail_idcard.setTextColor(Color.parseColor(res.getArr().getIdcard_type().getColor()));
                    tv_detail_face.setText(res.getArr().getFace_data().getTitle());
                    tv_detail_face.setTextColor(Color.parseColor(res.getArr().getFace_data().getColor()));
                    tv_banktag.setText(res.getArr().getBank_type().getTitle());
                    tv_banktag.setTextColor(Color.parseColor(res.getArr().getBank_type().getColor()));
                    tv_qq.setText(res.getArr().getQq_type().getQq());
                    tv_detail_qq.setText(res.getArr().getQq_type().getTitle());
                    tv_detail_qq.setTextColor(Color.parseColor(res.getArr().getQq_type().getColor()));
                    tv_detail_tb.setText(res.getArr().getTaobao_type().getTitle());
                    // The jd label is fixed to 未开放 (not open) while its colour still comes from
                    // the response.
                    tv_detail_jd.setText("未开放");
                    tv_detail_jd.setTextColor(Color.parseColor(res.getArr().getJd_type().getColor()));
                    tv_bank_bankname.setText(res.getArr().getBank_type().getBank_name());
                    // Holder name and card number joined by one space, e.g. name A and card 6222
                    // show as "A 6222".
                    tv_bank_account.setText(res.getArr().getBank_type().getName() + " " + res.getArr().getBank_type().getCard());
                }
            }
        });
    }
}
