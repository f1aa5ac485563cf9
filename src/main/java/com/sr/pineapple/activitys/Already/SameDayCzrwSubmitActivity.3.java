package com.sr.pineapple.activitys.Already;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.SameDayCzrwRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LUtil;

import okhttp3.Call;
import okhttp3.Response;

// Reads the intent extras, requests the task details from the server, and fills the
// views with the returned values, including images, attachments and visibility and
// colour rules.
public class SameDayCzrwSubmitActivity extends CommonActivity {

    private LinearLayout ll_img;
    private SameDayCzrwRes res;

    private TextView rwbh;
    private TextView dpmc,spmc;
    private ImageView spimg;
    private TextView zsjg,cjjg,js;
    private ImageView beizhu_img,beizhu_img1,beizhu_img2,beizhu_img3,beizhu_img4,beizhu_img5;
    private TextView rwlx;
    private TextView pjyq,gzcm_tv,ly_tv,pjyq_tv,gzcm,bottomgzcm;
    private TextView ly;
    private TextView ssgjz,gmsl,pxfs;
    private TextView yhje;
    private TextView sflt,sfmj,yhq;
    private TextView youhuiquan;
    private TextView pxwz,szd,jgqj,ewxq;
    private TextView wtda,wwm;
    private TextView tv1,tv2,tv3,tv4,yhq_yz;
    private TextView ydf;
    private WrapContentListView listView;
    private LinearLayout ll_er,ll_jd_img,ll_jd_wenzi,ll_chat;
    private LinearLayout ll_fjsp1_toubu,ll_fjsp1_weibu,ll_fjsp2,ll_yz_dy,ll_fj_dy1,ll_fj_dy2,ll_qrgg;
    private TextView fj_wtda,fj2_wtda;
    private String status;
    private String id;
    private String tasktype;
    private LinearLayout ll_youhuiquan;

