package com.sr.pineapple.activitys.Already;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Task-order detail screen: loads the order information from the server
 * and fills the views with its values.
 */
public class Czrw1Activity extends CommonActivity {
    private LinearLayout zfbjt;
    private EditText electronic_documents;
    private TextView ask, is_focus, attention_goods, recommen, rwbh, dpmc, spmc, zsjg, cjjg, js, fj_wtda, fj2_wtda, rwlx, pjyq, pjyq_tv, gzcm, bottomgzcm,
            gzcm_tv, ly, ly_tv, ssgjz, gmsl, pxfs,
            ydf, sflt, sfmj, yhq, youhuiquan,
            pxwz, szd, jgqj, ewxq, wtda, wwm, yhq_yz,
            yhje;
    private ImageView spimg, rw_img, rw_img1, rw_img2, rw_img3, rw_img4;
    private CzrwRes res;
    private LinearLayout ll_er, ll_fj_dy1, ll_fj_dy2, ll_wdj, ll_yz_dy, ll_img, ll_jd_img, ll_jd_wenzi, ll_recommend, ll_attention_store,
            ll_attention_goods, ll_qrgg, ll_fjsp1_toubu, ll_fjsp1_weibu, ll_fjsp2, ll_youhuiquan, ll_chat;

    private WrapContentListView listView;
    private String id, status;
    private TextView tv1, tv2, tv3, tv4;

