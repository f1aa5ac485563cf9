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
import android.widget.RelativeLayout;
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
 * Screen for one task order. id, status and tasktype come from the launching Intent, and
 * everything else is filled from the server response in initData.
 */
public class CzrwActivity extends CommonActivity {

    private String id;
    private String status;
    private String tasktype;
    private LinearLayout ll_wdj;
    private TextView ask;
    private TextView rwlx;
    private TextView ssgjz;
    private TextView gmsl;
    private TextView jgqj;
    private TextView pxfs;
    private TextView yhje;
    private TextView ydf;
    private TextView sflt;
    private TextView sfmj;
    private TextView yhq;
    private TextView yhq_yz;
    private TextView youhuiquan;
    private LinearLayout ll_youhuiquan;
    private TextView pxwz;
    private LinearLayout ll_qrgg;
    private TextView dpmc;
    private TextView szd;
    private TextView rwbh;
    private TextView spmc;
    private TextView zsjg;
    private TextView cjjg;
    private TextView js;
    private ImageView spimg;
    private TextView pjyq;
    private TextView gzcm;
    private TextView bottomgzcm;
    private TextView ewxq;
    private TextView ly;
    private ImageView rw_img;
    private TextView wtda;
    private ImageView rw_img1;
    private ImageView rw_img2;
    private ImageView rw_img3;
    private ImageView rw_img4;
    private WrapContentListView listView;
    private EditText electronic_documents;
    private LinearLayout zfbjt;
    private TextView fj_wtda;
    private TextView fj2_wtda;
    private TextView wwm;
    private LinearLayout linear_ssgjz;
    private LinearLayout ll_img;
    private LinearLayout ll_er;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private LinearLayout ll_yz_dy;
    private LinearLayout ll_jd_img;
    private LinearLayout ll_jd_wenzi;
    private LinearLayout linear_pxfs;
    private LinearLayout linear_pxwz;
    private LinearLayout linear_step1_step2;
    private LinearLayout ll_fj_dy1;
    private LinearLayout ll_fj_dy2;
    private LinearLayout ll_fjsp1_toubu;
    private LinearLayout ll_fjsp1_weibu;
    private LinearLayout ll_fjsp2;
    private TextView is_focus;//店铺是否关注
    private TextView attention_goods;//商品是否关注
    private TextView recommen;//是否推荐
    private LinearLayout ll_attention_store;//店铺关注
    private LinearLayout ll_attention_goods;//商品关注
    private LinearLayout ll_recommend;//推荐
    private LinearLayout ll_chat;//聊天
    private TextView gzcm_tv;
    private TextView ly_tv;
    private TextView pjyq_tv;
    private ImageView liveValue_img;
    private RelativeLayout liveVale_linear;
    private TextView liveTitle_txt;
    private TextView liveValue_txt;
    private LinearLayout rw_ew_linear1;
    private TextView rw_txt_ew1;
    private LinearLayout rw_ew_linear2;
    private TextView rw_txt_ew2;
    private LinearLayout rw_ew_linear3;
    private TextView rw_txt_ew3;
    private LinearLayout rw_ew_linear4;
    private TextView rw_txt_ew4;
    private LinearLayout rw_ew_linear5;
    private TextView rw_txt_ew5;
    private String additional_img_params1;
    private String additional_img_params2;
    private String additional_img_params3;
    private String additional_img_params4;
    private String additional_img_params5;

    private CzrwRes res;

