/*
 * Referral-earnings screen: it loads the user's invite statistics once from the EarningMoney
 * endpoint, shows them, and uses them for navigation and sharing. The parsed response is stored in
 * the res field only after a successful load. Every handler that reads it returns early while it
 * is null, so those clicks do nothing until then. Buyer-side buttons open JhyhActivity with send
 * counts, seller-side buttons open JhsjActivity with publish counts, a long press copies the
 * invite code, and the invite button offers three share targets.
 */
package com.sr.pineapple.activitys.Me;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.TgzjRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.sendView.SinaSendDialog;
import com.sr.pineapple.sendView.SinaSendView;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class PromoteActivity extends CommonActivity {

    private TextView tv_totalinvite;
    private RadioGroup rg_buyer;
    private RadioButton rb_buyer_rb1;
    private RadioButton rb_buyer_rb3;
    private RadioGroup rg_seller;
    private RadioButton rb_seller_rb1;
    private RadioButton rb_seller_rb3;
    private TextView tv_rewordmoney;
    private TextView tv_invite_code;
    private Button btn_invite;
    /**
     * Set only from initData's callback, and null until a successful response arrives; this is the
     * guard each handler checks.
     */
    private TgzjRes res;
    private RelativeLayout layout_totalinvite;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promote;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initData() {
        // The response callback writes to views bound in initView, so those fields must already be
        // set when it runs.
        OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=EarningMoney")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("推广赚金---" + s.toString());
                        Gson gson=new Gson();
                        TgzjRes res=gson.fromJson(s, TgzjRes.class);
                        // Fields are filled, and res kept for the buttons, only when is_login and
                        // status are both 1. Otherwise the layout's own text stays.
                        if (res.getIs_login()==1 && res.getStatus()==1)
                        {
                            // Assigns the outer field, because the local variable of the same name
                            // shadows it.
                            PromoteActivity.this.res = res;
                            tv_totalinvite.setText(res.getArr().getInfo().getSon_num());
                            // Example: my_send_num 5 shows 已接单5人, and the same pattern fills the
                            // other three buttons from the send and publish counts.
                            rb_buyer_rb1.setText("已接单"+res.getArr().getInfo().getMy_send_num()+"人");
                            rb_buyer_rb3.setText("已完成"+res.getArr().getInfo().getMy_send_success_num()+"人");
                            rb_seller_rb1.setText("已接单"+res.getArr().getInfo().getMy_publish_num()+"人");
                            rb_seller_rb3.setText("已完成"+res.getArr().getInfo().getMy_publish_success_num()+"人");
                            // Appending an empty string turns the coin value into text.
                            tv_rewordmoney.setText(res.getArr().getInfo().getCoin_log()+"");
                            tv_invite_code.setText("我的邀请码"+res.getArr().getInfo().getInvite_code());

                        }


                    }
                });
    }

    @Override
    protected void initView() {

        tv_totalinvite = (TextView) findViewById(R.id.tv_totalinvite);
        rg_buyer = (RadioGroup) findViewById(R.id.rg_buyer);
        rb_buyer_rb1 = (RadioButton) findViewById(R.id.rb_buyer_rb1);
        // Each of the four count buttons passes pos, 0 from the 已接单 button and 1 from the 已完成
        // button, plus both counts under jd and wc.
        rb_buyer_rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PromoteActivity.this, JhyhActivity.class);
                intent.putExtra("pos",0);
                intent.putExtra("jd",res.getArr().getInfo().getMy_send_num());
                intent.putExtra("wc",res.getArr().getInfo().getMy_send_success_num());
                startActivity(intent);
            }
        });
        rb_buyer_rb3 = (RadioButton) findViewById(R.id.rb_buyer_rb3);
        rb_buyer_rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PromoteActivity.this, JhyhActivity.class);
                intent.putExtra("pos",1);
                intent.putExtra("jd",res.getArr().getInfo().getMy_send_num());
                intent.putExtra("wc",res.getArr().getInfo().getMy_send_success_num());
                startActivity(intent);
            }
        });
        rb_seller_rb1 = (RadioButton) findViewById(R.id.rb_seller_rb1);
        rb_seller_rb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                // The seller side mirrors the buyer side, but opens JhsjActivity with the publish
                // counts.
                Intent intent = new Intent(PromoteActivity.this, JhsjActivity.class);
                intent.putExtra("pos",0);

                intent.putExtra("jd",res.getArr().getInfo().getMy_publish_num());
                intent.putExtra("wc",res.getArr().getInfo().getMy_publish_success_num());
                startActivity(intent);
            }
        });
        rb_seller_rb3 = (RadioButton) findViewById(R.id.rb_seller_rb3);
        rb_seller_rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(PromoteActivity.this, JhsjActivity.class);
                intent.putExtra("pos",1);
                intent.putExtra("jd",res.getArr().getInfo().getMy_publish_num());
                intent.putExtra("wc",res.getArr().getInfo().getMy_publish_success_num());
                startActivity(intent);
            }
        });
        tv_rewordmoney = (TextView) findViewById(R.id.tv_rewordmoney);
        tv_invite_code = (TextView) findViewById(R.id.tv_invite_code);
        // The code text is selectable, and a long press also copies the plain invite code, without
        // the 我的邀请码 prefix shown on screen.
        tv_invite_code.setTextIsSelectable(true);
        tv_invite_code.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (res == null) return false;
                ClipboardManager cmb = (ClipboardManager) getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(res.getArr().getInfo().getInvite_code());
                ToastUtils.show("复制成功");
                // Returning false leaves the long press unconsumed, so the view's own selection
                // handling can still run.
                return false;
            }
        });

        btn_invite = (Button) findViewById(R.id.btn_invite);
        btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;

                // Each of the dialog's three callbacks opens a screen with a different value from
                // the stored info: tg_url; the invite code plus er_url for a QR code; or wang
                // passed as tg_url.
                new SinaSendView(getActivity(), R.style.SinaSendDialog,  false).setClick(new SinaSendDialog() {
                    @Override
                    public void onNormalClick() {
                        Intent intent=new Intent(PromoteActivity.this,ToPromoteActivity.class);
                        intent.putExtra("tg_url",res.getArr().getInfo().getTg_url());
                        startActivity(intent);
                    }

                    @Override
                    public void onTimeClick() {
                        Intent intent=new Intent(PromoteActivity.this,QrCodeActivity.class);
                        intent.putExtra("qr_code",res.getArr().getInfo().getInvite_code());
                        intent.putExtra("qr_url",res.getArr().getInfo().getEr_url());
                        startActivity(intent);
                    }

                    @Override
                    public void onMapClick() {
                        Intent intent=new Intent(PromoteActivity.this,ToPromoteActivity.class);
                        // Reuses ToPromoteActivity, with the wang value sent under the tg_url key.
                        intent.putExtra("tg_url",res.getArr().getInfo().getWang());
                        startActivity(intent);
                    }
                });

            }
        });
        layout_totalinvite = (RelativeLayout) findViewById(R.id.layout_totalinvite);
        layout_totalinvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens TgyhActivity without checking res, so it works even before the data loads.
                startActivity(TgyhActivity.class);
            }
        });
    }
}