    /**
     * Reads the order id from the launching intent, posts it to the info1 endpoint, and binds
     * every field of the reply. All view updates happen in the callback, after the response is
     * parsed.
     */
    @Override
    protected void initData() {

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");

        OkGo.post(Authority.URL + "m=User&c=TaskOrder&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LUtil.e("操作任务---" + s);
                Gson gson = new Gson();
                // The parsed reply is kept in a field so it outlives this callback.
                res = gson.fromJson(s, CzrwRes.class);
                // Views are filled only when the server reports is_login == 0 and status == 0. Any
                // other reply leaves the screen as inflated, and the activity stays open.
                if (res.getIs_login() == 0) {
                    if (res.getStatus() == 0) {

                        // Each flag sets both the visible and the hidden state, so the views
                        // always match the reply, whatever the layout default is.
                        if (res.getArr().getInfo().getIs_payment_pic() == 1) {
                            zfbjt.setVisibility(View.VISIBLE);
                        } else {
                            zfbjt.setVisibility(View.GONE);
                        }
                        if (res.getArr().getInfo().getElectronic_certificates() == 1) {
                            electronic_documents.setVisibility(View.VISIBLE);
                        } else {
                            electronic_documents.setVisibility(View.GONE);
                        }
                        // The store, goods and recommend flags each set a yes/no label and show
                        // their row only when the flag is 1.
                        if (res.getArr().getInfo().getCollect_store() == 1) {
                            is_focus.setText("是");
                            ll_attention_store.setVisibility(View.VISIBLE);

                        } else {
                            is_focus.setText("否");
                            ll_attention_store.setVisibility(View.GONE);
                        }

                        if (res.getArr().getInfo().getCollect_goods() == 1) {
                            attention_goods.setText("是");
                            ll_attention_goods.setVisibility(View.VISIBLE);

                        } else {
                            attention_goods.setText("否");
                            ll_attention_goods.setVisibility(View.GONE);
                        }

                        if (res.getArr().getInfo().getRecommend() == 1) {
                            recommen.setText("是");
                            ll_recommend.setVisibility(View.VISIBLE);

                        } else {
                            recommen.setText("否");
                            ll_recommend.setVisibility(View.GONE);
                        }
                        rwbh.setText(res.getArr().getInfo().getOrder_sn());

                        // A blank ask hides the whole ll_wdj row instead of showing an empty
                        // answer.
                        if (TextUtils.isEmpty(res.getArr().getInfo().getAsk())) {
                            ll_wdj.setVisibility(View.GONE);
                        } else {
                            ll_wdj.setVisibility(View.VISIBLE);
                            ask.setText(res.getArr().getInfo().getAsk());
                        }
                        dpmc.setText(res.getArr().getInfo().getStore_name2());
                        spmc.setText(res.getArr().getInfo().getShop_title2());
                        zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                        cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                        js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");
                        ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                        // Only the first two extra-question answers get a label: one entry fills
                        // fj_wtda, and two to five entries fill fj_wtda and fj2_wtda. An empty
                        // list leaves both labels as the layout set them.
                        if (res.getArr().getInfo().getTask_append().size() != 0) {
                            if (res.getArr().getInfo().getTask_append().size() == 1) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                            } else if (res.getArr().getInfo().getTask_append().size() == 2 ||
                                    res.getArr().getInfo().getTask_append().size() == 3 ||
                                    res.getArr().getInfo().getTask_append().size() == 4 ||
                                    res.getArr().getInfo().getTask_append().size() == 5) {
                                fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                            }
                        }

                        //附加商品

                        listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                            @Override
                            public void convert(ViewHolder holder, final CzrwRes.ArrBean.InfoBean.TaskAppendBean item) {
                                holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                // The position is zero-based, so the first row reads "附加商品1".
                                holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                ImageView view = holder.getView(R.id.fj_img);
                                ImageLoader.with(Czrw1Activity.this).load(item.getImg()).into(view);

                                // Each row's listener captures its own final item, so the copy
                                // button always copies that row's keywords, not the last bound
                                // row's.
                                TextView copy_guanjianci = holder.getView(R.id.copy_guanjianci);
                                copy_guanjianci.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                        cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getKeywords()));
                                        ToastUtils.show("复制成功");
                                    }
                                });

                            }
                        });
                        //任务类型
                        rwlx.setText(res.getArr().getInfo().getTask_type_text());
                        //设置好评要求是否需要变黑
                        if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                            // Only the exact text "普通好评任务" is drawn in opaque dark grey
                            // (#ff3e3e3e). Any other appraise type is drawn in opaque red
                            // (#ffe51c23) and bold to stand out. Bold is set only in the red
                            // branch.
                            pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                            pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                        } else {

                            pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                            pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                            pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                        pjyq.setText(res.getArr().getInfo().getAppraise_type());

                        // An empty size remark hides ll_qrgg and keeps the size text grey. A
                        // non-empty one turns both size labels red and bold. The same remark text
                        // is written to gzcm and bottomgzcm further down.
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
                        //是否需要下单留言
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
                        // The advance amount is shown as a reference only. The text tells the user
                        // to enter the amount they actually paid.
                        ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元" + "(请按实际垫付金额填写)");
                        // For this label, "0" means no and every other value means yes. The
                        // chat-record row further down reacts only to "0" and "1".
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
                        // When is_coupon is "0", both the coupon row and the coupon amount text
                        // are hidden, so the yhje text set above is never seen.
                        if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                            yhq.setText("否");
                            ll_youhuiquan.setVisibility(View.GONE);
                            yhje.setVisibility(View.GONE);
                        } else {
                            yhq.setText("是");
                            ll_youhuiquan.setVisibility(View.VISIBLE);
                            yhje.setVisibility(View.VISIBLE);
                            // Coupon types "1" and "2" need only the amount. Type "3" also appends
                            // coupon_url and changes the confirm text to "复制链接". Other types leave
                            // the method text unset while the row stays visible.
                            if (res.getArr().getInfo().getCoupon_type().equals("1")) {
                                youhuiquan.setText("领取方式：" + "店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                yhq_yz.setText("我下单前已领取");
                            } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                                youhuiquan.setText("领取方式：" + "咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                yhq_yz.setText("我下单前已领取");
                            } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                                youhuiquan.setText("领取方式：" + "复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                yhq_yz.setText("复制链接");
                            }
                        }
                        pxwz.setText(res.getArr().getInfo().getReceive_num());
                        szd.setText(res.getArr().getInfo().getShop_address());
                        jgqj.setText(res.getArr().getInfo().getShop_price_section());
                        ewxq.setText(res.getArr().getInfo().getRemark());

                        // There are five fixed image slots, filled in order from rw_img. Slots
                        // beyond the list size are hidden. For example, three images fill rw_img,
                        // rw_img1 and rw_img2 and hide rw_img3 and rw_img4. An empty list hides
                        // all five.
                        if (res.getArr().getInfo().getRemark_img().size() != 0) {
                            if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                rw_img1.setVisibility(View.GONE);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                rw_img2.setVisibility(View.GONE);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                rw_img3.setVisibility(View.GONE);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                rw_img4.setVisibility(View.GONE);
                            } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(rw_img);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(rw_img1);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(rw_img2);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(rw_img3);
                                ImageLoader.with(Czrw1Activity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(rw_img4);
                            }
                        } else {
                            rw_img.setVisibility(View.GONE);
                            rw_img1.setVisibility(View.GONE);
                            rw_img2.setVisibility(View.GONE);
                            rw_img3.setVisibility(View.GONE);
                            rw_img4.setVisibility(View.GONE);
                        }
                        wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                        wwm.setText(res.getArr().getInfo().getStore_ali_name2());

                        tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                        String content2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                        String buyerid = res.getArr().getInfo().getAccount();
                        int length = buyerid.length();
                        // Every "#buyerid#" placeholder in content_2 is swapped for the account.
                        // The length used for the span is that of the account, not of the
                        // placeholder.
                        String content = content2.replace("#buyerid#", buyerid);
                        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
                        // The red span starts at index 6 and covers as many characters as the
                        // account, so it lines up with the id only when "#buyerid#" sits at offset
                        // 6 in content_2. For example, an 8-character account colours indices 6 to
                        // 13. SPAN_EXCLUSIVE_INCLUSIVE makes text typed right after the span take
                        // the red colour too.
                        ssb.setSpan(new ForegroundColorSpan(Color.RED), 6, length + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv2.setText(ssb);
                        tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                        tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());

                        //判断截图
                        if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                            // Remain_limit_type "1" uses the screenshot layout, showing ll_img and
                            // ll_jd_img and hiding the text blocks. "2" does the reverse. Any
                            // other value leaves all of these views as inflated.
                            ll_img.setVisibility(View.VISIBLE);
                            ll_yz_dy.setVisibility(View.GONE);
                            ll_fj_dy1.setVisibility(View.GONE);
                            ll_jd_img.setVisibility(View.VISIBLE);
                            ll_jd_wenzi.setVisibility(View.GONE);
                            ll_er.setVisibility(View.GONE);
                            // With no attached goods, the first header and footer go INVISIBLE, so
                            // they still take their space, while ll_fjsp2 goes GONE. Lists longer
                            // than two leave these views unchanged.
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
                            ll_img.setVisibility(View.GONE);
                            ll_yz_dy.setVisibility(View.VISIBLE);
                            ll_jd_img.setVisibility(View.GONE);
                            ll_jd_wenzi.setVisibility(View.VISIBLE);
                            ll_er.setVisibility(View.VISIBLE);
                            // In the text layout the attached-goods blocks follow the list size.
                            // Zero hides both, one shows only ll_fj_dy1, and two shows both.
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

                        //是否需要聊天记录

                        if (res.getArr().getInfo().getIs_chat().equals("0")) {
                            // ll_chat is hidden for "0" and shown for "1". Other values leave it
                            // as inflated.
                            ll_chat.setVisibility(View.GONE);
                        } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                            ll_chat.setVisibility(View.VISIBLE);
                        }


                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Any request failure closes the screen, so the user never sees a half-filled
                // page.
                super.onError(call, response, e);
                finish();
            }
        });
    }

}
