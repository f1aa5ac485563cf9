package com.sr.pineapple.activitys.Already;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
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

/**
 * Next-day task order screen: loads the task order details from the server and fills the views
 * of the screen with them.
 */
public class NextDayCzrwSubmitActivity extends CommonActivity {

    private ImageView spimg;
    private SameDayCzrwRes res;
    private TextView rwbh;//任务编号
    private TextView cjjg;//成交价格
    private TextView zsjg;//展示价格
    private TextView dpmc;//店铺名称
    private TextView ssgjz;//搜索关键字
    private TextView gmsl;//购买数量
    private TextView pxfs;//排序方式
    private TextView yhje;//优惠金额
    private TextView szd;//所在地
    private TextView jgqj;//价格区间
    private TextView ewxq;//二维详情
    private TextView wtda;//卖家问题答案
    private TextView js;//件数
    private TextView ydf;//应准备金额
    private TextView spmc;//商品名称
    private LinearLayout ll_chat,ll_hddp;
    private TextView rwlx,jg;//任务类型
    private TextView pxwz;//排序位置
    private String id;
    private TextView sflt,sfmj,yhq;//是否旺旺聊天
    private TextView gzcm,gzcm_tv;//工作尺码
    private TextView ly,ly_tv;//备注
    private WrapContentListView listView;
    private TextView pjyq,pjyq_tv;//评价要求
    private ImageView img;
    private TextView jp_mc;
    private ImageView beizhu_img,beizhu_img1,beizhu_img2,beizhu_img3,beizhu_img4,beizhu_img5;
    private TextView tv1,tv2,tv3,tv4;
    private LinearLayout ll_img,ll_yz_dy,ll_fj_dy1,ll_fj_dy2,ll_er,ll_jd_img,ll_jd_wenzi;
    private String status;
    private String tasktype;
    private LinearLayout ll_youhuiquan;
    private TextView youhuiquan,yhq_yz;
    private TextView wwm;

    private TextView fj_wtda,fj2_wtda;
    private LinearLayout ll_fjsp1_toubu,ll_fjsp1_weibu,ll_fjsp2;