    // Loads the task details from the server and fills the views and the attachment list with them.
    @Override
    protected void initData() {
        // Any missing extra is null. id is sent to the server as given, and tasktype is used both
        // in the URL and in the type "23" check below.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        status = intent.getStringExtra("status");
        tasktype = intent.getStringExtra("tasktype");

        // tasktype is appended right after "TaskOrder", so task type "23" selects "c=TaskOrder23".
        // A missing extra becomes the text "TaskOrdernull" through Java string concatenation.
        OkGo.post(Authority.URL +
                "m=User" +
                "&" +
                "c=TaskOrder" +
                tasktype +
                "&" +
                "a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LUtil.e("操作任务---" + response.toString());
                        Gson gson = new Gson();
                        // The parsed response is kept in the field res, so it stays reachable
                        // after this callback returns.
                        res = gson.fromJson(s, CzrwRes.class);
                        // Views are filled only when both is_login and status are 0. Any other
                        // value leaves the screen unfilled and open, unlike onError, which closes
                        // it.
                        if (res.getIs_login() == 0) {
                            if (res.getStatus() == 0) {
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
                                if (!TextUtils.isEmpty(res.getArr().getInfo().getAsk())) {
                                    ll_wdj.setVisibility(View.VISIBLE);
                                    ask.setText(res.getArr().getInfo().getAsk());
                                } else {
                                    ll_wdj.setVisibility(View.GONE);
                                }
                                dpmc.setText(res.getArr().getInfo().getStore_name2());
                                spmc.setText(res.getArr().getInfo().getShop_title2());
                                // Prices are shown exactly as the server sent them, with "元"
                                // appended. No formatting or rounding happens here.
                                zsjg.setText("搜索展示价格： " + res.getArr().getInfo().getShop_price() + "元");
                                cjjg.setText("实际成交价格： " + res.getArr().getInfo().getMake_price() + "元");
                                js.setText("件数" + res.getArr().getInfo().getEach_order_num() + "件");

                                ImageLoader.with(CzrwActivity.this)
                                        .load(res.getArr().getInfo().getShop_cover())
                                        .into(spimg);

                                // Count 0 leaves both answer fields with their layout text, 1
                                // fills the first, and 2 to 5 fill the first two. A count above 5
                                // fills neither.
                                if (res.getArr().getInfo().getTask_append().size() == 0) {

                                } else if (res.getArr().getInfo().getTask_append().size() == 1) {
                                    fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());

                                } else if (res.getArr().getInfo().getTask_append().size() == 2 ||
                                        res.getArr().getInfo().getTask_append().size() == 3 ||
                                        res.getArr().getInfo().getTask_append().size() == 4 ||
                                        res.getArr().getInfo().getTask_append().size() == 5
                                ) {
                                    fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                    fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                                }


                                // The list shows every appended entry, whatever its count. The two
                                // answer fields above show at most the first two.
                                listView.setAdapter(new CommonAdapter<CzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(), res.getArr().getInfo().getTask_append(), R.layout.item_duosp_fjsp) {
                                    @Override
                                    public void convert(final ViewHolder holder, final CzrwRes.ArrBean.InfoBean.TaskAppendBean item) {

                                        holder.setText(R.id.guanjianci, "店内搜索关键词: " + item.getKeywords());
                                        holder.setText(R.id.fj_zf, "需支付" + item.getPrice() + "元");
                                        holder.setText(R.id.fj_gm, "需购买" + item.getNum() + "件");
                                        // getPosition() is 0-based, so the first row reads
                                        // "附加商品1".
                                        holder.setText(R.id.fjsp_mc, "附加商品" + (holder.getPosition() + 1));
                                        ImageView img = (ImageView) holder.getView(R.id.fj_img);
                                        ImageLoader.with(CzrwActivity.this)
                                                .load(item.getImg())
                                                .into(img);
                                        TextView guanjianci_copy = (TextView) holder.getView(R.id.copy_guanjianci);
                                        // Each row's listener captures its own item, so the button
                                        // copies that row's keywords, not the main task's.
                                        guanjianci_copy.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                //获取剪贴板管理器：
                                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                // 创建普通字符型ClipData
                                                ClipData mClipData = ClipData.newPlainText("Label", item.getKeywords());
                                                // 将ClipData内容放到系统剪贴板里。
                                                cm.setPrimaryClip(mClipData);
                                                ToastUtils.show("复制成功");
                                            }
                                        });
                                    }
                                });

                                rwlx.setText(res.getArr().getInfo().getTask_type_text());
                                ssgjz.setText(res.getArr().getInfo().getKeywords());
                                gmsl.setText(res.getArr().getInfo().getBuy_num());
                                pxfs.setText(res.getArr().getInfo().getShop_sort_type());
                                // This text is set even when coupons are off. Its visibility is
                                // decided below from is_coupon.
                                yhje.setText("商品优惠券" + res.getArr().getInfo().getCoupon_num() + "元，");
                                ydf.setText("应垫付金额参考：" + res.getArr().getInfo().getMat_price() + "元(请按实际垫付金额填写)");

                                // equals is called on the value, so is_chat must be non-null. Any
                                // value other than "0", not only "1", shows "是".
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

                                // Coupon flag "0" hides both the coupon row and the amount text
                                // set earlier. Any other value shows them.
                                if (res.getArr().getInfo().getIs_coupon().equals("0")) {
                                    yhq.setText("否");
                                    ll_youhuiquan.setVisibility(View.GONE);
                                    yhje.setVisibility(View.GONE);
                                } else {
                                    yhq.setText("是");
                                    ll_youhuiquan.setVisibility(View.VISIBLE);
                                    yhje.setVisibility(View.VISIBLE);
                                    // Coupon types other than "1", "2" and "3" leave youhuiquan
                                    // and yhq_yz with their layout text. Type "3" appends the URL
                                    // directly after the amount, with no separator.
                                    if (res.getArr().getInfo().getCoupon_type().equals("1")) {
                                        youhuiquan.setText("领取方式：店铺中领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                        yhq_yz.setText("我下单前已领取");
                                    } else if (res.getArr().getInfo().getCoupon_type().equals("2")) {
                                        youhuiquan.setText("领取方式：咨询客服领取" + res.getArr().getInfo().getCoupon_num() + "元");
                                        yhq_yz.setText("我下单前已领取");
                                    } else if (res.getArr().getInfo().getCoupon_type().equals("3")) {
                                        youhuiquan.setText("领取方式：复制以下链接领取" + res.getArr().getInfo().getCoupon_num() + "元" + res.getArr().getInfo().getCoupon_url());
                                        yhq_yz.setText("复制链接");
                                    }
                                }
                                pxwz.setText(res.getArr().getInfo().getReceive_num());
                                szd.setText(res.getArr().getInfo().getShop_address());
                                jgqj.setText(res.getArr().getInfo().getShop_price_section());
                                // The appraise type is matched against its display text, and any
                                // other text is drawn bold in the highlight colour. The plain
                                // branch sets only the colour, not the typeface.
                                if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")) {
                                    pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                } else {
                                    pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                pjyq.setText(res.getArr().getInfo().getAppraise_type());

                                // size_remark must be non-null. An empty remark hides ll_qrgg. A
                                // non-empty one highlights the label but does not set ll_qrgg
                                // visible, so the row keeps its layout visibility.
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

                                // order_remark must be non-null. Only the colour depends on it;
                                // the text is set below either way.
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

                                ewxq.setText(res.getArr().getInfo().getRemark());


                                // There is one image view per remark image, up to five. With no
                                // images all five are hidden. With one to four, the loaded views
                                // keep their layout visibility and the rest are hidden. With more
                                // than five, nothing is loaded or hidden.
                                if (res.getArr().getInfo().getRemark_img().size() == 0) {
                                    rw_img.setVisibility(View.GONE);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 1) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    rw_img1.setVisibility(View.GONE);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 2) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    rw_img2.setVisibility(View.GONE);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 3) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    rw_img3.setVisibility(View.GONE);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 4) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    rw_img4.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size() == 5) {
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(0))
                                            .into(rw_img);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(1))
                                            .into(rw_img1);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(2))
                                            .into(rw_img2);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(3))
                                            .into(rw_img3);
                                    ImageLoader.with(CzrwActivity.this)
                                            .load(res.getArr().getInfo().getRemark_img().get(4))
                                            .into(rw_img4);
                                }

                                wtda.setText("问题答案:" + res.getArr().getInfo().getRemain_limit_option());
                                wwm.setText(res.getArr().getInfo().getStore_ali_name2());

                                tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());

                                String text2 = res.getArr().getInfo().getBody_content().getContent().getContent_2();
                                String account = res.getArr().getInfo().getAccount();
                                // The length is taken from the account itself, because after the
                                // replace the account fills exactly that many characters. account
                                // must be non-null here, as must content_2 for the replace below.
                                int length = account.length();
                                // Every occurrence of "#buyerid#" is replaced, but only one span
                                // is set below.
                                text2 = text2.replace("#buyerid#", account);
                                SpannableStringBuilder spannable = new SpannableStringBuilder(text2);
                                // The highlight always covers characters 6 up to 6 + account
                                // length, so it lines up with the account only when "#buyerid#"
                                // begins at index 6 of content_2. For an account "abc123" the span
                                // runs from 6 to 12. setSpan throws if 6 + length runs past the
                                // end of the replaced text. SPAN_EXCLUSIVE_INCLUSIVE makes text
                                // inserted right after the span take the colour as well.
                                spannable.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                                tv2.setText(spannable);

                                tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                                tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());


                                // Limit type "1" shows the image layout and "2" the text layout.
                                // Any other value leaves all these rows as laid out. Branch "1"
                                // hides ll_fj_dy1 but never touches ll_fj_dy2.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("1")) {
                                    ll_img.setVisibility(View.VISIBLE);
                                    ll_yz_dy.setVisibility(View.GONE);
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_jd_img.setVisibility(View.VISIBLE);
                                    ll_jd_wenzi.setVisibility(View.GONE);
                                    ll_er.setVisibility(View.GONE);
                                    // Only counts 0, 1 and 2 are handled. With more appended goods
                                    // these rows keep their layout visibility.
                                    if (res.getArr().getInfo().getTask_append().size() == 0) {
                                        // INVISIBLE rather than GONE, so these two rows keep their
                                        // space in the layout while ll_fjsp2 gives up its space.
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

                                    // Same count rule as above: 0 hides both, 1 shows the first, 2
                                    // shows both, and more leaves them unchanged.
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

                                // Unlike the label above, only "1" shows the chat row. Values
                                // other than "0" and "1" keep the row's layout visibility.
                                if (res.getArr().getInfo().getIs_chat().equals("0")) {
                                    ll_chat.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getIs_chat().equals("1")) {
                                    ll_chat.setVisibility(View.VISIBLE);
                                }

                                // live_into may be absent. Types "1" and "2" show the value as
                                // text. Type "3" hides the text row and loads the value as an
                                // image instead. Other types change nothing but leave the title as
                                // laid out.
                                if (res.getArr().getInfo().getLive_into() != null) {
                                    if ("1".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                        liveTitle_txt.setText("搜索直播名字/店铺名字");
                                        liveValue_txt.setText(res.getArr().getInfo().getLive_into().getValue());
                                    } else if ("2".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                        liveTitle_txt.setText("直播分享链接");
                                        liveValue_txt.setText(res.getArr().getInfo().getLive_into().getValue());
                                    } else if ("3".equals(res.getArr().getInfo().getLive_into().getType_key())) {
                                        liveTitle_txt.setText("二维码");
                                        liveVale_linear.setVisibility(View.GONE);
                                        liveValue_img.setVisibility(View.VISIBLE);
                                        ImageLoader.with(CzrwActivity.this).load(res.getArr().getInfo().getLive_into().getValue()).into(liveValue_img);
                                    }
                                }

                                // Once additional_conditions is present, all five sub-objects must
                                // be present too, since each is read without a null check. Only
                                // value "1" shows a row. Otherwise the row stays as laid out and
                                // its additional_img_params field keeps its earlier value, which
                                // is null on first load.
                                if (res.getArr().getInfo().getAdditional_conditions() != null) {
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getFollow_the_store().getValue())) {
                                        rw_ew_linear1.setVisibility(View.VISIBLE);
                                        rw_txt_ew1.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_store().getTitle());
                                        additional_img_params1 = res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_store().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getFollow_the_anchor().getValue())) {
                                        rw_ew_linear2.setVisibility(View.VISIBLE);
                                        rw_txt_ew2.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_anchor().getTitle());
                                        additional_img_params2 = res.getArr().getInfo().
                                                getAdditional_conditions().getFollow_the_anchor().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getLive_likes().getValue())) {
                                        rw_ew_linear3.setVisibility(View.VISIBLE);
                                        rw_txt_ew3.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getLive_likes().getTitle());
                                        additional_img_params3 = res.getArr().getInfo().
                                                getAdditional_conditions().getLive_likes().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getLive_chat_interaction().getValue())) {
                                        rw_ew_linear4.setVisibility(View.VISIBLE);
                                        rw_txt_ew4.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getLive_chat_interaction().getTitle());
                                        additional_img_params4 = res.getArr().getInfo().
                                                getAdditional_conditions().getLive_chat_interaction().getField();
                                    }
                                    if ("1".equals(res.getArr().getInfo().getAdditional_conditions().getLive_viewing_duration().getValue())) {
                                        rw_ew_linear5.setVisibility(View.VISIBLE);
                                        rw_txt_ew5.setText(res.getArr().getInfo().
                                                getAdditional_conditions().getLive_viewing_duration().getTitle());
                                        additional_img_params5 = res.getArr().getInfo().
                                                getAdditional_conditions().getLive_viewing_duration().getField();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After a request error the screen is closed, since nothing can be shown.
                        finish();

                    }
                });

        // execute() only enqueues the request, so this check runs before onSuccess. Nothing in the
        // callback makes these four rows visible again, so for task type "23" they stay hidden
        // after the data arrives.
        if ("23".equals(tasktype)) {
            linear_ssgjz.setVisibility(View.GONE);
            linear_pxfs.setVisibility(View.GONE);
            linear_pxwz.setVisibility(View.GONE);
            linear_step1_step2.setVisibility(View.GONE);
        }


    }

}
