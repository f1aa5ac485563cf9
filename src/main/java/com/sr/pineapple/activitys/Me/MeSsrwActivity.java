/*
 * Loads one record by the id passed in the launching intent, shows its order number, QQ field,
 * images, message history and progress state, and lets the user act on it through server calls or
 * other screens. initData posts the id, parses the reply into res and fills every view. The click
 * handlers set up in initView read that shared res and id, so most of them return early until a
 * load has succeeded. A successful undo call, and every return to the screen through onRestart,
 * runs initData again, so the labels and enabled buttons always follow the latest reply. The end
 * and platform-request calls close the screen on success instead.
 */
package com.sr.pineapple.activitys.Me;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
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
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.PhotoViewActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.BxzlRes;
import com.sr.pineapple.bean.renwu.HhssRes;
import com.sr.pineapple.bean.wode.MessrwRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The layout and title bar come from the two overrides below, and the screen logic lives in
 * initView and initData.
 */
public class MeSsrwActivity extends CommonActivity {

    /**
     * Views that show the record's state, order number, QQ field, copy action, timestamp and
     * type/reason line; ss, sj and zt are only looked up.
     */
    private TextView ywj, ss, sj, rwbh, qqhao, copy, txnr, leixing,zt;
    private ImageView tupian, lx_img, lx_img2;
    private View xian;
    /**
     * One entry per history message that has images, holding that message's first image, in list
     * order; the photo viewer pages through it.
     */
    private ArrayList<String> lookImgList = new ArrayList<>();
    private Button btn_signup, hhss, wjss, sqpt;
    /**
     * Latest parsed reply from initData; it stays null until the first reply arrives, which is why
     * the click handlers check it before reading from it.
     */
    private MessrwRes res;
    /**
     * Reply of the most recent cancel or undo call made from btn_signup.
     */
    private BxzlRes bxzlres;
    private WrapContentListView listView;
    CommonAdapter commonAdapter;
    private TextView xs_time;
    /**
     * Record id from the launching intent; it is sent with every server call and passed to
     * HhssActivity and MeQxrwActivity.
     */
    private String id;
    /**
     * Looked up in initView but not changed anywhere else in this class.
     */
    private LinearLayout ll_bh, ll_qq, ll_hh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_ssrw;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.me_ssrw_title;
    }

    @Override
    protected void initView() {

        ywj = findViewById(R.id.ywj);
        ss = findViewById(R.id.ss);
        sj = findViewById(R.id.sj);
        zt=findViewById(R.id.zt);

        ll_bh = findViewById(R.id.ll_bh);
        ll_qq = findViewById(R.id.ll_qq);
        ll_hh = findViewById(R.id.ll_hh);
        xian = findViewById(R.id.xian);

        lx_img = findViewById(R.id.lx_img);
        // Opens the viewer on the first intervention image; the list is cast to ArrayList because
        // putStringArrayListExtra takes only that type.
        lx_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null || res.getArr() == null) return;
                Intent intent = new Intent(MeSsrwActivity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 0);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY",(ArrayList<String>)res.getArr().getIntervene().getImg());
                startActivity(intent);
            }
        });
        lx_img2 = findViewById(R.id.lx_img2);
        // Same as the first thumbnail but starts at index 1; initData makes this view visible only
        // when the list holds two or more images.
        lx_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null || res.getArr() == null) return;
                Intent intent = new Intent(MeSsrwActivity.this, PhotoViewActivity.class);
                intent.putExtra("CURRENT_POINT_KEY", 1);
                intent.putStringArrayListExtra("IMAGE_URL_LIST_KEY",(ArrayList<String>)res.getArr().getIntervene().getImg());
                startActivity(intent);
            }
        });
        btn_signup = (Button) findViewById(R.id.btn_signup);
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null || res.getArr() == null) return;
                // The action taken depends on the same is_repeal / is_repeal_type pair that chose
                // the button text in initData: "1" with type 1 posts Representations_repeal, "1"
                // with type 0 posts Representations_repeal_ok, and anything else opens
                // MeQxrwActivity.
                if (res.getArr().getIntervene().getIs_repeal().equals("1") && res.getArr().getIntervene().getIs_repeal_type() == 1) {
                    OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_repeal")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("key", Authority.key())
                            .params("id", id)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("不想做了---" + s.toString());
                                    Gson gson = new Gson();
                                    bxzlres = gson.fromJson(s, BxzlRes.class);
                                    // Unlike the other calls in this class, this reply counts
                                    // status 0 as success; then the message is shown and the
                                    // screen reloaded.
                                    if (bxzlres.getIs_login() == 1) {
                                        if (bxzlres.getStatus() == 0) {
                                            ToastUtils.show(bxzlres.getErr());
                                            // Reloading resets the button text and colour, since
                                            // the repeal state in the new reply decides them.
                                            initData();
                                        } else {
                                            ToastUtils.show(bxzlres.getErr());
                                        }
                                    } else {
                                        ToastUtils.show(bxzlres.getErr());
                                    }
                                }
                            });
                } else if (res.getArr().getIntervene().getIs_repeal().equals("1") && res.getArr().getIntervene().getIs_repeal_type() == 0) {
                    OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_repeal_ok")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("key", Authority.key())
                            .params("id", id)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("不想做了---" + s.toString());
                                    Gson gson = new Gson();
                                    bxzlres = gson.fromJson(s, BxzlRes.class);
                                    if (bxzlres.getIs_login() == 1) {
                                        if (bxzlres.getStatus() == 1) {
                                            ToastUtils.show(bxzlres.getErr());
                                            initData();
                                        } else {
                                            ToastUtils.show(bxzlres.getErr());
                                        }
                                    } else {
                                        ToastUtils.show(bxzlres.getErr());
                                    }
                                }
                            });
                } else {
                    // No pending repeal, so the cancel request is made on a separate screen that
                    // gets only the id.
                    Intent intent = new Intent(MeSsrwActivity.this, MeQxrwActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        });

        rwbh = findViewById(R.id.rwbh);
        qqhao = findViewById(R.id.qqhao);
        tupian = findViewById(R.id.tupian);
        copy = findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null || res.getArr() == null) return;
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order number from the loaded reply, the same value shown in rwbh.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn()));
                ToastUtils.show("复制成功");
            }
        });
        hhss = findViewById(R.id.hhss);
        hhss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the reply screen with no check on res; the new screen depends only on id.
                Intent intent = new Intent(MeSsrwActivity.this, HhssActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        wjss = findViewById(R.id.wjss);
        wjss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the end request for this record; there is no confirmation dialog, unlike
                // sqpt.
                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_end")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("完结申诉---" + s.toString());
                                Gson gson = new Gson();
                                // This local res is an HhssRes and hides the field, so the loaded
                                // MessrwRes stays as it was.
                                HhssRes res = gson.fromJson(s, HhssRes.class);
                                if (res.getIs_login() == 1) {
                                    if (res.getStatus() == 1) {
                                        ToastUtils.show(res.getErr());
                                        // On success the screen closes rather than reloading.
                                        finish();
                                    } else {
                                        ToastUtils.show(res.getErr());
                                    }
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

        sqpt = findViewById(R.id.sqpt);
        sqpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms first; only onConfirm sends the request, and cancelling just closes the
                // dialog.
                new MessageDialog.Builder(MeSsrwActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("申诉时间满6个小时后才可申请平台介入处理，确定要申请平台介入吗？")
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_apply")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("id", id)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("申请平台介入---" + s.toString());
                                                Gson gson = new Gson();
                                                // Parsed into a local that hides the field, as in
                                                // the end handler; on success the screen closes.
                                                HhssRes res = gson.fromJson(s, HhssRes.class);
                                                if (res.getIs_login() == 1) {
                                                    if (res.getStatus() == 1) {
                                                        ToastUtils.show(res.getErr());
                                                        finish();
                                                    } else {
                                                        ToastUtils.show(res.getErr());
                                                    }
                                                } else {
                                                    ToastUtils.show(res.getErr());
                                                }
                                            }
                                        });
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .show();
            }
        });

        txnr = findViewById(R.id.txnr);
        leixing = findViewById(R.id.leixing);

        listView = findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        // Read again on every call, including calls from onRestart and the reloads after a cancel
        // or undo, so it always matches the launching intent.
        id = getIntent().getStringExtra("id");
        OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("申诉任务----" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s, MessrwRes.class);
                        // Views are filled only when is_login is 1 and status is 1; any other
                        // reply shows the server's err text and disables hhss, wjss and sqpt.
                        if (res.getIs_login() == 1) {
                            if (res.getStatus() == 1) {
                                // Button text and background reflect the same three cases that the
                                // btn_signup handler branches on, so label and action stay in
                                // step.
                                if (res.getArr().getIntervene().getIs_repeal().equals("1") && res.getArr().getIntervene().getIs_repeal_type() == 1) {
                                    btn_signup.setText("我点错了,取消申请,继续完成任务");
                                    btn_signup.setBackgroundResource(R.drawable.btn_shape_dc);
                                } else if (res.getArr().getIntervene().getIs_repeal().equals("1") && res.getArr().getIntervene().getIs_repeal_type() == 0) {
                                    btn_signup.setText("同意商家申请,取消这个任务");
                                    btn_signup.setBackgroundResource(R.drawable.btn_shape_dc);
                                } else {
                                    btn_signup.setText("我不想做了，申请取消这个任务");
                                    btn_signup.setBackgroundResource(R.drawable.btn_shape2);
                                }

                                rwbh.setText(res.getArr().getInfo().getOrder_sn());
                                qqhao.setText(res.getArr().getInfo().getQq());
                                // An empty list hides both thumbnails, one image shows the first
                                // and larger lists show the first two.
                                if (res.getArr().getIntervene().getImg().isEmpty() && res.getArr().getIntervene().getImg().size() == 0) {
                                    lx_img.setVisibility(View.GONE);
                                    lx_img2.setVisibility(View.GONE);
                                } else if (res.getArr().getIntervene().getImg().size() == 1) {
                                    lx_img.setVisibility(View.VISIBLE);
                                    ImageLoader.with(MeSsrwActivity.this).load(res.getArr().getIntervene().getImg().get(0)).into(lx_img);
                                    lx_img2.setVisibility(View.GONE);
                                } else if (res.getArr().getIntervene().getImg().size() >= 2) {
                                    lx_img.setVisibility(View.VISIBLE);
                                    lx_img2.setVisibility(View.VISIBLE);
                                    ImageLoader.with(MeSsrwActivity.this).load(res.getArr().getIntervene().getImg().get(0)).into(lx_img);
                                    ImageLoader.with(MeSsrwActivity.this).load(res.getArr().getIntervene().getImg().get(1)).into(lx_img2);
                                }
                                // Main record image, loaded whatever the size of the intervention
                                // image list.
                                ImageLoader.with(MeSsrwActivity.this).load(res.getArr().getInfo().getImg()).into(tupian);

                                txnr.setText(res.getArr().getIntervene().getAdd_time());
                                // Builds a single line from the intervention's type text and its
                                // message.
                                leixing.setText("类型: [" + res.getArr().getIntervene().getType_str() + "]    原因:" + res.getArr().getIntervene().getMsg());
                                // Cleared first because initData runs again on onRestart and after
                                // an undo; without this every reload would append duplicates.
                                // Example: messages with images [a, b], [] and [c] give [a, c].
                                lookImgList.clear();
                                for (int i = 0; i < res.getArr().getMsg_list_arr().size(); i++) {
                                    if (res.getArr().getMsg_list_arr().get(i).getImg().size() != 0) {
                                        lookImgList.add(res.getArr().getMsg_list_arr().get(i).getImg().get(0));
                                    }
                                }

                                // A new adapter is made on each load from the current message
                                // list, so old rows from earlier replies never persist.
                                commonAdapter = new CommonAdapter<MessrwRes.ArrBean.MsgListArrBean>(BaseApplication.getContext(), res.getArr().getMsg_list_arr(), R.layout.item_xscl) {
                                    @Override
                                    public void convert(final ViewHolder holder, final MessrwRes.ArrBean.MsgListArrBean item) {
                                        // Splits the time after the tenth character; for a value
                                        // like "yyyy-MM-dd HH:mm:ss" the first part is the date
                                        // and the second is " HH:mm:ss" with its leading space.
                                        // Shorter strings throw StringIndexOutOfBoundsException.
                                        String time = item.getTime().substring(0, 10);
                                        String time2 = item.getTime().substring(10);
                                        holder.setText(R.id.xs_time, time);
                                        holder.setText(R.id.xs_time2, time2);
                                        holder.setText(R.id.xs_ssr, item.getType() + ": " + item.getMsg());
                                        final ImageView xs_img = (ImageView) holder.getView(R.id.xs_img);

                                        // Rows are recycled by the list, so visibility is set in
                                        // both branches; otherwise a hidden or shown state could
                                        // carry over from another row.
                                        if (item.getImg().size() == 0 && item.getImg().isEmpty()) {
                                            xs_img.setVisibility(View.GONE);
                                        } else {
                                            xs_img.setVisibility(View.VISIBLE);
                                            ImageLoader.with(MeSsrwActivity.this).load(item.getImg().get(0)).into(xs_img);
                                        }

                                        // The viewer position is found by looking up this item's
                                        // first image in lookImgList. Example: the row holding c
                                        // in [a, c] opens at 1. If two messages share the same
                                        // URL, indexOf returns the earlier one.
                                        holder.setOnClickListener(R.id.xs_img, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent2 = new Intent(MeSsrwActivity.this, PhotoViewActivity.class);
                                                intent2.putExtra("CURRENT_POINT_KEY", lookImgList.indexOf(item.getImg().get(0)));
                                                intent2.putStringArrayListExtra("IMAGE_URL_LIST_KEY", lookImgList);
                                                startActivity(intent2);
                                            }
                                        });

                                        // Long press copies the message text only, not the type
                                        // prefix shown in the row; returning true consumes the
                                        // event so no click follows.
                                        holder.setOnLongClickListener(R.id.xs_ssr, new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                                cmb.setPrimaryClip(ClipData.newPlainText("Label", item.getMsg()));
                                                ToastUtils.show("复制成功");
                                                return true;
                                            }
                                        });
                                    }
                                };
                                listView.setAdapter(commonAdapter);
                                // Turned back on after each good load, since an earlier failed
                                // load may have disabled them.
                                hhss.setEnabled(true);
                                wjss.setEnabled(true);
                                sqpt.setEnabled(true);
                                //is_status==0：进行中；1：已完结
                                if (res.getArr().getInfo().getIs_status().equals("1")) {
                                    // A finished record disables btn_signup and sqpt but leaves
                                    // hhss and wjss enabled, and the state label changes colour
                                    // and text.
                                    btn_signup.setEnabled(false);
                                    sqpt.setEnabled(false);
                                    ywj.setTextColor(Color.parseColor("#EA7F48"));
                                    ywj.setText("已完结");
                                } else {
                                    // The in-progress branch re-enables btn_signup, which may have
                                    // been disabled by an earlier load of a finished record.
                                    btn_signup.setEnabled(true);
                                    hhss.setEnabled(true);
                                    sqpt.setEnabled(true);
                                    ywj.setTextColor(Color.parseColor("#ff686868"));
                                    ywj.setText("进行中");
                                }
                            } else {
                                // Error reply: the server's err text is shown and the action
                                // buttons are disabled; btn_signup keeps its previous state.
                                ToastUtils.show(res.getErr());
                                hhss.setEnabled(false);
                                wjss.setEnabled(false);
                                sqpt.setEnabled(false);
                            }
                        } else {
                            ToastUtils.show(res.getErr());
                            hhss.setEnabled(false);
                            wjss.setEnabled(false);
                            sqpt.setEnabled(false);
                        }
                    }
                });
    }

    /**
     * Parses both strings with the pattern "yyyy-MM-dd HH:mm:ss" and compares their millisecond
     * values. It returns 1 when time2 is earlier than time1, 2 when they are equal and 3 when
     * time2 is later. If either string fails to parse, the exception is caught and 0 is returned.
     * Example: time1 at 10:00:00 and time2 at 09:00:00 on the same day give 1.
     */
    public static int timeCompare(String time1, String time2) {
        int result = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date t1 = sdf.parse(time1);
            Date t2 = sdf.parse(time2);

            if (t2.getTime() < t1.getTime()) {
                result = 1;
            } else if (t2.getTime() == t1.getTime()) {
                result = 2;
            } else if (t2.getTime() > t1.getTime()) {
                result = 3;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Coming back from HhssActivity, MeQxrwActivity or the photo viewer reloads the record, so any
     * change made elsewhere shows up in the buttons, state and history.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

}
