package com.sr.pineapple.activitys.Already;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.InputDialog;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.BqdRwxqRes;
import com.sr.pineapple.bean.renwu.CfkRes;
import com.sr.pineapple.bean.renwu.XgtbhRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shows the detail of one accepted task order. The order is loaded from the info endpoint chosen
 * by the tasktype extra and the id extra. The screen offers editing the order number, confirming
 * receipt, resubmitting, appealing, cancelling, reminding for a refund and chatting with the
 * merchant.
 */
public class SameDayQrActivity extends CommonActivity{
    private WrapContentListView listView;
    private ImageView fk_img_wenzi;
    private TextView haop,fkzt;
    private LinearLayout lxdj;
    private ImageView llzj1,scj1,gouwuche1,llzj2,scj2,gouwuche2,hb1,hb2,ll1,ll2,ll3,ll4;
    private TextView xg,tbddbh,pthp,tbddbh_wenzi,tjsj,tjsj_wenzi,jpxx,ptdd;
    private LinearLayout ll_wenzi;
    private LinearLayout ll_img;
    private TextView gjclj,sp1lj,sp2lj,dnsp1lj,dnsp2lj,mbda,kf;
    private ImageView fk_img,czrw,qxrw,ssrw;
    private TextView cfk,djs,wctime,rwyj,zt,sjid,zf,gm,yq,jstime,rwbh,xdmh,zfje,jszt,fkfs,fkzh,fkje,shzt,tjtime,rwzt;
    private TextView sjzt,qrtime,xg_wenzi,copy;
    private ImageView img,sp_img1,sp_img2;
    private BqdRwxqRes res;
    private CountDownTimer timer;
    private String id,tasktype;

