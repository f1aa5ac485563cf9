/*
 * Runs the home task-hall screen. initView wires views and click targets and starts a 2000 ms
 * polling Runnable, while initData reads the order switch from MMKV and sends the home, count and
 * newbie-task requests. The home response fills the money labels and the scrolling notice list,
 * and may pop up the newest notice; a logged-out answer clears login preferences and opens
 * LoginActivity. The count request can turn the switch off, stop polling and post a TaskSizeEvent.
 * The fields run, key and wcRes are shared by these callbacks and the click handlers; onStop marks
 * the fragment so that onResume reloads, and onDestroy removes the pending poll.
 */
package com.sr.pineapple.fragment.TaskHall;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.CustomerActivity;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.LoginActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Already.PaytaskUnfinishedActivity;
import com.sr.pineapple.activitys.Me.HelpActivity;
import com.sr.pineapple.activitys.Me.NewTeachActivity;
import com.sr.pineapple.activitys.TaskHall.BenjinActivity;
import com.sr.pineapple.activitys.TaskHall.GgLbActivity;
import com.sr.pineapple.activitys.TaskHall.GgxqActivity;
import com.sr.pineapple.activitys.TaskHall.JiedanTestActivity;
import com.sr.pineapple.activitys.TaskHall.SigninActivity;
import com.sr.pineapple.activitys.TaskHall.XinsRenwActivity;
import com.sr.pineapple.activitys.TaskHall.YongjinActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.DataBean;
import com.sr.pineapple.bean.shouye.ShouyeRes;
import com.sr.pineapple.bean.shouye.XsreWcRes;
import com.sr.pineapple.bean.yijierenwu.RenwRes;
import com.sr.pineapple.eventbus.TaskSizeEvent;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.SharedPrefUtility;
import com.sr.pineapple.view.LimitScrollerView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TaskHallFragment extends CommonLazyFragment {
    private ImageView fanhui;
    private TextView title_name;
    private ShimmerFrameLayout shimmerContent;
    private RefreshLayout refreshLayout;
    private TitleBar taskhall_title;
    private LimitScrollerView mLimitScrollerView;
    private MyLimitScrollAdapter adapter;
    private TextView tv_getmoney, tv_remoney, tv_report_task, tv_report_master,tv_dzsy;
    private RelativeLayout rl_getmoney, rl_remoney,rl_dzsy;
    private LinearLayout ll_kf, xsjx,ll_yjjq, xsrw;
    private View itemView;
    private Button btn_dispatch;
    private LinearLayout zxkf;
    private ImageView iv_circle_roate;
    private ShouyeRes res;
    private boolean first = false;//判断是否是第一次加载，是为false
    private final Handler handler = new Handler();
    /**
     * Order switch copied from the MMKV "status" entry in initData; 1 means on, and it gates both
     * the polling requests and the rotating icon in initOk. initNum can set it back to 0.
     */
    private int key;
    MMKV kv = MMKV.defaultMMKV();
    /**
     * Id of the newest notice from the last home response. initData writes it to MMKV before the
     * next load, so it serves as the "already seen" marker that NetOrCache compares against.
     */
    private String first_id;
    /**
     * Newbie-task result from initWc; it stays null until that request succeeds, and the dispatch
     * button reads it.
     */
    private XsreWcRes wcRes;

    public static TaskHallFragment newInstance() {
        return new TaskHallFragment();
    }
    /**
     * Keeps the polling Runnable alive; set true in initView, cleared by initNum when a count
     * comes back as "1".
     */
    private boolean run = false;

    @Override
    protected void initView() {
        //任务大厅右上角的请求
        run = true;
        // The first tick fires 2000 ms after the views are set up; each tick then reposts itself
        // while run is true.
        handler.postDelayed(task, 2000);//开启跑任务

        //骨架屏加载
        shimmerContent = findViewById(R.id.shimmerContent);
        shimmerContent.setDuration(5000);
        shimmerContent.setBaseAlpha(0.8f);
        shimmerContent.setDropoff(0.5f);
        shimmerContent.startShimmerAnimation();

        title_name = findViewById(R.id.title_name);
        title_name.setText("首页");

        fanhui = findViewById(R.id.fanhui);
        fanhui.setVisibility(View.VISIBLE);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SigninActivity.class);
            }
        });
        refreshLayout = findViewById(R.id.refreshLayout);
        // The elastic interpolator defined at the end of this class makes the header overshoot and
        // settle when it rebounds over 800 ms.
        refreshLayout.setReboundInterpolator(new ElasticOutInterpolator());
        refreshLayout.setReboundDuration(800);
        refreshLayout.setPrimaryColorsId(R.color.lightBlue, R.color.white);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the refresh header after 1000 ms, whatever the state of the requests that
                // initData starts.
                refreshLayout.finishRefresh(1000);
                initData();
            }
        });
        rl_getmoney = findViewById(R.id.rl_getmoney);
        rl_getmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(YongjinActivity.class);
            }
        });
        rl_remoney = findViewById(R.id.rl_remoney);
        rl_remoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BenjinActivity.class);
            }
        });

        rl_dzsy =findViewById(R.id.rl_dzsy);
        tv_dzsy =findViewById(R.id.tv_dzsy);
        rl_dzsy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PaytaskUnfinishedActivity.class);
                // Tab index 4 is passed to the target screen, which chooses the tab to open from
                // it.
                intent.putExtra("tab", 4);
                startActivity(intent);
            }
        });


        btn_dispatch = findViewById(R.id.btn_dispatch);
        btn_dispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // wcRes is filled asynchronously by initWc, so a tap before that response arrives,
                // or after it failed, does nothing. Dispatch is allowed only when neither
                // newbie_examination nor newbie_binding is "0".
                if (wcRes == null || wcRes.getArr() == null) return;
                if (!wcRes.getArr().getInfo().getNewbie_examination().equals("0") && !wcRes.getArr().getInfo().getNewbie_binding().equals("0")) {
                    startActivity(JiedanTestActivity.class);
                } else {
                    ToastUtils.show("请先完成新手任务");
                }
            }
        });
        xsrw = findViewById(R.id.xsrw);
        xsrw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(XinsRenwActivity.class);
            }
        });
        tv_getmoney = findViewById(R.id.tv_getmoney);//获取佣金
        tv_remoney = findViewById(R.id.tv_remoney);//获取本金
        tv_report_task = findViewById(R.id.tv_report_task);//任务收入
        tv_report_master = findViewById(R.id.tv_report_master);//获取推广信息

        mLimitScrollerView = findViewById(R.id.limitScrollerView);
        mLimitScrollerView.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object o) {
                Intent intent = new Intent(getActivity(), GgLbActivity.class);
                startActivity(intent);
            }
        });
        // The adapter starts empty (getCount returns 0) until NetOrCache calls setDatas.
        adapter = new MyLimitScrollAdapter();
        mLimitScrollerView.setDataAdapter(adapter);
        xsjx = findViewById(R.id.xsjx);//新手教学
        xsjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewTeachActivity.class);
            }
        });
        zxkf = findViewById(R.id.zxkf);//在线客服
        zxkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HelpActivity.class);
            }
        });
        ll_yjjq=findViewById(R.id.ll_yjjq);//一键加群
        ll_yjjq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                joinQQGroup("YOUR_QQ_GROUP_KEY");
            }
        });
        iv_circle_roate = findViewById(R.id.iv_circle_roate);


        ll_kf = findViewById(R.id.ll_kf);
        ll_kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                // NEW_TASK is added to the start of the customer-service screen, unlike the other
                // entries here, which use the plain startActivity helper.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    /**
     * Asks the server for the task counts. It only acts when the user is logged in and the status
     * is 1; a body that does not parse, or a failed request, leaves key and run unchanged.
     */
    private void initNum() {
        OkGo.<String>post(Authority.URL + "m=User&c=TaskOrder&a=index")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("任务大厅红色数字---" + s.toString());
                        Gson gson = new Gson();
                        RenwRes renwRes = gson.fromJson(s, RenwRes.class);
                        if (renwRes.getIs_login() == 1 && renwRes.getStatus() == 1) {
                            // Either count equal to "1" turns the switch off: key becomes 0 before
                            // initOk, so the spinner is hidden, polling stops, and the stored
                            // status becomes 0 to match.
                            if (renwRes.getArr().getCount1().equals("1") || renwRes.getArr().getCount2().equals("1")) {
                                key = 0;
                                initOk();
                                run = false;
                                kv.encode("status", 0);
                                kv.encode("tb_isChecked", 1);
                                kv.encode("dy_isChecked", 1);
                                // Other screens learn about the change through the event bus
                                // rather than through this fragment.
                                EventBus.getDefault().post(new TaskSizeEvent(true));
                            } else {
                                initOk();
                                // Keeps run true. Once the loop has stopped, this does not restart
                                // it, because only initView posts the first tick.
                                run = true;
                            }
                        }
                    }


                });
    }


    /**
     * Polls every 2000 ms for as long as run is true, and calls initNum only while the order
     * switch (key) is 1. Once a tick finds run false it does not repost itself, and the only other
     * post is in initView, so setting run back to true later does not restart the loop. onDestroy
     * removes the pending tick.
     */
    final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (run) {
                if (key == 1) {//接单开关打开才去请求
                    initNum();
                }
                handler.postDelayed(this, 2000);
            }
        }
    };

    /**
     * Reloads everything for the screen. key must be read before initNum and initOk run, because
     * both branch on it.
     */
    @Override
    protected void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        key = mmkv.decodeInt("status");
        // Stores the id from the previous load, not this one. NetOrCache sets first_id only after
        // the response arrives, so the value saved here becomes the comparison baseline for this
        // load's popup check.
        mmkv.encode("first_id", first_id);
        initNum();
        initOk();
        initWc();
        // FIRST_CACHE_THEN_REQUEST can deliver twice, once from cache and once from the network,
        // so NetOrCache may run twice for one initData and rebuilds its output from scratch each
        // time.
        OkGo.<String>post(Authority.URL + "m=User&c=Index&a=index")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("首页--" + s.toString());
                        NetOrCache(s);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        LogUtil.e("首页--缓存" + s.toString());
                        NetOrCache(s);
                    }
                });
    }

    /**
     * Parses one home response, cached or live, and routes on is_login and status: 1 and 1 fill
     * the screen, is_login 0 forces a new login, and anything else shows the server's error text.
     */
    private void NetOrCache(String s) {
        Gson gson = new Gson();
        res = gson.fromJson(s, ShouyeRes.class);
        if (res.getIs_login() == 1 && res.getStatus() == 1) {
            tv_getmoney.setText(res.getArr().getArray().getYj_money() + "");
            tv_remoney.setText(res.getArr().getArray().getBj_money() + "");
            tv_report_task.setText("任务收入" + res.getArr().getArray().getRw_money() + "金");
            tv_report_master.setText("推广奖励" + res.getArr().getArray().getTg_money() + "金");
            tv_dzsy.setText(res.getArr().getArray().getDdz_money()+"");

            List<DataBean> gonggaoList = new ArrayList<>();
            // Every notice becomes one scroller row with the same icon; only the titles differ.
            for (int i = 0; i < res.getArr().getNews_list().size(); i++) {
                gonggaoList.add(new DataBean(R.mipmap.sy_gonggao, res.getArr().getNews_list().get(i).getTitle()));
            }
            adapter.setDatas(gonggaoList);
            // With no notices there is nothing to compare or show in the popup.
            if (res.getArr().getNews_list().isEmpty()) return;
            first_id = res.getArr().getNews_list().get(0).getId();
            String isFirst_id = kv.decodeString("first_id");
            // Example: the stored id is 12 and the newest notice now has id 15, so the popup is
            // shown; once a later initData stores 15, the same notice no longer triggers it.
            if (!res.getArr().getNews_list().get(0).getId().equals(isFirst_id)) {
                // The 700 ms delay lets the screen draw before the dialog opens. The runnable
                // reads res when it runs, so it shows the newest response at that moment.
                Latte.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new MessageDialog.Builder(getActivity())
                                .setTitle("温馨提示")
                                .setMessage(res.getArr().getNews_list().get(0).getTitle())
                                .setConfirm("进行查看")
                                .setCancel("取消")
                                .setListener(new MessageDialog.OnListener() {
                                    @Override
                                    public void onConfirm(Dialog dialog) {
                                        Intent intent = new Intent(getActivity(), GgxqActivity.class);
                                        intent.putExtra("id", res.getArr().getNews_list().get(0).getId());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel(Dialog dialog) {

                                    }
                                })
                                .show();

                    }
                }, 700);
            }

        } else if (res.getIs_login() == 0) {
            // Login preferences are cleared and a warning shown at once; the jump to LoginActivity
            // and the finish of the hosting activity follow 1500 ms later, so the warning can be
            // read.
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }, 1500);
            SharedPrefUtility.setParam(getActivity(), "isLogin", false);
            SharedPrefUtility.removeParam(getActivity(), "loginData");
            new ToastDialog.Builder(getActivity())
                    .setType(ToastDialog.Type.WARN)
                    .setMessage("您的账号在其他设备登录")
                    .show();
        } else {
            // The fallback for a logged-in user with a non-1 status shows the server's err text;
            // cancel does nothing.
            new MessageDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage(res.getErr())
                    .setConfirm("确定")
                    .setCancel("取消")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(Dialog dialog) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Syncs the rotating icon with key. When the switch is on, the icon turns endlessly around its
     * own centre; otherwise it is hidden and any animation is cleared.
     */
    private void initOk() {

        if (key == 1) {
            iv_circle_roate.setVisibility(View.VISIBLE);
            // Turning from 0 to 359 rather than 360 keeps the first and last frames apart, so the
            // repeat does not hold on the same angle twice.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            rotateAnimation.setDuration(1000);
            // Repeats forever; with the linear interpolator, each 1000 ms turn runs at constant
            // speed with no pause between turns.
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(false);
            iv_circle_roate.setAnimation(rotateAnimation);
            iv_circle_roate.startAnimation(rotateAnimation);
        } else {
            iv_circle_roate.setVisibility(View.GONE);
            iv_circle_roate.clearAnimation();
        }


    }

    /**
     * Loads the newbie-task progress that the dispatch button checks. Only the parsed object is
     * kept; nothing on the screen changes here.
     */
    private void initWc() {
        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=index")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("新手任务完成----" + response.toString());
                        Gson gson = new Gson();
                        // wcRes is replaced whatever is_login turns out to be, so a logged-out
                        // answer also reaches the dispatch check.
                        wcRes = gson.fromJson(s, XsreWcRes.class);
                        if (wcRes.getIs_login() == 1) {
                            wcRes.getStatus();
                        }
                    }
                });


    }

    /**
     * Returns the opposite of the base class setting, so this screen's status-bar choice is always
     * the inverse of the default.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the reload flag, so the first onResume after creation does not call initData
        // itself.
        first = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        Log.e("fhxx", "走不走onresume");
        // first becomes true only in onStop, so data reloads when the user returns from another
        // screen, not on the first show.
        if (first) {
            initData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLimitScrollerView != null) {
            mLimitScrollerView.startScroll();
        }
        // The shimmer restarts on every start and stops in onStop and onDestroy, which keeps it
        // from running while the fragment is not visible.
        shimmerContent.startShimmerAnimation();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLimitScrollerView != null) {
            mLimitScrollerView.cancel();
        }
        shimmerContent.stopShimmerAnimation();
        // Arms the reload in onResume for the next return to this screen.
        first = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending poll so that no tick runs, and no request is sent, after the
        // fragment is gone.
        handler.removeCallbacks(task);
        if (mLimitScrollerView != null) {
            mLimitScrollerView.cancel();
        }
        shimmerContent.stopShimmerAnimation();
    }

    /**
     * Feeds the vertical notice scroller from a list of DataBean rows. Replacing the list restarts
     * scrolling.
     */
    class MyLimitScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

        private List<DataBean> datas;

        public void setDatas(List<DataBean> datas) {
            this.datas = datas;
            // Scrolling restarts on each new list, so rows from a refresh show up straight away.
            mLimitScrollerView.startScroll();
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public View getView(int position) {

            // A fresh row view is inflated on every call and kept in the shared itemView field;
            // nothing is reused between positions.
            LayoutInflater inflater = LayoutInflater.from(BaseApplication.getContext());
            if (inflater != null)
                itemView = inflater.inflate(R.layout.limit_scroller_item, null, false);

            ImageView icon = itemView.findViewById(R.id.iv_icon);
            TextView text = itemView.findViewById(R.id.tv_text);
            TextView text_red = itemView.findViewById(R.id.tv_text_red);

            // Only the first row, the newest notice, gets the visible "NEW" badge; every other row
            // hides it, because the badge view comes from the same layout.
            if (position == 0) {
                DataBean data = datas.get(0);
                itemView.setTag(data);
                text_red.setVisibility(View.VISIBLE);
                icon.setImageResource(data.getIcon());
                text.setText(data.getText());
                text_red.setText("NEW");
            } else {

                text_red.setVisibility(View.GONE);

                DataBean data = datas.get(position);
                // The row's DataBean is set as the view tag, which is the object the scroller
                // passes to the item click listener.
                itemView.setTag(data);
                icon.setImageResource(data.getIcon());
                text.setText(data.getText());
            }


            return itemView;

        }
    }


    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 加群用的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        // The key is added, unencoded, after the last query parameter of a URL-encoded link, so it
        // must contain no characters that break the link.
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        // If startActivity throws, for example because no installed app handles this URI scheme,
        // the method returns false rather than crashing.
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taskhall;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0, so the base class is given no title bar id; the title text is set by hand in
        // initView instead.
        return 0;
    }

    /**
     * Elastic ease-out used for the refresh header's rebound. Output starts at 0, swings past 1
     * with shrinking sine waves, and ends at exactly 1.
     */
    public class ElasticOutInterpolator implements Interpolator {
        public ElasticOutInterpolator() {

        }

        @Override
        public float getInterpolation(float input) {
            // The ends are clamped exactly, because the formula gives about 0.999 at input 1 and a
            // nonzero value near 0, which would leave the animation slightly off its end points.
            if (input == 0) {
                return 0;
            } else if (input >= 1) {
                return 1;
            }
            float period = 0.3F;
            float s = period / 4;
            // This is an exponentially decaying sine around 1 with period 0.3 and phase shift s =
            // 0.075. For input 0.5: 2^-5 = 0.03125, and sin((0.5 - 0.075) *
            // 2π / 0.3) = sin(8.901) ≈ 0.5, giving about 1.0156. The value overshoots 1, then
            // settles back to it.
            return (float) Math.pow(2, -10 * input) * (float) Math.sin((input - s) * (2 * (float) Math.PI) / period) + 1;
        }
    }




}