    /**
     * Screen data comes only from this single request. All views are filled inside the success
     * callback, so they stay at layout defaults until the response arrives.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The id extra is sent unchanged as the "id" request parameter.
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        // tasktype is joined straight into the controller name after "TaskOrder". A missing extra
        // makes the path contain "TaskOrdernull".
        tasktype = intent.getStringExtra("tasktype");
        tasktype = intent.getStringExtra("tasktype");
        ((PostRequest) OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1").
                params("openid", 1, new boolean[0]).params("openid_type", "android", new boolean[0]).
                params("key", Authority.key(), new boolean[0]).params("id", id, new boolean[0])).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("当日标签单---操作任务---" + response.toString());
                Gson gson = new Gson();
                // Gson returns null for an empty body, and the next line would then throw.
                res = gson.fromJson(s, SameDayCzrwRes.class);
                // Views are filled only when is_login and status are both 0. Any other pair leaves
                // the screen unfilled and shows no message.
                if (res.getIs_login() == 0) {
                    if (res.getStatus() == 0) {
                        rwbh.setText(res.getArr().getInfo().getOrder_sn());
                        dpmc.setText(res.getArr().getInfo().getStore_name2());
                        spmc.setText(res.getArr().getInfo().getShop_title2());
                        zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                        cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                        js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                        ImageLoader.with(SameDayCzrwSubmitActivity.this).load(
                                res.getArr().getInfo().getShop_cover()
                        ).into(spimg);
                        // Only the first two attached items get an answer line. With one item,
                        // fj2_wtda keeps its layout text. With three or more, neither line is
                        // written, though the list below still shows every item.
                        if (res.getArr().getInfo().getTask_append().size() != 0) {
                            if (res.getArr().getInfo().getTask_append().size() == 1) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                            } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                            }
                        }
                        // The list shows every attached item. Its title number is the row position
                        // plus one, so the first row reads "附加商品1".
                        listView.setAdapter(new CommonAdapter<SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                            @Override
                            public void convert(ViewHolder holder, final SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                ImageView view = (ImageView) holder.getView(R.id.fj_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(item.getImg()).into(view);
                                // The listener captures this row's item, so each copy button
                                // copies its own keywords, not those of the last bound row.
                                holder.getView(R.id.copy_guanjianci).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        // 将文本内容放到系统剪贴板里。
                                        cm.setPrimaryClip(ClipData.newPlainText("Label", item.getKeywords()));
                                        ToastUtils.show("复制成功");
                                    }
                                });

                            }
                        });
                        // Only up to six remark images are supported, one per beizhu_img view. A
                        // list longer than six matches no branch, so no image is loaded and all
                        // six views keep their layout visibility.
                        if (res.getArr().getInfo().getRemark_img().size() != 0) {
                            if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                // Slots beyond the image count are set to GONE so that they take
                                // no space. Loaded slots keep their layout visibility.
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                beizhu_img1.setVisibility(View.GONE);
                                beizhu_img2.setVisibility(View.GONE);
                                beizhu_img3.setVisibility(View.GONE);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                beizhu_img2.setVisibility(View.GONE);
                                beizhu_img3.setVisibility(View.GONE);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                beizhu_img3.setVisibility(View.GONE);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                beizhu_img4.setVisibility(View.GONE);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                beizhu_img5.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 6) {
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                ImageLoader.with(SameDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(5)).into(beizhu_img5);
                            }
                        } else {
                            beizhu_img.setVisibility(View.GONE);
                            beizhu_img1.setVisibility(View.GONE);
                            beizhu_img2.setVisibility(View.GONE);
                            beizhu_img3.setVisibility(View.GONE);
                            beizhu_img4.setVisibility(View.GONE);
                            beizhu_img5.setVisibility(View.GONE);
                        }//图片设置完毕
                        rwlx.setText(res.getArr().getInfo().getTask_type_text());
                        // Only this exact text keeps the normal grey. Any other appraise type is
                        // drawn red and bold so that special review requirements stand out.
                        if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                            pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                            pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                        } else {
                            pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                            pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                            // Bold is only ever set, never cleared. The grey branches rely on the
                            // views starting in a normal typeface.
                            pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        pjyq.setText(res.getArr().getInfo().getAppraise_type());
                        // An empty size_remark hides ll_qrgg. A non-empty one does not set it
                        // visible, so that relies on the layout default. The remark must not be
                        // null.
                        if (res.getArr().getInfo().getSize_remark().isEmpty()) {
                            ll_qrgg.setVisibility(View.GONE);
                            gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                            gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                        } else {
                            gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                            gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                            gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        // A non-empty order remark is drawn red and bold, and an empty one grey.
                        if (res.getArr().getInfo().getOrder_remark().isEmpty()) {
                            ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                            ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                        } else {
                            ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                            ly.setTextColor(Color.parseColor("#ffe51c23"));
                            ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        gzcm.setText(res.getArr().getInfo().getSize_remark());
                        bottomgzcm.setText(res.getArr().getInfo().getSize_remark());
                        ly.setText(res.getArr().getInfo().getOrder_remark());
                        ssgjz.setText(res.getArr().getInfo().getKeywords());
                        gmsl.setText(res.getArr().getInfo().getBuy_num());
                        pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                        yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                        // The advance amount is shown only as a reference. The user is told to
                        // enter the amount actually paid.
                        ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");
                        // Only the exact string "0" means no. Any other value, including an
                        // unexpected one, shows "是". A null value throws here.
                        if (res.getArr().getInfo().getIs_chat().equals("0")) {
                            sflt.setText("否");
                        } else {
                            sflt.setText("是");
                        }
                        if (res.getArr().getInfo().getIs_money_off().equals("0")) {
                            sfmj.setText("否");
                        } else {
                            sfmj.setText("是");
                        }
                        // The coupon row and the coupon amount text are shown or hidden together.
                        if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                            yhq.setText("否");
                            ll_youhuiquan.setVisibility(View.GONE);
                            yhje.setVisibility(View.GONE);
                        } else {
                            yhq.setText("是");
                            ll_youhuiquan.setVisibility(View.VISIBLE);
                            yhje.setVisibility(View.VISIBLE);
                            // A coupon_type other than "1", "2" or "3" leaves youhuiquan and
                            // yhq_yz with their layout text.
                            if (res.getArr().getInfo().getCoupon_type().equals("1")) {

                                youhuiquan.setText("领取方式：店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                yhq_yz.setText("我下单前已领取");
                            } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                                youhuiquan.setText("领取方式：咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                yhq_yz.setText("我下单前已领取");
                            } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                                // The coupon URL is appended right after "元" with no separator, so
                                // the whole link appears in the same text view.
                                youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                yhq_yz.setText("复制链接");
                            }
                        }
                        pxwz.setText(res.getArr().getInfo().getReceive_num());
                        szd.setText(res.getArr().getInfo().getShop_address());
                        jgqj.setText(res.getArr().getInfo().getShop_price_section());
                        ewxq.setText(res.getArr().getInfo().getRemark());
                        wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                        wwm.setText(res.getArr().getInfo().getStore_ali_name2());
                        // The nested body_content and content objects must be present, or these
                        // calls throw.
                        tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                        String cont2left = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                        String username = res.getArr().getInfo().getAccount();
                        // The length is taken from the account name, not the placeholder. After
                        // replace, the name's length is what occupies the text, so this is the
                        // span length.
                        int usernamelen = username.length();
                        String cont2 = cont2left.replace("#buyerid#", username);
                        SpannableStringBuilder style = new SpannableStringBuilder(cont2);
                        // The highlight always starts at character 6 and spans as many characters
                        // as the account name, so content_2 must put "#buyerid#" at index 6. For
                        // example, with account "abc", characters 6 to 8 turn red. If 6 plus the
                        // name length runs past the end of the replaced text, setSpan throws.
                        // SPAN_EXCLUSIVE_INCLUSIVE makes text later inserted right after the name
                        // red as well.
                        style.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + usernamelen, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv2.setText(style);
                        tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                        tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());
                        // A remain_limit_type of "1" switches to the image layouts and "2" to the
                        // text layouts. Any other value matches neither branch, so every layout
                        // here keeps its default visibility.
                        if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {//图片
                            ll_img.setVisibility(View.VISIBLE);//开启图片布局
                            ll_yz_dy.setVisibility(View.GONE);//关闭文字布局
                            // In image mode only ll_fj_dy1 is hidden. ll_fj_dy2 is left as the
                            // layout sets it.
                            ll_fj_dy1.setVisibility(View.GONE);
                            ll_jd_img.setVisibility(View.VISIBLE);
                            ll_jd_wenzi.setVisibility(View.GONE);
                            ll_er.setVisibility(View.GONE);
                            // With no attached items, the first item's head and tail rows become
                            // INVISIBLE, keeping their space, while the second row is GONE. More
                            // than two attached items matches no branch.
                            if (res.getArr().getInfo().getTask_append().size() == 0) {
                                ll_fjsp1_toubu.setVisibility(View.INVISIBLE);
                                ll_fjsp1_weibu.setVisibility(View.INVISIBLE);
                                ll_fjsp2.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                ll_fjsp2.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                ll_fjsp2.setVisibility(View.VISIBLE);
                            }
                        } else if (res.getArr().getInfo().getRemain_limit_type().equals("2")) {
                            ll_img.setVisibility(View.GONE);//关闭图片布局
                            ll_yz_dy.setVisibility(View.VISIBLE);//开启文字布局
                            ll_jd_img.setVisibility(View.GONE);
                            ll_jd_wenzi.setVisibility(View.VISIBLE);
                            ll_er.setVisibility(View.VISIBLE);
                            if (res.getArr().getInfo().getTask_append().size() == 0) {
                                ll_fj_dy1.setVisibility(View.GONE);
                                ll_fj_dy2.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                ll_fj_dy1.setVisibility(View.VISIBLE);
                                ll_fj_dy2.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                ll_fj_dy1.setVisibility(View.VISIBLE);
                                ll_fj_dy2.setVisibility(View.VISIBLE);
                            }
                        }
                        // Unlike the yes/no label above, only "1" shows the chat block. Values
                        // other than "0" and "1" show "是" but leave ll_chat at its layout default.
                        if (res.getArr().getInfo().getIs_chat().equals("0")) {
                            ll_chat.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                            ll_chat.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // Any request failure closes the screen instead of showing partly filled views.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                SameDayCzrwSubmitActivity.this.finish();
            }
        });
    }

}
