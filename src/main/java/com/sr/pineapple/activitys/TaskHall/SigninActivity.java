/*
 * Shows a daily sign-in page with today's date in UTC+8, the user's total sign-in days and
 * rewards, today's reward and two ranking lists, all filled from one SignIn endpoint. initView
 * binds the views, wires the check-in button and the rules link, then draws the date. initData
 * posts to that endpoint without post_type and fills every view from the QdRes reply. The check-in
 * button posts to the same endpoint with post_type "save"; on success it reloads through initData
 * and closes the screen one second later. The res_type in the reply decides whether the check-in
 * button or the today's-reward panel is shown.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.JlRes;
import com.sr.pineapple.bean.shouye.QdRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import java.util.Calendar;
import java.util.TimeZone;

import okhttp3.Call;
import okhttp3.Response;

public class SigninActivity extends CommonActivity {
    /**
     * Grand-prize ranking built in initData; a row whose user_id is null shows a placeholder image
     * in place of the user text.
     */
    private WrapContentListView dj_listView;

    TextView mDayView;
    TextView mWeekView;
    TextView mYearAndMonthView;
    private TextView tv_todaymoney,tv_signinmsg,tv_checkrule;
    private Button btn_todaycheck;
    private LinearLayout lin_todayget;

    /**
     * Accumulated-reward ranking, where the first three rows get medal backgrounds and the rest a
     * plain rank number.
     */
    private WrapContentListView listView;
    private int count;

    @Override
    protected void initView() {
        mDayView = (TextView) findViewById(R.id.tv_day);
        mWeekView = (TextView) findViewById(R.id.tv_week);
        mYearAndMonthView = (TextView) findViewById(R.id.tv_yearandmonth);
        lin_todayget=(LinearLayout)findViewById(R.id.lin_todayget);
        btn_todaycheck=(Button)findViewById(R.id.btn_todaycheck);
        btn_todaycheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extra post_type "save" parameter is what sets this request apart from the
                // read-only one in initData, and its reply is parsed as JlRes rather than QdRes.
                OkGo.<String>post(Authority.URL + "m=User&c=Index&a=SignIn")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("post_type", "save")
                        .execute(new DialogCallback(SigninActivity.this) {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("每日签到---" + s.toString());
                                JlRes res = new Gson().fromJson(s, JlRes.class);
                                // Both is_login and status must be 1; any other combination only
                                // shows the server's err text as a toast.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    // finish runs 1000 ms later on the Latte handler, so the toast
                                    // and the reload started by initData below both begin while
                                    // the screen is still shown.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();

                                        }
                                    }, 1000);
                                    initData();


                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

        tv_todaymoney=(TextView)findViewById(R.id.tv_todaymoney);
        listView=(WrapContentListView)findViewById(R.id.listView);

        dj_listView = (WrapContentListView) findViewById(R.id.dj_listView);
        tv_signinmsg=(TextView)findViewById(R.id.tv_signinmsg);//已经签到
        tv_checkrule=(TextView)findViewById(R.id.tv_checkrule);//奖励规则
        tv_checkrule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(JlgzActivity.class);
            }
        });



        // The date is drawn once, when the views are bound, so it does not change if the screen
        // stays open past midnight.
        showDate();


    }



    @Override
    protected void initData() {
        // Without post_type this call only reads the sign-in state; nothing on screen changes
        // unless is_login and status are both 1.
        OkGo.<String>post(Authority.URL+"m=User&c=Index&a=SignIn")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("签到显示页面---" + s.toString());
                        QdRes res = new Gson().fromJson(s, QdRes.class);
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            // res_info may be null in the reply, and then tv_todaymoney keeps
                            // whatever text it had.
                            if (res.getArr().getRes_info() != null) {
                                tv_todaymoney.setText(res.getArr().getRes_info().getAward());

                            }
                            // With lj_qd_ts 5 and lj_qd_jl 20 this reads 已累计签到5天，累计奖励20金.
                            tv_signinmsg.setText("已累计签到"+res.getArr().getLj_qd_ts()+"天，累计奖励"+res.getArr().getLj_qd_jl()+"金");


                            // A new adapter is set on every reply, so a reload replaces the rows
                            // instead of appending to them.
                            dj_listView.setAdapter(new CommonAdapter<QdRes.ArrBean.GrandPrixRankingBean >(BaseApplication.getContext(),
                                    res.getArr().getGrand_prix_ranking(),
                                    R.layout.item_djjl) {
                                @Override
                                public void convert(ViewHolder holder, QdRes.ArrBean.GrandPrixRankingBean bean) {

                                    holder.setText(R.id.tv_sandj,bean.getName());
                                    holder.setText(R.id.tv_top3money,bean.getMoney()+"金");

                                    TextView textView=(TextView)holder.getView(R.id.tv_top3);
                                    ImageView imageView=(ImageView)holder.getView(R.id.iv_top3null);

                                    // Each branch sets both views, so the row's final look depends
                                    // only on this bean: a null user_id hides the text and shows
                                    // iv_top3null, any other value shows the user_id as text.
                                    if (bean.getUser_id() == null){
                                        textView.setVisibility(View.GONE);
                                        imageView.setVisibility(View.VISIBLE);
                                    }else {
                                        textView.setVisibility(View.VISIBLE);
                                        imageView.setVisibility(View.GONE);
                                        textView.setText(bean.getUser_id());
                                    }
                                }
                            });

                            // res_type 0 shows the check-in button and hides the reward panel, 1
                            // does the reverse, and any other value leaves both as they were.
                            if (res.getArr().getRes_type() == 0) {
                                btn_todaycheck.setVisibility(View.VISIBLE);
                                lin_todayget.setVisibility(View.GONE);
                            }else if (res.getArr().getRes_type() == 1){
                                btn_todaycheck.setVisibility(View.GONE);
                                lin_todayget.setVisibility(View.VISIBLE);
                            }

                            listView.setAdapter(new CommonAdapter<QdRes.ArrBean.AccumulatedAwardRankingBean>(BaseApplication.getContext(), res.getArr().getAccumulated_award_ranking(),R.layout.item_qd) {
                                @Override
                                public void convert(ViewHolder holder, QdRes.ArrBean.AccumulatedAwardRankingBean bean) {

                                    TextView jinqian = (TextView) holder.getView(R.id.jinqian);
                                    jinqian.setText(bean.getNum()+"金");
                                    holder.setText(R.id.user,bean.getUser_id());

                                    TextView pm = (TextView) holder.getView(R.id.pm);
                                    TextView pm1 = (TextView) holder.getView(R.id.pm1);


                                    // Rank follows list order: positions 0 to 2 get the qiandao_1
                                    // to qiandao_3 backgrounds and an orange amount, and later
                                    // positions show their 1-based rank in grey, so position 3
                                    // shows "4".
                                    if (holder.getPosition() == 0){
                                        pm.setVisibility(View.VISIBLE);
                                        pm.setBackgroundResource(R.mipmap.qiandao_1);
                                        pm1.setVisibility(View.GONE);
                                        jinqian.setTextColor(Color.parseColor("#EA7F48"));
                                    }else if (holder.getPosition() == 1){
                                        pm.setVisibility(View.VISIBLE);
                                        pm.setBackgroundResource(R.mipmap.qiandao_2);
                                        pm1.setVisibility(View.GONE);
                                        jinqian.setTextColor(Color.parseColor("#EA7F48"));
                                    }else if (holder.getPosition() == 2){
                                        pm.setVisibility(View.VISIBLE);
                                        pm.setBackgroundResource(R.mipmap.qiandao_3);
                                        pm1.setVisibility(View.GONE);
                                        jinqian.setTextColor(Color.parseColor("#EA7F48"));
                                    }else {
                                        pm.setVisibility(View.GONE);
                                        pm1.setVisibility(View.VISIBLE);
                                        pm1.setText((holder.getPosition()+1) + "");
                                        jinqian.setTextColor(Color.parseColor("#ffb3b3b3"));
                                    }

                                }
                            });
                        }
                    }
                });
    }


    /**
     * Reads the current date in the fixed GMT+8 zone, whatever the device zone is. Calendar.MONTH
     * is 0-based, so March (2) shows as 3. DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday
     * and is mapped to a Chinese weekday character, with Sunday as 天, so the label reads 星期天.
     */
    private void showDate () {
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year = String.valueOf(cal.get(Calendar.YEAR));
        String month=String.valueOf(cal.get(Calendar.MONTH)+1);
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(week)) {
            week = "天";
        }else if ("2".equals(week)) {
            week = "一";
        }else if ("3".equals(week)) {
            week = "二";
        }else if ("4".equals(week)) {
            week = "三";
        }else if ("5".equals(week)) {
            week = "四";
        }else if ("6".equals(week)) {
            week = "五";
        }else if ("7".equals(week)) {
            week = "六";
        }
        mDayView.setText(day);
        mWeekView.setText("星期"+week);
        mYearAndMonthView.setText(year+"/"+month);
    }

    public void refresh(){
        onCreate(null);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }
}
