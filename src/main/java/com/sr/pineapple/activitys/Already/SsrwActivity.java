/*
 * Shows one task appeal, identified by the "id" intent extra, and lets the user act on it through
 * the server's Representations endpoints. initData posts the id, parses the reply into res and,
 * when the appeal flag is 1, reveals the order number, QQ number, image and cancel button.
 * initView binds the views and attaches the listeners: cancel or undo, reply, end, ask the
 * platform to step in, copy the order number, and submit a new appeal. The two image pickers each
 * compress a photo, upload it and store the returned image id in map. The submit button then joins
 * those ids with commas and sends them with the spinner's category code (selectType) and the typed
 * text. Every request sends the same openid, openid_type, key and id parameters, and each reply is
 * parsed with Gson and checked on is_login and status before the screen reacts.
 */
package com.sr.pineapple.activitys.Already;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.BxzlRes;
import com.sr.pineapple.bean.renwu.FqRes;
import com.sr.pineapple.bean.renwu.HhssRes;
import com.sr.pineapple.bean.renwu.LssRes;
import com.sr.pineapple.bean.renwu.SsrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.angmarch.views.NiceSpinner;

import top.zibin.luban.Luban;

//申诉任务
public class SsrwActivity extends CommonActivity {

    /**
     * Hidden by initData when the fetched appeal flag is 1, while the status texts below it are
     * shown.
     */
    private LinearLayout ll_ss; //申诉
    private TextView ss;
    private TextView sj;
    private TextView zt;

    /**
     * These rows, the divider and the cancel button are all made visible together, and only when
     * initData finds an appeal flag of 1.
     */
    private LinearLayout ll_bh; //编号
    private LinearLayout ll_qq; //QQ
    private LinearLayout ll_hh;

    private View xian;

    private Button btn_signup; //申请取消任务

    private TextView rwbh; //任务编号
    private TextView qqhao; //QQ号码
    private ImageView tupian;   //图片
    private TextView copy;  //复制
    private Button hhss;    //回复申诉
    private Button wjss;    //完结申诉
    private Button sqpt;    //申请平台介入

    /**
     * Tapping either image view opens a picker, uploads the chosen photo and records its image id
     * in map.
     */
    private ImageView ss_img; //图片上传
    private ImageView ss_img2; //图片上传

    private NiceSpinner spinner;  //spinner
    private List<String> dataset; //spinner
    /**
     * Category code sent as type_id. It starts at 4, the code that the listener assigns to spinner
     * index 0, so submitting without touching the spinner sends the first category.
     */
    private int selectType = 4; //spinner进行的选项

    private EditText zfje;

    private Button tj; //提交

    /**
     * Task id read from the intent in initData and sent as the "id" parameter of every request on
     * this screen.
     */
    private String id;

    /**
     * Filled only when initData's response arrives. It stays null until then, which is why the
     * copy handler checks it before reading the order number.
     */
    private SsrwRes res;
    /**
     * Shared by both upload callbacks and overwritten by whichever upload answers last. It is read
     * only inside the callback that set it.
     */
    private UploadRes resimg;

    private Uri imageUri;       //第一张上传图片
    private Uri imageUri_2;     //第二张上传图片
    private Uri destinationUri;

    private ImgTokenRes imgres;

    /**
     * Image id from the first picker's last successful upload. The submit path reads the copy kept
     * in map, not this field.
     */
    private String ali_img; //上传图片id
    private String ali_img_2; //上传图片id

    /**
     * Rebuilt from map on every submit tap, then joined into img_list.
     */
    private ArrayList<String> list; //上传的图片id
    private String img_list;

    private LssRes lssRes;

    /**
     * Holds the uploaded image ids under "ss_img_1" for the first picker and "ss_img2" for the
     * second. The submit handler reads exactly these two keys, so a changed key here silently
     * drops that image from the appeal.
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * One loading indicator shared by both upload flows. It is shown in onBefore and cancelled
     * after the upload ends.
     */
    private final StatusManager mStatusManager = new StatusManager(); //loading

