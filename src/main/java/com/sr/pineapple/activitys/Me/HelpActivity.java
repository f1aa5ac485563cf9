/*
 * Help home screen. It shows a fixed notice text ending with a value stored under "qq" in MMKV,
 * and lists four help categories fetched from the help-index endpoint. It also offers a question
 * form, a customer service screen and a group-join deep link. initData fills the notice and posts
 * the request, and the Gson-parsed reply is kept in res. Both the category labels and their click
 * handlers read res with one shared index mapping: gl 0, qt 1, cz 2, fk 3.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.CustomerActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.HelpsyRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.tencent.mmkv.MMKV;

import okhttp3.Call;
import okhttp3.Response;

public class HelpActivity extends CommonActivity {

    private TextView qq_tv, gl, glwt, cz, czwt, fk, fkwt, qt, qtwt, tw;

    /**
     * Value read from MMKV under "qq" and appended to the notice.
     */
    private String qq;

    private EditText wt;

    /**
     * Null until the reply arrives. The category click handlers return early while it is null, so
     * taps before then do nothing.
     */
    private HelpsyRes res;

    /**
     * Default MMKV instance, used here only to read the "qq" entry in initData.
     */
    MMKV kv = MMKV.defaultMMKV();

    private LinearLayout kf;


    private LinearLayout gl_dj, cz_dj, fk_dj, qt_dj;

    /**
     * Row that starts the group-join deep link.
     */
    private RelativeLayout rl_yjjq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initView() {
        qq_tv = (TextView) findViewById(R.id.qq_tv);
        gl = (TextView) findViewById(R.id.gl);
        glwt = (TextView) findViewById(R.id.glwt);
        gl_dj = (LinearLayout) findViewById(R.id.gl_dj);
        gl_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(HelpActivity.this, GlActivity.class);
                // gl_dj sends the id of list item 0, the same item whose name and desc fill gl and
                // glwt.
                intent.putExtra("id",res.getArr().getList().get(0).getId());
                startActivity(intent);
            }
        });
        cz = (TextView) findViewById(R.id.cz);
        czwt = (TextView) findViewById(R.id.czwt);
        cz_dj = (LinearLayout) findViewById(R.id.cz_dj);
        cz_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(HelpActivity.this, GlActivity.class);
                // cz uses item 2, not 1, because item 1 belongs to qt.
                intent.putExtra("id",res.getArr().getList().get(2).getId());
                startActivity(intent);
            }
        });
        fk = (TextView) findViewById(R.id.fk);
        fkwt = (TextView) findViewById(R.id.fkwt);
        fk_dj = (LinearLayout) findViewById(R.id.fk_dj);
        fk_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(HelpActivity.this, GlActivity.class);
                // fk uses item 3, matching the fk and fkwt labels.
                intent.putExtra("id",res.getArr().getList().get(3).getId());
                startActivity(intent);
            }
        });
        qt = (TextView) findViewById(R.id.qt);
        qtwt = (TextView) findViewById(R.id.qtwt);
        qt_dj = (LinearLayout) findViewById(R.id.qt_dj);
        qt_dj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (res == null) return;
                Intent intent = new Intent(HelpActivity.this, GlActivity.class);
                // qt uses item 1, matching the qt and qtwt labels.
                intent.putExtra("id",res.getArr().getList().get(1).getId());
                startActivity(intent);
            }
        });
        wt = (EditText) findViewById(R.id.wt);
        tw = (TextView) findViewById(R.id.tw);
        tw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes whatever is typed in wt, possibly empty text, as the "wenti" extra to
                // TiwenActivity.
                Intent intent = new Intent(HelpActivity.this, TiwenActivity.class);
                intent.putExtra("wenti", wt.getText().toString());
                startActivity(intent);
            }
        });

        kf = (LinearLayout) findViewById(R.id.kf);
        rl_yjjq = findViewById(R.id.rl_yjjq);

        kf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HelpActivity.this, CustomerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The boolean from joinQQGroup is not read here, so a launch that nothing handles just
        // does nothing.
        rl_yjjq.setOnClickListener(view -> {
            joinQQGroup("dq9kxAiVukccuTGuBjLByqWeBzlls9P9");
        });
    }

    /**
     * Builds an intent whose data URI embeds an encoded web address ending in the given key, and
     * reports whether an app took it. startActivity throws when no activity can handle the URI,
     * and the catch turns that into false.
     */
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }

    }

    @Override
    protected void initData() {
        qq = kv.decodeString("qq");
        // The notice is set before the request goes out, so it shows even if the request never
        // succeeds.
        qq_tv.setText("如自助回复无法回答你的问题可以咨询在线客服，客服工作时间为周一至周日上午9：00-18：00，其他时间无人在线，在线咨询需排队，请耐心等待哦（排队等待时直接说明你的问题客服接入时就能看到可以提高效率哦！）,节假日在线时间会另行通知，请注意关注官方公告！QQ公众号:"+qq);

        // Same fixed params as the other help requests, but with no id, because this fetches the
        // top-level categories.
        OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=HelpIndex")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("帮助首页--" + s.toString());
                        Gson gson = new Gson();
                        res = gson.fromJson(s,HelpsyRes.class);
                        if (res.getIs_login()==1) {
                            if (res.getStatus()==1) {
                                // For a non-empty list the labels gl, cz, fk and qt read items 0,
                                // 2, 3 and 1. An empty list leaves the labels with their layout
                                // text.
                                if (!res.getArr().getList().isEmpty()) {
                                    gl.setText(res.getArr().getList().get(0).getName());
                                    glwt.setText(res.getArr().getList().get(0).getDesc());
                                    cz.setText(res.getArr().getList().get(2).getName());
                                    czwt.setText(res.getArr().getList().get(2).getDesc());
                                    fk.setText(res.getArr().getList().get(3).getName());
                                    fkwt.setText(res.getArr().getList().get(3).getDesc());
                                    qt.setText(res.getArr().getList().get(1).getName());
                                    qtwt.setText(res.getArr().getList().get(1).getDesc());
                                }
                            }
                        }
                    }
                });
    }
}
