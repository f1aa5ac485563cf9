/*
 * Shows the user's identity-card review result, bank card details and face-check status, all
 * filled from one POST reply that Gson parses into SfzXxRes. initView looks up the views and wires
 * three buttons: resubmit, change bank card and face check. The last two ask for confirmation in a
 * MessageDialog first. initData sends the request and, when the reply passes its login and status
 * check, writes the card, bank and face-check fields and shows or hides the buttons according to
 * the review status text. onRestart calls initData again, so the screen refreshes when the user
 * comes back to it.
 */
package com.sr.pineapple.activitys.Me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.TaskHall.ShenfzActivity;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.SfzXxRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class MeIdcardActivity extends CommonActivity {
    private Button cxsr;
    private TextView go_verify;
    private TextView ghshxx;

    private TextView wtg;
    private TextView name;
    private ImageView zhaop;
    private TextView shzt;
    private TextView xuanze_bank;//开户行
    private TextView xuanze;//开户省市
    private TextView kahao;//卡号
    private TextView khmc;//开户名称
    /**
     * Face-check status text and face-check date, both taken from face_check in the reply.
     */
    private TextView inspection_status,inspection_time;//检测状态



    @Override
    protected void initView() {
        shzt = findViewById(R.id.shzt);
        name = findViewById(R.id.name);
        zhaop = findViewById(R.id.zhaop);
        cxsr = findViewById(R.id.cxsr);
        wtg = findViewById(R.id.wtg);
        // The resubmit button opens ShenfzActivity to enter the card again. initData makes it
        // visible for a failed review and hides it when the region is full; otherwise it keeps its
        // layout visibility.
        cxsr.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityFinish(ShenfzActivity.class);
            }
        });


        //银行信息
        xuanze_bank = findViewById(R.id.xuanze_bank);
        xuanze = findViewById(R.id.xuanze);
        kahao = findViewById(R.id.kahao);
        khmc = findViewById(R.id.khmc);

        //更换银行卡
        ghshxx = findViewById(R.id.ghshxx);
        //更换银行卡
        ghshxx.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming opens ReplaceBankCardActivity. onCancel is empty, so cancelling does
                // nothing beyond what MessageDialog does itself.
                new MessageDialog.Builder(MeIdcardActivity.this)
                        .setTitle("提示")
                        .setMessage("是否修改银行卡信息")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener( new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                Intent intent = new Intent(MeIdcardActivity.this, ReplaceBankCardActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();
            }
        });

        go_verify = findViewById(R.id.go_verify);
        // Whether this button shows at all is decided in initData by face_btn; a tap still asks
        // for confirmation before FaceRecognitionActivity opens.
        go_verify.setOnClickListener(view -> {

            new MessageDialog.Builder( MeIdcardActivity.this)
                    .setTitle("提示")
                    .setMessage("是否确定前往人脸核验?")
                    // 确定按钮文本
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener( new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            startActivity(FaceRecognitionActivity.class);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    }).show();

        });
        inspection_status = (TextView)findViewById(R.id.inspection_status);
        inspection_time = (TextView)findViewById(R.id.inspection_time);
    }

    @Override
    protected void initData() {
        // openid is sent as the fixed value 1 together with openid_type "android" and the value of
        // Authority.key(). Only onSuccess is handled, and its callback writes to views that
        // initView looked up, so initView must have run before the reply arrives.
        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=idcard_bank")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("身份证信息---" + s.toString());
                        Gson gson = new Gson();
                        SfzXxRes res = gson.fromJson(s, SfzXxRes.class);
                        // The views are filled only when is_login and status both equal 1; any
                        // other reply leaves the screen as it was.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {

                            // idcard_info can be null, so the status text, name and photo are set
                            // only when it is present.
                            if (res.getArr().getIdcard_info() != null) {

                                shzt.setText(res.getArr().getIdcard_info().getIs_status_text());
                                name.setText(res.getArr().getIdcard_info().getName());
                                //加载图片
                                ImageLoader.with(MeIdcardActivity.this).load(res.getArr().getIdcard_info().getFornt_img()).into(zhaop);
                            }

                            // statusText is null when there is no card info. In that case neither
                            // status branch below matches, and calling equals on the literal
                            // avoids a NullPointerException.
                            String statusText = res.getArr().getIdcard_info() != null ? res.getArr().getIdcard_info().getIs_status_text() : null;
                            // A failed review shows the reason in red and offers the resubmit
                            // button.
                            if ("审核未通过".equals(statusText)) {

                                wtg.setVisibility(View.VISIBLE);
                                cxsr.setVisibility(View.VISIBLE);
                                // Shows only the newest reason, the last list entry: with 3
                                // messages, lastIndex is 2. failed_msg must hold at least one entry
                                // here, or get(-1) throws.
                                int lastIndex=res.getArr().getFailed_msg().size() - 1;
                                wtg.setText("审核未通过原因: " + res.getArr().getFailed_msg().get(lastIndex).getMsg());
                                wtg.setTextColor(Color.parseColor("#ffe51c23"));
                            } else if ("该地区注册人数已满".equals(statusText)) {

                                wtg.setVisibility( View.VISIBLE );
                                cxsr.setVisibility( View.GONE);
                                int lastIndex=res.getArr().getFailed_msg().size() - 1;
                                wtg.setText("审核未通过原因: " + res.getArr().getFailed_msg().get(lastIndex).getMsg());
                                wtg.setTextColor(Color.parseColor("#ffe51c23"));
                            }

                            if (res.getArr().getBank_info() != null) {

                                xuanze_bank.setText(res.getArr().getBank_info().getBank_name());
                                // Province and city are joined with no separator, for example "广东"
                                // + "深圳" gives "广东深圳".
                                xuanze.setText(res.getArr().getBank_info().getProvince() + res.getArr().getBank_info().getCity());
                                kahao.setText(res.getArr().getBank_info().getCard());//卡号
                                khmc.setText(res.getArr().getBank_info().getBank_branch_name());//开户名称
                            }

                            // The change-card button is hidden when idcard_type is 0 or the region
                            // is full, and shown in every other case.
                            if (res.getArr().getIdcard_type() == 0 || "该地区注册人数已满".equals(statusText)) {
                                ghshxx.setVisibility(View.GONE);
                            } else {

                                ghshxx.setVisibility(View.VISIBLE);
                            }
                            // Unlike idcard_info and bank_info, face_check is not null-checked, so
                            // the reply must include it whenever both flags are 1. A face_btn of 1
                            // shows the button; any other value hides it.
                            if (res.getArr().getFace_check().getFace_btn() == 1) {

                                go_verify.setVisibility(View.VISIBLE);
                            } else {
                                go_verify.setVisibility(View.GONE);
                            }
                            inspection_status.setText(res.getArr().getFace_check().getFace_check_text());//人脸核验状态
                            inspection_time.setText(res.getArr().getFace_check().getFace_check_date());//人脸核验时间

                        }
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetching again here lets a changed bank card or a new face-check result appear after the
        // user returns from those screens.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_idcard;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }
}