    @Override
    protected int getTitleBarId() {
        return R.id.benjin_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ssrw;
    }

    @Override
    protected void initData() {

        // getStringExtra gives null when the extra is absent, and that value is then passed as the
        // id parameter.
        id = getIntent().getStringExtra("id");
        //获取申诉任务
        OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        LogUtil.e("申诉任务----" + result.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(result, SsrwRes.class);
                        // The views change only when is_login and status are both 1 and the appeal
                        // flag is exactly 1. The outer test for a non-zero flag lets 2 through,
                        // but the inner test then skips it, so any flag other than 1 leaves the
                        // layout's own visibility.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            if (res.getArr().getIs_allege() != 0) {
                                if (res.getArr().getIs_allege() == 1) {
                                    ll_ss.setVisibility(View.GONE);
                                    ss.setVisibility(View.VISIBLE);
                                    sj.setVisibility(View.VISIBLE);
                                    zt.setVisibility(View.VISIBLE);
                                    ll_bh.setVisibility(View.VISIBLE);
                                    ll_qq.setVisibility(View.VISIBLE);
                                    ll_hh.setVisibility(View.VISIBLE);
                                    xian.setVisibility(View.VISIBLE);
                                    btn_signup.setVisibility(View.VISIBLE);

                                    // All three values come from the same info object. The order
                                    // number shown here is also the one the copy button puts on
                                    // the clipboard.
                                    rwbh.setText(res.getArr().getInfo().getOrder_sn());
                                    qqhao.setText(res.getArr().getInfo().getQq());
                                    Glide.with(SsrwActivity.this)
                                            .load(res.getArr().getInfo().getImg())
                                            .into(tupian);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        // Only finds views and attaches listeners. No request is sent from here until the user
        // taps something.
        ll_ss = (LinearLayout) findViewById(R.id.ll_ss);
        ss = (TextView) findViewById(R.id.ss);
        sj = (TextView) findViewById(R.id.sj);
        zt = (TextView) findViewById(R.id.zt);

        ll_bh = (LinearLayout) findViewById(R.id.ll_bh);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        ll_hh = (LinearLayout) findViewById(R.id.ll_hh);
        xian = (View) findViewById(R.id.xian);

        btn_signup = (Button) findViewById(R.id.btn_signup);
        btn_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cancel request for this task. The reply decides which label the button
                // shows next.
                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_repeal")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                LogUtil.e("不想做了---" + response.toString());
                                BxzlRes res = new Gson().fromJson(result, BxzlRes.class);
                                // Status 0 together with is_login 1 is the branch that updates the
                                // label. Both branches show the server's err text.
                                if (res.getIs_login() == 1 && res.getStatus() == 0) {
                                    ToastUtils.show(res.getErr());
                                    // Type 0 offers to cancel the task and type 1 offers to
                                    // withdraw that request. Any other type leaves the label
                                    // unchanged.
                                    if (res.getArr().getType() == 0) {
                                        btn_signup.setText("我不想做了，申请取消这个任务");
                                    } else if (res.getArr().getType() == 1) {
                                        btn_signup.setText("我点错了，取消申请，继续完成任务");
                                    }
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

        rwbh = (TextView) findViewById(R.id.rwbh);
        qqhao = (TextView) findViewById(R.id.qqhao);
        tupian = (ImageView) findViewById(R.id.tupian);

        copy = (TextView) findViewById(R.id.copy);
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before initData's reply has been parsed there is nothing to copy, so the tap
                // does nothing.
                if (res == null) return;
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", res.getArr().getInfo().getOrder_sn());
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                // Shown after setPrimaryClip returns, with no check of the result.
                ToastUtils.show("复制成功");
            }
        });

        hhss = (Button) findViewById(R.id.hhss);
        hhss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply to the appeal. On success (is_login and status both 1) the err text is
                // toasted and the screen closes. Otherwise only the toast appears and the screen
                // stays.
                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_msg")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                LogUtil.e("回复申诉---" + response.toString());
                                HhssRes res = new Gson().fromJson(result, HhssRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    SsrwActivity.this.finish();
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

        wjss = (Button) findViewById(R.id.wjss);
        wjss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the appeal. It uses the same parameters and the same success handling as
                // the reply button, so only the action name in the URL differs.
                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_end")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                LogUtil.e("完结申诉---" + response.toString());
                                HhssRes res = new Gson().fromJson(result, HhssRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    SsrwActivity.this.finish();
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

        sqpt = (Button) findViewById(R.id.sqpt);
        sqpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the platform to step in, again with the reply button's parameters and
                // result handling.
                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=Representations_apply")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                LogUtil.e("申请平台介入---" + response.toString());
                                HhssRes res = new Gson().fromJson(result, HhssRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    ToastUtils.show(res.getErr());
                                    SsrwActivity.this.finish();
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });

        ss_img = (ImageView) findViewById(R.id.ss_img);
        ss_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Single choice with the camera enabled, so the result list holds exactly one file
                // and index 0 is used.
                Album.image(SsrwActivity.this)
                        .singleChoice()
                        .camera(true)
                        .widget(Widget.newLightBuilder(SsrwActivity.this)
                                        .title("请选择上传的图片")
                                        .statusBarColor(Color.parseColor("#A570C1"))
                                        .toolBarColor(Color.parseColor("#A570C1"))
                                        .build()
                        )

                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // The old id is dropped before the new upload starts. A failed or
                                // rejected upload then leaves slot 1 empty instead of submitting
                                // the previous picture's id.
                                map.remove("ss_img_1"); //移除旧值

                                String path = result.get(0).getPath();
                                // The preview shows the uncompressed original path, before Luban
                                // replaces the path with the compressed file.
                                Album.getAlbumConfig().getAlbumLoader().load(ss_img, path);

                                //压缩失败时上传原图
                                try {
                                    // ignoreBy(100) sets Luban's size threshold, in kilobytes,
                                    // below which a file is not compressed. get() runs
                                    // synchronously here on the picker callback, and path is
                                    // reassigned only if it returns without throwing.
                                    path = Luban.with(SsrwActivity.this)
                                            .load(path)
                                            .ignoreBy(100)
                                            .setFocusAlpha(true)
                                            .get()
                                            .get(0).getAbsolutePath();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                //上传照片
                                OkGo.<String>post(Authority.IMG_URL)
                                        .params("facility", "android")
                                        .params("user_id", Authority.uid())
                                        .params("up_type", 1)
                                        .params("source", "tsk")
                                        .params("file", new File(path))
                                        .execute(new StringCallback() {
                                            // Runs before the request is sent and shows the shared
                                            // loading indicator.
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(SsrwActivity.this);
                                            }

                                            @Override
                                            public void onSuccess(String result, Call call, Response response) {
                                                LogUtil.e("上传成功" + result.toString());
                                                // Only state "SUCCESS" shows the dialog and stores
                                                // an image id.

                                                Gson gson = new Gson();
                                                resimg = gson.fromJson(result, UploadRes.class);
                                                // Any other state toasts the server's msg. Because
                                                // the key was removed before the upload, slot 1 then
                                                // stays empty until a later upload succeeds.
                                                if (resimg.getState().equals("SUCCESS")) {
                                                    new ToastDialog.Builder(SsrwActivity.this)
                                                            .setType(ToastDialog.Type.FINISH)
                                                            .setMessage("上传成功")
                                                            .show();
                                                    ali_img = resimg.getImg_id();
                                                    map.put("ss_img_1", ali_img);
                                                } else {
                                                    ToastUtils.show(resimg.getMsg());
                                                }
                                            }

                                            // OkGo calls onAfter after either onSuccess or
                                            // onError, so the indicator is cancelled on both
                                            // paths.
                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                mStatusManager.cancel();
                                            }

                                            // Network or parse failures land here with a generic
                                            // toast and the error message in the log. The
                                            // indicator is also cancelled here as well as in
                                            // onAfter.
                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                ToastUtils.show("图片上传失败!");
                                                LogUtil.e("aaaaaaaa-----" + e.getMessage());
                                                mStatusManager.cancel();
                                            }
                                        });
                            }
                        })

                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                                ToastUtils.show("您还没有选择图片！");
                            }
                        })

                        .start();
            }
        });

        ss_img2 = (ImageView) findViewById(R.id.ss_img2);
        ss_img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker and upload as the first image view, except for the map key used and
                // the points noted below.
                Album.image(SsrwActivity.this)
                        .singleChoice()
                        .camera(true)
                        .widget(Widget.newLightBuilder(SsrwActivity.this)
                                        .title("请选择上传的图片")
                                        .statusBarColor(Color.parseColor("#A570C1"))
                                        .toolBarColor(Color.parseColor("#A570C1"))
                                        .build()
                        )

                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // Unlike the first picker, nothing is removed from map before
                                // uploading. If this upload fails or returns a state other than
                                // SUCCESS, the id from an earlier successful upload under
                                // "ss_img2" is still submitted.
                                String path = result.get(0).getPath();
                                Album.getAlbumConfig().getAlbumLoader().load(ss_img2, path);

                                //压缩失败时上传原图
                                try {
                                    path = Luban.with(SsrwActivity.this)
                                            .load(path)
                                            .ignoreBy(100)
                                            .setFocusAlpha(true)
                                            .get()
                                            .get(0).getAbsolutePath();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                //上传照片
                                OkGo.<String>post(Authority.IMG_URL)
                                        .params("facility", "android")
                                        .params("user_id", Authority.uid())
                                        .params("up_type", 1)
                                        .params("source", "tsk")
                                        .params("file", new File(path))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onBefore(BaseRequest request) {
                                                super.onBefore(request);
                                                mStatusManager.showLoading(SsrwActivity.this);
                                            }

                                            @Override
                                            public void onSuccess(String result, Call call, Response response) {
                                                LogUtil.e("上传成功" + result.toString());

                                                Gson gson = new Gson();
                                                resimg = gson.fromJson(result, UploadRes.class);
                                                if (resimg.getState().equals("SUCCESS")) {
                                                    new ToastDialog.Builder(SsrwActivity.this)
                                                            .setType(ToastDialog.Type.FINISH)
                                                            .setMessage("上传成功")
                                                            .show();
                                                    ali_img_2 = resimg.getImg_id();
                                                    // Stored under "ss_img2", the second key the submit
                                                    // handler reads.
                                                    map.put("ss_img2", ali_img_2);
                                                } else {
                                                    ToastUtils.show(resimg.getMsg());
                                                }
                                            }

                                            @Override
                                            public void onAfter(String s, Exception e) {
                                                super.onAfter(s, e);
                                                mStatusManager.cancel();
                                            }

                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                ToastUtils.show("图片上传失败!");
                                                mStatusManager.cancel();
                                            }
                                        });
                            }
                        })

                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                                ToastUtils.show("您还没有选择图片！");
                            }
                        })

                        .start();
            }
        });

        spinner = (NiceSpinner) findViewById(R.id.spinner);
        // The order of these labels defines the index-to-code mapping in the listener below.
        // Reordering the list without changing that mapping sends the wrong category.
        dataset = new LinkedList<>(Arrays.asList("目标商品答案错误或找不到", "商品错误", "返款问题", "快递问题", "其他问题"));
        spinner.attachDataSource(dataset);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Index to code: 0 to 4, 1 to 6, 2 to 7, 3 to 8, 4 to 9. For example, choosing
                // "快递问题" (index 3) sends type_id 8. No index produces 5, and an index above 4
                // keeps the previous code.
                if (i == 0) {
                    selectType = 4;
                }
                if (i == 1) {
                    selectType = 6;
                }
                if (i == 2) {
                    selectType = 7;
                }
                if (i == 3) {
                    selectType = 8;
                }
                if (i == 4) {
                    selectType = 9;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Its text is sent as the appeal's content parameter, read at the moment of the submit
        // tap.
        zfje = (EditText) findViewById(R.id.zfje);

        tj = (Button) findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //申述提交
                // The list is rebuilt on every tap, so earlier taps leave nothing behind. Each
                // image id is added only when one is stored.
                list = new ArrayList<>();
                // Slot 1 is added before slot 2, so with ids "12" and "34" the joined string is
                // "12,34". With only the second image uploaded it is just "34".
                if (map.get("ss_img_1") != null) {
                    list.add(map.get("ss_img_1"));
                }
                if (map.get("ss_img2") != null) {
                    list.add(map.get("ss_img2")); //图片数量2
                }
                //图片转换为字符串
                img_list = listToString(list);


                // post_type "save" and type_id accompany the usual identifying parameters.
                // DialogCallback is given the activity, unlike the other requests, which use a
                // plain StringCallback.
                OkGo.<String>post(Authority.URL + "m=User&c=Representations&a=sponsor_allege")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .params("id", id)
                        .params("post_type", "save")
                        .params("type_id", selectType) //4：目标商品答案错误或找不到 6：商品错误 7：返款问题 8：快递问题 9：其他问题
                        .params("content", zfje.getText().toString())
                        .params("img", img_list) //传多个  1,2  字符串形式
                        .execute(new DialogCallback(SsrwActivity.this) {
                            @Override
                            public void onSuccess(String result, Call call, Response response) {
                                LogUtil.e("Is_allege为0时的申述提交---" + response.toString());
                                FqRes res = new Gson().fromJson(result, FqRes.class);
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    // The toast is shown at once, and finish is posted on Latte's
                                    // handler to run 1000 ms later. Success therefore closes the
                                    // screen after a one-second pause, while failure only toasts
                                    // and keeps the form open.
                                    Latte.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            SsrwActivity.this.finish();
                                        }
                                    }, 1000);
                                    ToastUtils.show(res.getErr());
                                } else {
                                    ToastUtils.show(res.getErr());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Collapses the list to at most one element. Every item is stored under the same key, the id
     * argument, so each put replaces the last and the returned list holds only the final item.
     */
    private List<String> Removedup(List<String> list, String id) {
        //所有元素都以同一个key存入，后面的会覆盖前面的，只保留最后一个
        Map<String, String> sMap = new HashMap<>();
        // Example: list ["a", "b", "a"] with any id ends with the map {id=a} and returns ["a"]. An
        // empty list never enters the loop and returns an empty list.
        for (String cid : list) {
            sMap.put(id, cid);
        }
        //取出map中保存的值
        List<String> sList = new ArrayList<>();
        for (Map.Entry<String, String> entry : sMap.entrySet()) {
            sList.add(entry.getValue());
        }
        return sList;
    }

    //List集合转换为以逗号分隔的字符串
    public static String listToString(List<String> list) {
        //判断list集合是否为空
        if (list == null) {
            return null;
        }
        // Returns null only for a null list. For any other list it joins the items in iteration
        // order.
        StringBuilder sb = new StringBuilder();

        boolean isFirst = true;
        for (String item : list) {
            // The isFirst flag puts a comma before every item except the first, so no comma leads
            // or trails. For example, ["7"] gives "7" and ["7", "9"] gives "7,9". A null item is
            // appended as the text "null", since StringBuilder does that for null.
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(",");
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
