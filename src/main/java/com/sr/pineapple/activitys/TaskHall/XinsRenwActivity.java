/*
 * Shows the state of two newbie tasks, an exam and a binding task, and opens the screen for
 * whichever one is not yet finished. initData fetches the status into res and marks each label
 * done or not done, and the click handlers read the same res. onResume calls initData each time
 * the screen comes to the foreground, so a task finished in XsksActivity or BangdRenwuActivity
 * shows as done on return.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.shouye.XsreWcRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class XinsRenwActivity extends CommonActivity {

    private LinearLayout xsks, xsbd;
    private TextView ks_wc,bd_wc;
    /**
     * Last parsed status reply, shared by initData and both click handlers; null until the first
     * reply arrives.
     */
    private XsreWcRes res;

    @Override
    protected void initView() {

        xsks = (LinearLayout) findViewById(R.id.xsks);
        xsks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the first reply are ignored. A newbie_examination of "1" only shows
                // a toast, and any other value opens XsksActivity.
                if (res == null) return;
                if (res.getArr().getInfo().getNewbie_examination().equals("1")){
                    ToastUtils.show("您已完成新手考试任务");
                }else {
                    startActivity(XsksActivity.class);
                }

            }
        });
        xsbd = (LinearLayout) findViewById(R.id.xsbd);
        xsbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;

                // Same rule as the exam row: "1" shows a toast, and anything else opens
                // BangdRenwuActivity.
                if (res.getArr().getInfo().getNewbie_binding().equals("1")){
                    ToastUtils.show("您已完成新手绑定任务");
                }else {
                    startActivity(BangdRenwuActivity.class);
                }

            }
        });
        ks_wc=(TextView)findViewById(R.id.ks_wc);
        bd_wc=(TextView)findViewById(R.id.bd_wc);

    }

    @Override
    protected void initData() {
        OkGo.<String>post(Authority.URL+"m=User&c=NewbieTask&a=index")
                .params("openid",1)
                .params("openid_type", "android")
                .params("key",Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("新手任务完成----"+response.toString());
                        Gson gson=new Gson();
                        res=gson.fromJson(s,XsreWcRes.class);
                        // Labels change only when is_login and status are both 1, but res is
                        // assigned before this check, so the click handlers also see a failed
                        // reply.
                        if(res.getIs_login()==1&res.getStatus()==1){
                            // Only "1" and "0" change a label: "1" gives 已完成 in grey, "0" gives
                            // 未完成 in purple, and any other value leaves the previous text.
                            if (res.getArr().getInfo().getNewbie_examination().equals("1")){
                                ks_wc.setText("已完成");
                                ks_wc.setTextColor(Color.parseColor("#ff686868"));

                            }else if (res.getArr().getInfo().getNewbie_examination().equals("0")){
                                ks_wc.setText("未完成");
                                ks_wc.setTextColor(Color.parseColor("#ffa46fc1"));

                            }

                            if (res.getArr().getInfo().getNewbie_binding().equals("1")){
                                bd_wc.setText("已完成");
                                bd_wc.setTextColor(Color.parseColor("#ff686868"));

                            }else if (res.getArr().getInfo().getNewbie_binding().equals("0")){
                                bd_wc.setText("未完成");
                                bd_wc.setTextColor(Color.parseColor("#ffa46fc1"));

                            }

                        }

                    }
                });
    }

    /**
     * Fetches again on every resume, the first one included, so the labels and res follow any task
     * finished on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xins_renw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }


}