    @Override
    protected void initData() {
        Intent intent=getIntent();
        // id, status and tasktype come from the launching intent and are null when the caller
        // leaves them out.
        id=intent.getStringExtra("id");
        status=intent.getStringExtra("status");
        tasktype=intent.getStringExtra("tasktype");
        // tasktype is joined straight into the controller name c=TaskOrder…; if the extra is
        // absent, Java string concatenation inserts the text "null".
        OkGo.post(Authority.URL + "m=User&c=TaskOrder" + tasktype + "&a=info1")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // This logs the response object's toString(), not the body string s.
                        LUtil.e("次日标签单---操作任务---"+response.toString());
                        Gson gs=new Gson();
                        // The parsed response is kept in the field res, so it stays available
                        // after this callback returns.
                        res=gs.fromJson(s,SameDayCzrwRes.class);
                        // The views are filled only when both is_login and status are 0. Any other
                        // response leaves the screen as the layout defines it and does not close
                        // it.
                        if (res.getIs_login()==0&&res.getStatus()==0){
                                rwbh.setText(res.getArr().getInfo().getOrder_sn());//任务编号
                                dpmc.setText(res.getArr().getInfo().getStore_name2());//店铺名称
                                spmc.setText(res.getArr().getInfo().getShop_title2());//商品 名称
                                zsjg.setText("搜索展示价格： "+res.getArr().getInfo().getShop_price()+"元");
                                cjjg.setText("实际成交价格： "+res.getArr().getInfo().getMake_price()+"元");
                                js.setText("件数"+res.getArr().getInfo().getEach_order_num()+"件");
                                ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getShop_cover()).into(spimg);
                                // Only one or two appended items fill the answer texts. With three
                                // or more, both fj_wtda and fj2_wtda keep their layout text,
                                // although the list below still shows every item.
                                if (res.getArr().getInfo().getTask_append().size()!=0){
                                    if (res.getArr().getInfo().getTask_append().size() == 1) {
                                        fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                    } else if (res.getArr().getInfo().getTask_append().size() == 2) {
                                        fj_wtda.setText("附加问题1答案:" + res.getArr().getInfo().getTask_append().get(0).getShort_str2());
                                        fj2_wtda.setText("附加问题2答案:" + res.getArr().getInfo().getTask_append().get(1).getShort_str2());
                                    }
                                }
                                // Only the first tag entry is shown, and get(0) throws if
                                // task_tag_list is empty.
                                ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getTask_tag_list().get(0).getGoods_img()).into(img);
                                jp_mc.setText(res.getArr().getInfo().getTask_tag_list().get(0).getGoods_name());
                                jg.setText(res.getArr().getInfo().getTask_tag_list().get(0).getShow_price()+"元");
                                // Rows are inflated with the application context, but each image
                                // load is tied to this activity.
                                listView.setAdapter(new CommonAdapter<SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean>(BaseApplication.getContext(),res.getArr().getInfo().getTask_append(), R.layout.item_fjsp) {
                                    @Override
                                    public void convert(ViewHolder holder, SameDayCzrwRes.ArrBean.InfoBean.TaskAppendBean taskAppendBean) {
                                        holder.setText(R.id.fj_zf,"需支付"+taskAppendBean.getPrice()+"元");
                                        holder.setText(R.id.fj_gm,"需购买"+taskAppendBean.getNum()+"件");
                                        // getPosition() is zero-based, so the first row reads
                                        // 附加商品1.
                                        holder.setText(R.id.fjsp_mc,"附加商品"+(holder.getPosition()+1));
                                        ImageView view=(ImageView) holder.getView(R.id.fj_img);
                                        ImageLoader.with(NextDayCzrwSubmitActivity.this).load(taskAppendBean.getImg()).into(view);
                                    }
                                });
                                // Remark images fill beizhu_img to beizhu_img5 in list order, and
                                // the slots past the list size are hidden. Slots that get an image
                                // are never set VISIBLE here, so they keep the layout's
                                // visibility. With more than six images no branch matches: nothing
                                // loads and nothing is hidden.
                                if (res.getArr().getInfo().getRemark_img().size()==0){
                                    beizhu_img.setVisibility(View.GONE);
                                    beizhu_img1.setVisibility(View.GONE);
                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==1){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    beizhu_img1.setVisibility(View.GONE);
                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==2){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    beizhu_img2.setVisibility(View.GONE);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                } else if (res.getArr().getInfo().getRemark_img().size()==3){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    beizhu_img3.setVisibility(View.GONE);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==4){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                    beizhu_img4.setVisibility(View.GONE);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==5){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                    beizhu_img5.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getRemark_img().size()==6){
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(0)).into(beizhu_img);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(1)).into(beizhu_img1);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(2)).into(beizhu_img2);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(3)).into(beizhu_img3);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(4)).into(beizhu_img4);
                                    ImageLoader.with(NextDayCzrwSubmitActivity.this).load(res.getArr().getInfo().getRemark_img().get(5)).into(beizhu_img5);
                                }
                                rwlx.setText(res.getArr().getInfo().getTask_type_text());//任务类型
                                // This is an exact string match. Every other appraise type is
                                // drawn red (#ffe51c23) and bold; the plain type gets the default
                                // grey (#ff3e3e3e).
                                if (res.getArr().getInfo().getAppraise_type().equals("普通好评任务")){
                                    // The grey branch does not reset the typeface, so it relies on
                                    // the layout's default style.
                                    pjyq.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else {
                                    pjyq.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    pjyq_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    pjyq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                pjyq.setText(res.getArr().getInfo().getAppraise_type());//评价要求
                                // A non-empty size remark is highlighted red and bold, so the
                                // buyer does not overlook it; an empty one stays grey.
                                if (res.getArr().getInfo().getSize_remark().isEmpty()){
                                    gzcm_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    gzcm.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else {
                                    gzcm_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    gzcm.setTextColor(Color.parseColor("#ffe51c23"));
                                    gzcm_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    gzcm.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                // The order remark follows the same rule as the size remark: red
                                // and bold only when it has text.
                                if (res.getArr().getInfo().getOrder_remark().isEmpty()){
                                    ly_tv.setTextColor(Color.parseColor("#ff3e3e3e"));
                                    ly.setTextColor(Color.parseColor("#ff3e3e3e"));
                                }else {
                                    ly_tv.setTextColor(Color.parseColor("#ffe51c23"));
                                    ly.setTextColor(Color.parseColor("#ffe51c23"));
                                    ly_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    ly.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                }
                                gzcm.setText(res.getArr().getInfo().getSize_remark());//工作尺码
                                ly.setText(res.getArr().getInfo().getOrder_remark());//留言
                                ssgjz.setText(res.getArr().getInfo().getKeywords());//搜索关键字
                                gmsl.setText(res.getArr().getInfo().getBuy_num());//购买数量
                                pxfs.setText(res.getArr().getInfo().getShop_sort_type());//排序方式
                                yhje.setText("商品优惠券"+res.getArr().getInfo().getCoupon_num()+"元，");//优惠金额
                                ydf.setText("应垫付金额参考："+res.getArr().getInfo().getMat_price()+"元(请按实际垫付金额填写)");
                                // Any value other than "0" counts as yes.
                                if (res.getArr().getInfo().getIs_chat().equals("0")){
                                    sflt.setText("否");
                                }else {
                                    sflt.setText("是");
                                }
                                // Any value other than "0" counts as yes.
                                if (res.getArr().getInfo().getIs_money_off().equals("0")){
                                    sfmj.setText("否");
                                }else {
                                    sfmj.setText("是");
                                }
                                // is_coupon "0" hides both the coupon row and the discount amount.
                                // Any other value shows them, and coupon_type then picks the
                                // wording.
                                if (res.getArr().getInfo().getIs_coupon().equals("0")){
                                    yhq.setText("否");
                                    ll_youhuiquan.setVisibility(View.GONE);
                                    yhje.setVisibility(View.GONE);
                                }else {
                                    yhq.setText("是");
                                    ll_youhuiquan.setVisibility(View.VISIBLE);
                                    yhje.setVisibility(View.VISIBLE);
                                    // Only coupon types "1", "2" and "3" set the texts. Any other
                                    // type shows the coupon row with the layout's default texts.
                                    if (res.getArr().getInfo().getCoupon_type().equals("1")){
                                        youhuiquan.setText("领取方式：店铺中领取"+res.getArr().getInfo().getCoupon_num()+"元");
                                        yhq_yz.setText("我下单前已领取");
                                    }else if (res.getArr().getInfo().getCoupon_type().equals("2")){
                                        youhuiquan.setText("领取方式：咨询客服领取"+res.getArr().getInfo().getCoupon_num()+"元");
                                        yhq_yz.setText("我下单前已领取");
                                    }else if (res.getArr().getInfo().getCoupon_type().equals("3")){
                                        // The coupon URL is appended right after "元" with no
                                        // separator, so it reads as one run of text.
                                        youhuiquan.setText("领取方式：复制以下链接领取"+res.getArr().getInfo().getCoupon_num()+"元"+res.getArr().getInfo().getCoupon_url());
                                        yhq_yz.setText("复制链接");
                                    }
                                }
                                pxwz.setText(res.getArr().getInfo().getReceive_num());//排序位置
                                szd.setText(res.getArr().getInfo().getShop_address());//宝贝所在地
                                jgqj.setText(res.getArr().getInfo().getShop_price_section());//宝贝价格区间
                                ewxq.setText(res.getArr().getInfo().getRemark());//二维购详情
                                wtda.setText("问题答案:"+res.getArr().getInfo().getRemain_limit_option());
                                wwm.setText(res.getArr().getInfo().getStore_ali_name2());//旺旺名
                                tv1.setText(res.getArr().getInfo().getBody_content().getContent().getContent_1());
                                String str2=res.getArr().getInfo().getBody_content().getContent().getContent_2();
                                // This local wwm hides the wwm TextView field, so from here to the
                                // end of the block wwm is the account string; the field was
                                // already filled on the line above.
                                String wwm=res.getArr().getInfo().getAccount();
                                // The length is taken from the account before the replace, which
                                // is the number of characters the account takes up inside str2.
                                int leagth=wwm.length();
                                str2 = str2.replace("#buyerid#", wwm);
                                SpannableStringBuilder builder = new SpannableStringBuilder(str2);
                                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                                // The red span always starts at offset 6 and covers as many
                                // characters as the account has, so the #buyerid# placeholder is
                                // expected to begin at index 6 of content_2. For example, an
                                // 8-character account colours characters 6 to 13. If the text
                                // after replacement is shorter than length + 6, setSpan throws
                                // IndexOutOfBoundsException. SPAN_EXCLUSIVE_INCLUSIVE lets text
                                // inserted right at the end of the span take the red colour too.
                                builder.setSpan(redSpan, 6, leagth+6,  Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                tv2.setText(builder);
                                tv3.setText(res.getArr().getInfo().getBody_content().getContent().getContent_3());
                                tv4.setText(res.getArr().getInfo().getBody_content().getContent().getContent_4());
                                // The layout depends on remain_limit_type. "1" shows the
                                // image-based sections and "2" shows the text-based ones; any
                                // other value leaves every section as laid out. Branch "1" never
                                // touches ll_fj_dy2, and branch "2" never touches the
                                // ll_fjsp1/ll_fjsp2 rows.
                                if (res.getArr().getInfo().getRemain_limit_type().equals("1")){
                                    ll_img.setVisibility(View.VISIBLE);//主留言
                                    ll_yz_dy.setVisibility(View.GONE);
                                    ll_fj_dy1.setVisibility(View.GONE);
                                    ll_jd_img.setVisibility(View.VISIBLE);//截单留言
                                    ll_hddp.setVisibility(View.VISIBLE);

                                    ll_jd_wenzi.setVisibility(View.GONE);
                                    ll_er.setVisibility(View.GONE);



                                    // With no appended items, the head and tail rows become
                                    // INVISIBLE, so they still take their space, while ll_fjsp2
                                    // becomes GONE and takes none. Three or more items match no
                                    // branch.
                                    if (res.getArr().getInfo().getTask_append().size()==0){
                                        ll_fjsp1_toubu.setVisibility(View.INVISIBLE);
                                        ll_fjsp1_weibu.setVisibility(View.INVISIBLE);
                                        ll_fjsp2.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getTask_append().size()==1){
                                        ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                        ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                        ll_fjsp2.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getTask_append().size()==2){
                                        ll_fjsp1_toubu.setVisibility(View.VISIBLE);
                                        ll_fjsp1_weibu.setVisibility(View.VISIBLE);
                                        ll_fjsp2.setVisibility(View.VISIBLE);
                                    }
                                }else if (res.getArr().getInfo().getRemain_limit_type().equals("2")){
                                    ll_img.setVisibility(View.GONE);//主留言
                                    ll_yz_dy.setVisibility(View.VISIBLE);
                                    ll_jd_img.setVisibility(View.GONE);//截单留言
                                    ll_hddp.setVisibility(View.GONE);

                                    ll_jd_wenzi.setVisibility(View.VISIBLE);
                                    ll_er.setVisibility(View.VISIBLE);
                                    if (res.getArr().getInfo().getTask_append().size()==0){
                                        ll_fj_dy1.setVisibility(View.GONE);
                                        ll_fj_dy2.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getTask_append().size()==1){
                                        ll_fj_dy1.setVisibility(View.VISIBLE);
                                        ll_fj_dy2.setVisibility(View.GONE);
                                    }else if (res.getArr().getInfo().getTask_append().size()==2){
                                        ll_fj_dy1.setVisibility(View.VISIBLE);
                                        ll_fj_dy2.setVisibility(View.VISIBLE);
                                    }
                                }
                                // Only "0" and "1" change ll_chat. The 是/否 text above shows 是 for
                                // every value except "0", so an unexpected value can show 是 while
                                // the chat row keeps its layout visibility.
                                if (res.getArr().getInfo().getIs_chat().equals("0")){
                                    ll_chat.setVisibility(View.GONE);
                                }else if (res.getArr().getInfo().getIs_chat().equals("1")){
                                    ll_chat.setVisibility(View.VISIBLE);
                                }
                            }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // After the base error handling runs, the screen closes, so a failed load
                        // never shows an empty form.
                        finish();
                    }

                });
    }



}
