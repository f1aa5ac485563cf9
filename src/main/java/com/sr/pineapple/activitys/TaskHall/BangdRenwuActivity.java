/*
 * Shows the user's five account-binding statuses and lets them claim a newbie reward. initData
 * posts to binding_index and, on a logged-in, successful reply, fills each status row's title and
 * color, disables rows whose status is 1, sets the reward button from reward_type and stores the
 * reply in res. Row clicks read that stored reply: until it arrives they do nothing, and the face,
 * bank card, QQ and account rows show a toast instead of opening while the ID-card title is
 * anything but "已绑定". A successful reward claim calls initData again, as does onRestart, so the
 * screen reloads whenever the user comes back to it.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.FaceRecognitionActivity;
import com.sr.pineapple.activitys.Me.MeIdcardActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.BdRwRes;
import com.sr.pineapple.bean.renwu.LqjlRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class BangdRenwuActivity extends CommonActivity{

    private LinearLayout ll_sfz,ll_face,ll_yhk,ll_qqh,ll_zhbd;
    private TextView sfz,face,yhk,qqh,zhbd;
    private Button lqjl;
    /**
     * The last binding_index reply whose is_login and status were both 1. It stays null until such
     * a reply arrives, and a later failed reply leaves the earlier one in place.
     */
    private BdRwRes res;
    @Override
    protected void initView() {
        sfz=(TextView)findViewById(R.id.sfz);
        face=(TextView)findViewById(R.id.face);
        yhk=(TextView)findViewById(R.id.yhk);
        qqh=(TextView)findViewById(R.id.qqh);
        zhbd=(TextView)findViewById(R.id.zhbd);




        ll_sfz=(LinearLayout)findViewById(R.id.ll_sfz);
        ll_sfz.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Clicks before the first successful load are ignored, since the title checks
                // below read res.
                if (res == null) return;
                // Only the exact title "未绑定" opens ShenfzActivity. "已绑定" and any other title open
                // MeIdcardActivity.
                if(res.getArr().getIdcard_type().getTitle().equals("已绑定")){
                    startActivity(MeIdcardActivity.class);
                }else if(res.getArr().getIdcard_type().getTitle().equals("未绑定")){
                    startActivity(ShenfzActivity.class);

                }else {
                    startActivity(MeIdcardActivity.class);
                }

            }
        });
        ll_face=(LinearLayout)findViewById(R.id.ll_face);
        ll_face.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (res == null) return;
                // This row, like the bank card, QQ and account rows below, needs the ID-card title
                // to be exactly "已绑定". Any other title shows the same toast.
                if(!res.getArr().getIdcard_type().getTitle().equals("已绑定")){
                    ToastUtils.show("请先完成身份证审核");
                }else {
                    startActivity(FaceRecognitionActivity.class);
                }
            }
        });
        ll_yhk=(LinearLayout)findViewById(R.id.ll_yhk);
        ll_yhk.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (res == null) return;
                if(!res.getArr().getIdcard_type().getTitle().equals("已绑定")){
                    ToastUtils.show("请先完成身份证审核");
                }else {
                    startActivity(YinhangkActivity.class);
                }
            }
        });
        ll_qqh=(LinearLayout)findViewById(R.id.ll_qqh);
        ll_qqh.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (res == null) return;
                if(!res.getArr().getIdcard_type().getTitle().equals("已绑定")){
                    ToastUtils.show("请先完成身份证审核");
                }else {
                    startActivity(QqActivity.class);
                }
            }
        });
        ll_zhbd=(LinearLayout)findViewById(R.id.ll_zhbd);
        ll_zhbd.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (res == null) return;
                if(!res.getArr().getIdcard_type().getTitle().equals("已绑定")){
                    ToastUtils.show("请先完成身份证审核");
                }else {
                    startActivity(ZhbdActivity.class);
                }
            }
        });
        lqjl=(Button)findViewById(R.id.lqjl);
        lqjl.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Claims the reward. The reply is parsed into a local LqjlRes that shadows the res
                // field, so the field is only refreshed by the initData call made after a success.
                OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=reward")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())

                        .execute(new DialogCallback(BangdRenwuActivity.this) {

                            @Override
                            public void onSuccess(String body, Call call, Response response) {
                                LogUtil.e("领取奖励---"+response.toString());
                                Gson gson = new Gson();
                                LqjlRes res = gson.fromJson(body, LqjlRes.class);
                                // Both flags must be 1. On success the button turns grey and is
                                // disabled, and the binding status is loaded again.
                                if(res.getIs_login()==1 && res.getStatus()==1){
                                    lqjl.setEnabled(false);
                                    lqjl.setTextColor(Color.parseColor("#ffcbcccf"));
                                    BangdRenwuActivity.this.initData();
                                    // The server's err text is shown in both branches, so it also
                                    // serves as the success message.
                                    ToastUtils.show(res.getErr());
                                }else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

    }

    @Override
    protected void initData() {
        // Loads the binding status, tagged with this activity. A reply with is_login or status
        // other than 1 changes nothing on screen.
        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=binding_index")
                .tag(this)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        LogUtil.e("绑定任务显示页面"+body);
                        Gson gson = new Gson();
                        BdRwRes res = gson.fromJson(body, BdRwRes.class);
                        if(res.getIs_login()==1){
                            if(res.getStatus()==1){
                                // Only a full status is kept for the row click handlers.
                                BangdRenwuActivity.this.res = res;
                                //身份证
                                sfz.setText(res.getArr().getIdcard_type().getTitle());
                                // Each row's text color is the server-sent string parsed by
                                // Color.parseColor, which takes forms such as #RRGGBB or
                                // #AARRGGBB.
                                sfz.setTextColor(Color.parseColor(res.getArr().getIdcard_type().getColor()));
                                if(res.getArr().getIdcard_type().getStatus()==1){
                                    // A disabled row no longer delivers clicks, so a finished step
                                    // can't be opened again. Nothing here re-enables a row, so it
                                    // stays disabled for the life of this activity.
                                    ll_sfz.setEnabled(false);
                                }
                                //脸部识别
                                face.setText(res.getArr().getFace_check_type().getTitle());
                                face.setTextColor(Color.parseColor(res.getArr().getFace_check_type().getColor()));
                                if(res.getArr().getFace_check_type().getStatus()==1){
                                    ll_face.setEnabled(false);
                                }
                                //银行卡
                                yhk.setText(res.getArr().getBank_type().getTitle());
                                yhk.setTextColor(Color.parseColor(res.getArr().getBank_type().getColor()));
                                if(res.getArr().getBank_type().getStatus()==1){
                                    ll_yhk.setEnabled(false);
                                }
                                //QQ
                                qqh.setText(res.getArr().getQq_type().getTitle());
                                qqh.setTextColor(Color.parseColor(res.getArr().getQq_type().getColor()));
                                if(res.getArr().getQq_type().getStatus()==1){
                                    ll_qqh.setEnabled(false);
                                }
                                //绑定支付宝账号
                                zhbd.setText(res.getArr().getAli_account_type().getTitle());
                                // The account row gets a title and color, but unlike the four rows
                                // above its enabled state is never changed.
                                zhbd.setTextColor(Color.parseColor(res.getArr().getAli_account_type().getColor()));
                                // reward_type 0 greys out and disables the claim button, and 1
                                // enables it in purple. Any other value leaves the button as it
                                // already was.
                                if(res.getArr().getReward_type()==0){

                                    lqjl.setEnabled(false);
                                    lqjl.setTextColor(Color.parseColor("#ffcbcccf"));
                                }else if(res.getArr().getReward_type()==1){
                                    lqjl.setEnabled(true);
                                    lqjl.setTextColor(Color.parseColor("#ffa46fc1"));
                                }
                            }

                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example from one of the binding screens opened
        // above, so the rows show the new status.
        initData();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bangd_renwu;
    }
}