    /**
     * Formats a remaining time in milliseconds as hours:minutes:seconds, with no zero padding.
     * Whole days are split off first and added back as hours. For example, 3723000 ms gives
     * "1:2:3", and 90061000 ms (1 day, 1 h, 1 min, 1 s) gives "25:1:1".
     */
    public String formatTime(long ms) {
        long integerDay = ms / (24 * 60 * 60 * 1000);
        long afterDay = ms - (integerDay * (24 * 60 * 60 * 1000));

        long integerHour = afterDay / (60 * 60 * 1000);
        long afterHour = afterDay - (integerHour * (60 * 60 * 1000));

        long integerMinute = afterHour / (60 * 1000);
        long afterMinute = afterHour - (integerMinute * (60 * 1000));

        long integerSecond = afterMinute / (1000);
        return (integerDay * 24 + integerHour) + ":" + integerMinute + ":" + integerSecond;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_same_day_qr;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the detail when the user comes back from a screen started here (chat, review,
        // appeal, cancel). This way the status, buttons and timer reflect any change made there.
        initData();
    }

    @Override
    protected void initView() {
        fkzt=findViewById(R.id.fkzt);
        jpxx=findViewById(R.id.jpxx);
        llzj1=findViewById(R.id.llzj1);
        scj1=findViewById(R.id.scj1);
        gouwuche1=findViewById(R.id.gouwuche1);
        tbddbh=findViewById(R.id.tbddbh);
        tbddbh_wenzi=findViewById(R.id.tbddbh_wenzi);
        tjsj=findViewById(R.id.tjsj);
        tjsj_wenzi=findViewById(R.id.tjsj_wenzi);
        llzj2=findViewById(R.id.llzj2);
        scj2=findViewById(R.id.scj2);
        gouwuche2=findViewById(R.id.gouwuche2);
        fk_img_wenzi=findViewById(R.id.fk_img_wenzi);
        ptdd=findViewById(R.id.ptdd);
        hb1=findViewById(R.id.hb1);
        hb2=findViewById(R.id.hb2);
        ll1=findViewById(R.id.ll1);
        ll2=findViewById(R.id.ll2);
        ll3=findViewById(R.id.ll3);
        ll4=findViewById(R.id.ll4);
        listView=findViewById(R.id.listView);
        lxdj=findViewById(R.id.lxdj);
        lxdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                // Opens the chat between this user and the task's merchant.
                Intent intent = new Intent(SameDayQrActivity.this, ChatActivity.class);
                // Reads from res, which is only set once the first detail has loaded; until then
                // the tap is ignored. The same holds for every handler here that uses res.
                intent.putExtra("user_id",res.getArr().getInfo().getUser_id());
                intent.putExtra("to_id",res.getArr().getInfo().getMerchant_id());
                startActivity(intent);
            }
        });
        xg=findViewById(R.id.xg);
        xg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(SameDayQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("" )
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                // openid, openid_type and order_type are fixed values that every
                                // request on this screen sends, together with the key from
                                // Authority.
                                PostRequest request= OkGo.post(Authority.URL+"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid",1)
                                        .params("openid_type","android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content);
                                // The order number typed in the dialog is sent as store_sn for
                                // this task id. On success the detail is reloaded so the new
                                // number appears.
                                request.params("id",id).execute(new DialogCallback(SameDayQrActivity.this){

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----"+response.toString());
                                        XgtbhRes res=new Gson().fromJson(body,XgtbhRes.class);
                                        if (res.getIs_login()==1&&res.getStatus()==1){
                                            ToastUtils.show(res.getErr());
                                            initData();
                                        }else {
                                            ToastUtils.show(res.getErr());
                                        }
                                    }
                                });
                            }
                            @Override
                            public void onCancel(Dialog dialog) {}
                        })
                        .show();            }
        });
        xg_wenzi=findViewById(R.id.xg_wenzi);
        xg_wenzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new InputDialog.Builder(SameDayQrActivity.this)
                        .setTitle("修改订单号")
                        .setContent("" )
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new InputDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog, String content) {
                                PostRequest request= OkGo.post(Authority.URL+"m=User&c=TaskOrder&a=SaveAlipaySn")
                                        .params("openid",1)
                                        .params("openid_type","android")
                                        .params("key", Authority.key())
                                        .params("order_type", 1)
                                        .params("store_sn", content);
                                // Same request as the xg button. The two buttons belong to the
                                // image and text variants of the layout.
                                request.params("id",id).execute(new DialogCallback(SameDayQrActivity.this){

                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("修改淘宝订单号----"+response.toString());
                                        XgtbhRes res=new Gson().fromJson(body,XgtbhRes.class);
                                        if (res.getIs_login()==1&&res.getStatus()==1){
                                            ToastUtils.show(res.getErr());
                                            initData();
                                        }else {
                                            ToastUtils.show(res.getErr());
                                        }
                                    }
                                });
                            }
                            @Override
                            public void onCancel(Dialog dialog) {}
                        })
                        .show();            }
        });
        haop=findViewById(R.id.haop);
        haop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
              new MessageDialog.Builder(SameDayQrActivity.this)
                      .setTitle("您确定该订单的快递已签收吗？")
                      .setMessage("务必确认物流信息已显示签收，且距离付款时间至少3天")
                      .setConfirm("已签收")
                      .setCancel("未签收")
            .setListener(new MessageDialog.OnListener() {
                @Override
                public void onConfirm(Dialog dialog) {
                    // The review screen receives the detail's id and the same tasktype, so it can
                    // address the same task family.
                    Intent intent=new Intent(SameDayQrActivity.this,Pj1Activity.class);
                    intent.putExtra("id",res.getArr().getInfo().getId());
                    intent.putExtra("tasktype",tasktype);
                    startActivity(intent);
                }

                @Override
                public void onCancel(Dialog dialog) {

                }
            }).show();
            }
        });
        ll_img=findViewById(R.id.ll_img);
        ll_wenzi=findViewById(R.id.ll_wenzi);
        gjclj=findViewById(R.id.gjclj);
        sp1lj=findViewById(R.id.sp1lj);
        sp2lj=findViewById(R.id.sp2lj);
        dnsp1lj=findViewById(R.id.dnsp1lj);
        dnsp2lj=findViewById(R.id.dnsp2lj);
        mbda=findViewById(R.id.mbda);
        kf=findViewById(R.id.kf);
        fk_img=findViewById(R.id.fk_img);
        zt=findViewById(R.id.zt);
        djs=findViewById(R.id.djs);
        sjid=findViewById(R.id.sjid);
        img=findViewById(R.id.img);
        zf=findViewById(R.id.zf);
        gm=findViewById(R.id.gm);
        yq=findViewById(R.id.yq);
        jstime=findViewById(R.id.jstime);
        rwbh=findViewById(R.id.rwbh);
        xdmh=findViewById(R.id.xdmh);
        zfje=findViewById(R.id.zfje);
        jszt=findViewById(R.id.jszt);
        copy=findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                //得到剪贴板管理器
                ClipboardManager clipboardManager = (ClipboardManager)SameDayQrActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                //设置内容到剪贴板
                 clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        sp_img1=findViewById(R.id.sp_img1);
        sp_img2=findViewById(R.id.sp_img2);
        sjzt=findViewById(R.id.sjzt);
        qrtime=findViewById(R.id.qrtime);
        fkfs=findViewById(R.id.fkfs);
        fkzh=findViewById(R.id.fkzh);
        fkje=findViewById(R.id.fkje);
        shzt=findViewById(R.id.shzt);
        tjtime=findViewById(R.id.tjtime);
        pthp=findViewById(R.id.pthp);
        rwzt=findViewById(R.id.rwzt);
        wctime=findViewById(R.id.wctime);
        rwyj=findViewById(R.id.rwyj);
        czrw=findViewById(R.id.czrw);
        czrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent=new Intent(SameDayQrActivity.this,CzrwActivity.class);
                intent.putExtra("id", res.getArr().getInfo().getId());
                intent.putExtra("status", res.getArr().getInfo().getIs_status());
                intent.putExtra("tasktype",tasktype);
                startActivity(intent);
                // This screen is finished rather than left on the stack. It therefore does not get
                // the onRestart refresh that the other actions rely on.
                SameDayQrActivity.this.finish();
            }
        });
        ssrw=findViewById(R.id.ssrw);
        ssrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent=new Intent(SameDayQrActivity.this,SsrwActivity.class);
                intent.putExtra("id",res.getArr().getInfo().getId());
                startActivity(intent);
            }
        });
        qxrw=findViewById(R.id.qxrw);
        qxrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SameDayQrActivity.this,QxrwActivity.class);
                // Sends the id from the launching intent, while the appeal and review screens get
                // the id from the loaded detail.
                intent.putExtra("id",id);
                startActivity(intent);
            }
        });
        cfk=findViewById(R.id.cfk);
        cfk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             PostRequest request= OkGo.post(Authority.URL+"m=User&c=TaskOrder&a=PromptReturnChat")
                     .params("openid",1)
                     .params("openid_type","android")
                     .params("key", Authority.key())
                     .params("order_type", 1);
             // After a successful reminder the detail is reloaded, which re-evaluates the prompt
             // flags and so the state of this button.
             request.params("id",id).execute(new DialogCallback(SameDayQrActivity.this) {
                 @Override
                 public void onSuccess(String body, Call call, Response response) {
                     LogUtil.e("催返款---"+response.toString());
                     CfkRes res=new Gson().fromJson(body,CfkRes.class);
                     if (res.getIs_login()==1&&res.getStatus()==1){
                         ToastUtils.show(res.getErr());
                         initData();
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
        Intent intent=getIntent();
        id=intent.getStringExtra("id");
        tasktype=intent.getStringExtra("tasktype");
        // tasktype is appended directly to the controller name, so the extra must match a server
        // controller suffix. id and tasktype are read from the launching intent on every call.
        PostRequest basic= OkGo.post(Authority.URL+"m=User&c=TaskOrder"+tasktype+"&a=info")
                .params("openid",1)
                .params("openid_type","android")
                .params("key", Authority.key())
                .params("order_type", 1);
        basic.params("id",id)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                LogUtil.e("任务详情---"+response.toString());
              Gson gson=new Gson();
              final BqdRwxqRes res=gson.fromJson(body,BqdRwxqRes.class);
                // This endpoint treats a response as usable only when is_login and status are both
                // 0. The save and reminder calls in initView expect 1 for both. Any other pair
                // only shows the err text.
                if (res.getIs_login()==0&&res.getStatus()==0){
                  SameDayQrActivity.this.res = res;
                  zt.setText("任务状态:"+res.getArr().getInfo().getStatus_str());
                  // Only hides the countdown view. The timer below is still created and keeps
                  // updating its text.
                  if (res.getArr().getInfo().getOrder_pay_type_text().equals("已完成")){
                      djs.setVisibility(View.GONE);
                  }
                  //回调计时：第一个参数表示总时间，第二个参数表示间隔时间。
         if (timer != null) timer.cancel();
         timer = new CountDownTimer(res.getArr().getInfo().getExpire_time()*1000, 1000) {
                              @Override
                              public void onTick(long millisUntilFinished) {
                                  djs.setText("提交倒计时: " + formatTime(millisUntilFinished));
                              }
                              @Override
                              public void onFinish() {
                                  djs.setText("提交倒计时 :00:00");
                              }
                          };

                          //调用start()方法开始倒计时。
                        timer.start();
                  //付款状态
                  fkzt.setText(res.getArr().getInfo().getOrder_pay_type_text());
                  // Only the first payment image is used, and it is loaded into both the image and
                  // text variants. An empty list leaves both views as they were.
                  if (!res.getArr().getInfo().getPay_img().isEmpty()){
                      ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img);
                      ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getPay_img().get(0)).into(fk_img_wenzi);
                  }
                  //货比三家
                  ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getShop_img_1()).into(hb1);
                  ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getShop_img_2()).into(hb2);
                  //商家商品
                  ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getStore_goods_img1()).into(ll1);
                  ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getStore_goods_img2()).into(ll2);
                  ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getCompare_img_1()).into(ll3);
                  ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getCompare_img_2()).into(ll4);
                  //附加商品
                    listView.setAdapter(new CommonAdapter<BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(),R.layout.item_duosp_fjsp) {
                        @Override
                        public void convert(ViewHolder holder, BqdRwxqRes.ArrBean.InfoBean.TaskAppendBean item) {
                            holder.setText(R.id.guanjianci,"店内搜索关键词: "+item.getKeywords());
                            holder.setText(R.id.fj_zf,"需支付"+item.getPrice()+"元");
                            holder.setText(R.id.fj_gm,"需购买"+item.getNum()+"件");
                            // getPosition is zero-based, so the first extra item is labelled 1.
                            holder.setText(R.id.fjsp_mc,"附加商品"+((holder.getPosition())+1));
                            ImageView img=(ImageView) holder.getView(R.id.fj_img);
                            ImageLoader.with(SameDayQrActivity.this).load(item.getImg()).into(img);
                            ((TextView)holder.getView(R.id.copy_guanjianci)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //得到剪贴板管理器
                                    ClipboardManager clipboardManager = (ClipboardManager)SameDayQrActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                                    //设置内容到剪贴板
                                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", item.getKeywords()));
                                    ToastUtils.show("复制成功");
                                }
                            });
                        }
                    });
                  ptdd.setText(res.getArr().getInfo().getOrder_type_text());
                //商家ID
                  sjid.setText("商家ID ："+res.getArr().getInfo().getMerchant_id());
                  ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getShop_cover()).into(img);
                  zf.setText("需支付"+res.getArr().getInfo().getMake_price()+" 元");
                  gm.setText("需购买"+res.getArr().getInfo().getEach_order_num()+" 件");
                  yq.setText("商家要求:"+res.getArr().getInfo().getRemark());
                  jstime.setText("接手时间："+res.getArr().getInfo().getCreate_time());
                  rwbh.setText("任务编号："+res.getArr().getInfo().getOrder_sn());
                  xdmh.setText("下单买号："+res.getArr().getInfo().getAlipay_account());
                  zfje.setText("支付金额："+res.getArr().getInfo().getUser_pay_number());
                  jszt.setText(res.getArr().getInfo().getTake_over());
                  tbddbh.setText(res.getArr().getInfo().getTaobao_sn());
                  tbddbh_wenzi.setText(res.getArr().getInfo().getTaobao_sn());
                  tjsj.setText(res.getArr().getInfo().getPay_time());
                  tjsj_wenzi.setText(res.getArr().getInfo().getPay_time());
                  //商家收货情况
                  sjzt.setText(res.getArr().getInfo().getStore_ok_type_text());
                  qrtime.setText("确认时间:"+res.getArr().getInfo().getRefund_time());
                  //返款信息
                  if (res.getArr().getInfo().getRefund_type().equals("平台返款")){
                      fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_type());
                      if (!res.getArr().getInfo().getRefund_time().isEmpty()){
                          fkzh.setText("返款账号:青松本金账户");
                      }else {
                          fkzh.setText("返款账号:");
                      }
                  }else {
                      fkfs.setText("返款方式:"+res.getArr().getInfo().getRefund_bank());
                      if (!res.getArr().getInfo().getRefund_time().isEmpty()) {
                          fkzh.setText("返款账号:" + res.getArr().getInfo().getRefund_card());
                      }else {
                          fkzh.setText("返款账号:");
                      }
                  }
                  fkje.setText("返款金额:"+res.getArr().getInfo().getRefund_number());
                  //商家评价信息
                  shzt.setText(res.getArr().getInfo().getAppraise_type_text());
                  tjtime.setText("提交时间:"+res.getArr().getInfo().getAppraise_time());
                  // "0" and "1" both mean the ordinary review task, "2" the text review and "3"
                  // the image-and-text review. Any other value leaves pthp with its previous text.
                  if (res.getArr().getInfo().getAppraise_type_status().equals("1")||res.getArr().getInfo().getAppraise_type_status().equals("0")){
                      pthp.setText("普通好评任务:确认收货后给予五星好评，默认不需要评价，如商家有备注需按照商家要求评价");
                  }else if (res.getArr().getInfo().getAppraise_type_status().equals("2")){
                      pthp.setText("文字好评任务:确认收货后，给予五星好评，使用商家提供的指定文字好评进行评价");
                  }else if (res.getArr().getInfo().getAppraise_type_status().equals("3")){
                      pthp.setText("指定图文好评任务:确认收货后，给予五星好评，使用商家提供的图文进行评价");
                  }
                  //任务详情
                  rwzt.setText(res.getArr().getInfo().getOrder_ok_type_text());
                  wctime.setText("完成时间:"+res.getArr().getInfo().getCommission_time());
                  rwyj.setText("任务佣金:"+res.getArr().getInfo().getUser_brokerage()+"元");
                  if (res.getArr().getInfo().getCommission_time() != null) {
                      haop.setText("已收货");
                      haop.setEnabled(false);
                  } else {
                      haop.setText("确认收货");
                      haop.setEnabled(true);
                  }
                  if (res.getArr().getInfo().getIs_status().equals("6")){
                      haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                      haop.setBackgroundResource(R.drawable.text_bk);
                  }else {
                   haop.setEnabled(TextUtils.isEmpty(res.getArr().getInfo().getCommission_time()));
                   haop.setBackgroundResource(R.drawable.text_bk);
                  }
                  //关键词及要求
                  gjclj.setText(res.getArr().getInfo().getKeywords());
                  sp1lj.setText(res.getArr().getInfo().getCompare_goods_1());
                  sp2lj.setText(res.getArr().getInfo().getCompare_goods_2());
                  dnsp1lj.setText(res.getArr().getInfo().getShop_goods_1());
                  dnsp2lj.setText(res.getArr().getInfo().getShop_goods_2());
                  mbda.setText(res.getArr().getInfo().getStore_answer());
                  kf.setText(res.getArr().getInfo().getChat_name());
                  // Resubmitting is allowed only when is_status is "1". Otherwise the button is
                  // disabled and greyed by a zero-saturation filter.
                  if (res.getArr().getInfo().getIs_status().equals("1")){
                      czrw.setEnabled(true);
                      czrw.clearColorFilter();
                  }else {
                      czrw.setEnabled(false);
                      //创建一个颜色矩阵
                      ColorMatrix saturationMatrix=new ColorMatrix();
                      //将饱和属性设置为0
                      saturationMatrix.setSaturation(0);
                      // 创建一个颜色过滤器
                      ColorMatrixColorFilter colorFilter=new ColorMatrixColorFilter(saturationMatrix);
                      // 设置加滤镜
                      czrw.setColorFilter(colorFilter);
                  }
                  //申诉任务
                  if (res.getArr().getInfo().getIs_allege().equals("0")){
                      ssrw.setEnabled(true);
                      ssrw.clearColorFilter();
                  }else {
                      ssrw.setEnabled(false);
                      //创建一个颜色矩阵
                      ColorMatrix saturationMatrix=new ColorMatrix();
                      //将饱和属性设置为0
                      saturationMatrix.setSaturation(0);
                      // 创建一个颜色过滤器
                      ColorMatrixColorFilter colorFilter=new ColorMatrixColorFilter(saturationMatrix);
                      // 设置加滤镜
                      ssrw.setColorFilter(colorFilter);
                  }
                  //催返款
                  if ((res.getArr().getInfo().getPrompt_return_type().equals("0")&&res.getArr().getInfo().getPrompt_return_type2().equals("0"))){
              cfk.setBackgroundResource(R.drawable.text_bk);
              cfk.setEnabled(true);
                  }else {
                  cfk.setEnabled(false);
                  cfk.setBackgroundResource(R.drawable.text_bk_nor);
                  }
                  // "1" shows the image section and "2" the text section. Other values leave both
                  // visibilities as they were.
                  if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                      ll_img.setVisibility(View.VISIBLE);
                      ll_wenzi.setVisibility(View.GONE);
                  }else if(res.getArr().getInfo().getRemain_limit_type().equals("2")){
                      ll_img.setVisibility(View.GONE);
                      ll_wenzi.setVisibility(View.VISIBLE);
                  }
                  jpxx.setText(res.getArr().getInfo().getTask_tag_text());
                  // Each tag image is loaded only when its URL is non-empty, so an empty field
                  // keeps whatever the view already shows.
                  if (!res.getArr().getInfo().getTag_footprint1().isEmpty()){
                   ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getTag_footprint1()).into(llzj1);
                  }
                  if (!res.getArr().getInfo().getTag_collect1().isEmpty()){
                      ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getTag_collect1()).into(scj1);
                  }
                  if (!res.getArr().getInfo().getTag_car1().isEmpty()){
                      ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getTag_car1()).into(gouwuche1);
                  }
                  if (!res.getArr().getInfo().getTag_footprint2().isEmpty()){
                      ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getTag_footprint2()).into(llzj2);
                  }
                  if (!res.getArr().getInfo().getTag_collect2().isEmpty()){
                      ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getTag_collect2()).into(scj2);
                  }
                  if (!res.getArr().getInfo().getTag_car2().isEmpty()){
                      ImageLoader.with(SameDayQrActivity.this).load(res.getArr().getInfo().getTag_car2()).into(gouwuche2);
                  }
              }else {
                  ToastUtils.show(res.getErr());
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
