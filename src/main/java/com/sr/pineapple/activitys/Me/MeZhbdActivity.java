/*
 * Shows the user's account-binding status screen: initView wires each row to the screen that binds
 * or shows that account, initData posts to the AccountBinding endpoint, and NetOrCache parses the
 * reply into res and fills the status texts. The live reply and, when the request fails, the
 * cached reply both go through NetOrCache. The QQ, ID-card and face rows read res, so tapping them
 * does nothing until a reply has been parsed. onRestart repeats the request, so coming back from a
 * binding screen refreshes the shown status.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.TaskHall.BdtbActivity;
import com.sr.pineapple.activitys.TaskHall.QqActivity;
import com.sr.pineapple.activitys.TaskHall.ShenfzActivity;
import com.sr.pineapple.activitys.TaskHall.YinhangkActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.ZhbdRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class MeZhbdActivity extends CommonActivity {

    //身份证
    private TextView tv_detail_idcard, tv_detail_face, tv_idcardtag, tv_banktag;
    private RelativeLayout layout_bind_bank, layout_tb, layout_idcard, layout_face, layout_jd, layout_qq,layout_account_ali;
    private TextView tv_bank_bankname, tv_bank_account, tv_detail_tb, tv_detail_zfb,tv_detail_account_ali;
    private TextView tv_detail_qq, tv_qq;
    /**
     * Latest parsed reply, null until the first network or cache reply arrives. It is stored even
     * when is_login or status is not 1, so the row handlers act on whatever the server last sent.
     */
    private ZhbdRes res;
    private RelativeLayout layout_dy;
    private TextView tv_detail_dy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_zhbd;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected void initView() {
        layout_dy = findViewById(R.id.layout_dy);
        layout_dy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DyActivity.class);
            }
        });
        tv_detail_idcard = findViewById(R.id.tv_detail_idcard);
        tv_detail_face = findViewById(R.id.tv_detail_face);
        tv_idcardtag = findViewById(R.id.tv_idcardtag);
        tv_banktag = findViewById(R.id.tv_banktag);

        tv_detail_qq = findViewById(R.id.tv_detail_qq);
        layout_qq = findViewById(R.id.layout_qq);
        layout_qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap before any reply is ignored; the QQ number handed on under the "qq" extra
                // comes from the last parsed reply.
                if (res == null) return;
                Intent intent = new Intent(MeZhbdActivity.this, QqActivity.class);
                intent.putExtra("qq", res.getArr().getQq_type().getQq());
                startActivity(intent);
            }
        });

        layout_bind_bank = findViewById(R.id.layout_bind_bank);
        layout_bind_bank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(YinhangkActivity.class);
            }
        });

        tv_detail_tb = findViewById(R.id.tv_detail_tb);
        tv_detail_zfb = findViewById(R.id.tv_detail_zfb);
        tv_detail_dy = findViewById(R.id.tv_detail_dy);
        tv_bank_bankname = findViewById(R.id.tv_bank_bankname);
        tv_bank_account = findViewById(R.id.tv_bank_account);
        layout_tb = findViewById(R.id.layout_tb);
        layout_tb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(BdtbActivity.class);
            }
        });

        tv_qq = findViewById(R.id.tv_qq);

        layout_idcard = findViewById(R.id.layout_idcard);
        layout_idcard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Only the exact title "未绑定" leads to ShenfzActivity; "已绑定" and any other title
                // open MeIdcardActivity, so both outer branches end on the same screen.
                if (res.getArr().getIdcard_type().getTitle().equals("已绑定")) {
                    startActivity(MeIdcardActivity.class);
                } else {
                    if (res.getArr().getIdcard_type().getTitle().equals("未绑定")) {
                        startActivity(ShenfzActivity.class);
                    } else {
                        startActivity(MeIdcardActivity.class);
                    }

                }
            }
        });

        layout_face = findViewById(R.id.layout_face);
        layout_face.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (res == null) return;
                // Only the title "待核验" opens FaceRecognitionActivity; "已绑定" and every other title
                // fall through to MeIdcardActivity.
                if (res.getArr().getFace_data().getTitle().equals("已绑定")) {
                    startActivity(MeIdcardActivity.class);
                } else {
                    if (res.getArr().getFace_data().getTitle().equals("待核验")) {
                        startActivity(FaceRecognitionActivity.class);
                    } else {
                        startActivity(MeIdcardActivity.class);
                    }
                }
            }
        });

        layout_jd = findViewById(R.id.layout_jd);
        layout_jd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This row, layout_jd, opens ZhifubaoActivity, and its status text tv_detail_zfb
                // is filled from the jd_type part of the reply in NetOrCache.
                startActivity(ZhifubaoActivity.class);
            }
        });

        layout_account_ali = findViewById(R.id.layout_account_ali);
        // The Alipay-account row needs no reply data, so unlike the QQ, ID-card and face rows it
        // has no null check on res.
        layout_account_ali.setOnClickListener(v -> startActivity(AccountAliActivity.class));
        tv_detail_account_ali = findViewById(R.id.tv_detail_account_ali);

    }

    @Override
    protected void initData() {
        // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and uses the cached reply
        // only when the request fails, so either callback below can be the one that fills the
        // screen.
        OkGo.post(Authority.URL + "m=User&c=NewbieTask&a=AccountBinding")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("账号绑定--" + s.toString());
                        NetOrCache(s);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        LogUtil.e("账号绑定-缓存-" + s.toString());
                        NetOrCache(s);
                    }
                });
    }

    /**
     * Parses the JSON with Gson and writes into views looked up in initView, so it must run after
     * initView. Nothing on screen changes unless both is_login and status equal 1.
     */
    private void NetOrCache(String s) {
        res = new Gson().fromJson(s, ZhbdRes.class);
        if (res.getIs_login() == 1) {
            if (res.getStatus() == 1) {
                tv_detail_idcard.setText(res.getArr().getIdcard_type().getTitle());
                // Color.parseColor takes forms such as "#RRGGBB", for example "#FF0000" gives red;
                // a color string it cannot parse makes it throw IllegalArgumentException.
                tv_detail_idcard.setTextColor(Color.parseColor(res.getArr().getIdcard_type().getColor()));
                tv_detail_face.setText(res.getArr().getFace_data().getTitle());
                tv_detail_face.setTextColor(Color.parseColor(res.getArr().getFace_data().getColor()));

                tv_qq.setText(res.getArr().getQq_type().getQq());
                tv_detail_tb.setText(res.getArr().getTaobao_type().getTitle());
                tv_detail_zfb.setText(res.getArr().getJd_type().getTitle());
                tv_bank_bankname.setText(res.getArr().getBank_type().getBank_name());
                // The holder name and card number are joined with one space, so name "A" and card
                // "1234" display as "A 1234".
                tv_bank_account.setText(res.getArr().getBank_type().getName() + " " + res.getArr().getBank_type().getCard());

            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs again whenever the activity comes back from the stopped state, for example after
        // the user returns from one of the binding screens opened above.
        initData();
    }
}
