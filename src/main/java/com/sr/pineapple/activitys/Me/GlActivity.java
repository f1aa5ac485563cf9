/*
 * Shows one help category as a list of groups, each with up to five tappable topic slots. initData
 * reads the category id from the launching intent, posts it to the help-group endpoint and parses
 * the reply into a ZhglRes with Gson. Only a reply for a logged-in user with status 1 gives the
 * list an adapter. Each row then shows the group name and fills its slots from the group's
 * son_list, and a tap on a slot opens HelpxqActivity with that topic's id. The parsed reply is
 * kept in res, and the rows draw from its arr.list.
 */
package com.sr.pineapple.activitys.Me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.ZhglRes;
import com.sr.pineapple.commListview.CommonAdapter;
import com.sr.pineapple.commListview.ViewHolder;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;

import okhttp3.Call;
import okhttp3.Response;

public class GlActivity extends CommonActivity {

    /**
     * Found once in initView. It gets its adapter only from a successful reply, so it stays empty
     * before then, or if the reply is rejected.
     */
    private ListView listView;

    /**
     * Last parsed reply; null until onSuccess runs.
     */
    private ZhglRes res;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gl;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initView() {
        listView = (ListView) findViewById(R.id.listView);

    }

    @Override
    protected void initData() {
        // Category id sent as the "id" extra, as HelpActivity does when one of its category rows
        // is tapped. If the extra is absent, this is null.
        String id = getIntent().getStringExtra("id");
        // Sends the fixed openid and platform params, the key from Authority and the category id.
        // The body arrives as a raw string in onSuccess.
        OkGo.<String>post(Authority.URL + "m=User&c=UserInfo&a=HelpGroup")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("账户管理----" + s.toString());
                        Gson gson = new Gson();
                        // Gson maps the JSON onto ZhglRes. The checks below read is_login, status
                        // and arr.list from it.
                        res = gson.fromJson(s, ZhglRes.class);
                        // A reply that is not logged in, or whose status is not 1, is dropped, and
                        // the list is left as it was.
                        if (res.getIs_login() == 1) {
                            if (res.getStatus()==1) {
                                // One row per ListBean in arr.list, inflated from item_help.
                                // convert runs each time a row is bound, recycled views included.
                                listView.setAdapter(new CommonAdapter<ZhglRes.ArrBean.ListBean>(BaseApplication.getContext(),res.getArr().getList(),R.layout.item_help) {
                                    @Override
                                    public void convert(ViewHolder holder, ZhglRes.ArrBean.ListBean listBean) {
                                        // Group title. The slot views below show the group's child
                                        // topics.
                                        holder.setText(R.id.yhzc, listBean.getName());
                                        // Slots are filled by position: zc=0, yzm=1, aq=2, zx=3,
                                        // dj=4. For example, size 3 fills zc, yzm and aq, hides zx
                                        // and dj, and collapses ll. Unused text slots use
                                        // INVISIBLE so the row keeps its width, while ll uses GONE
                                        // so it takes no space. A recycled row shows every slot
                                        // again first.
                                        ((TextView)holder.getView(R.id.yzm)).setVisibility(View.VISIBLE);
                                        ((TextView)holder.getView(R.id.aq)).setVisibility(View.VISIBLE);
                                        ((TextView)holder.getView(R.id.zx)).setVisibility(View.VISIBLE);
                                        ((TextView)holder.getView(R.id.dj)).setVisibility(View.VISIBLE);
                                        ((LinearLayout)holder.getView(R.id.ll)).setVisibility(View.VISIBLE);
                                        // With four children every text slot except dj is used, so
                                        // dj is hidden and ll collapsed.
                                        if (listBean.getSon_list().size()==4) {
                                            holder.setText(R.id.zc,listBean.getSon_list().get(0).getName());
                                            holder.setText(R.id.yzm,listBean.getSon_list().get(1).getName());
                                            holder.setText(R.id.aq,listBean.getSon_list().get(2).getName());
                                            holder.setText(R.id.zx,listBean.getSon_list().get(3).getName());
                                            ((TextView)holder.getView(R.id.dj)).setVisibility(View.INVISIBLE);
                                            ((LinearLayout)holder.getView(R.id.ll)).setVisibility(View.GONE);
                                        } else if (listBean.getSon_list().size() == 5){
                                            // Five children fill every slot, and ll keeps the
                                            // VISIBLE state set by the reset above.
                                            holder.setText(R.id.zc,listBean.getSon_list().get(0).getName());
                                            holder.setText(R.id.yzm,listBean.getSon_list().get(1).getName());
                                            holder.setText(R.id.aq,listBean.getSon_list().get(2).getName());
                                            holder.setText(R.id.zx,listBean.getSon_list().get(3).getName());
                                            holder.setText(R.id.dj,listBean.getSon_list().get(4).getName());
                                        } else if (listBean.getSon_list().size() == 3){
                                            holder.setText(R.id.zc,listBean.getSon_list().get(0).getName());
                                            holder.setText(R.id.yzm,listBean.getSon_list().get(1).getName());
                                            holder.setText(R.id.aq,listBean.getSon_list().get(2).getName());
                                            ((TextView)holder.getView(R.id.dj)).setVisibility(View.INVISIBLE);
                                            ((TextView)holder.getView(R.id.zx)).setVisibility(View.INVISIBLE);
                                            ((LinearLayout)holder.getView(R.id.ll)).setVisibility(View.GONE);
                                        } else if (listBean.getSon_list().size() == 2){
                                            // Two children: only zc and yzm get text.
                                            holder.setText(R.id.zc,listBean.getSon_list().get(0).getName());
                                            holder.setText(R.id.yzm,listBean.getSon_list().get(1).getName());
                                            ((TextView)holder.getView(R.id.aq)).setVisibility(View.INVISIBLE);
                                            ((TextView)holder.getView(R.id.dj)).setVisibility(View.INVISIBLE);
                                            ((TextView)holder.getView(R.id.zx)).setVisibility(View.INVISIBLE);
                                            ((LinearLayout)holder.getView(R.id.ll)).setVisibility(View.GONE);
                                        } else if (listBean.getSon_list().size() == 1){
                                            // One child: only zc shows.
                                            holder.setText(R.id.zc,listBean.getSon_list().get(0).getName());
                                            ((TextView)holder.getView(R.id.yzm)).setVisibility(View.INVISIBLE);
                                            ((TextView)holder.getView(R.id.aq)).setVisibility(View.INVISIBLE);
                                            ((TextView)holder.getView(R.id.dj)).setVisibility(View.INVISIBLE);
                                            ((TextView)holder.getView(R.id.zx)).setVisibility(View.INVISIBLE);
                                            ((LinearLayout)holder.getView(R.id.ll)).setVisibility(View.GONE);
                                        }
                                        // Listeners are set on every bind so that a recycled row's
                                        // slots act on the current listBean. Each listener reads
                                        // son_list at click time by its slot's fixed index. Slots
                                        // made INVISIBLE get no taps, so only filled slots can
                                        // start HelpxqActivity.
                                        holder.setOnClickListener(R.id.zc,new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GlActivity.this,HelpxqActivity.class);
                                                // zc always maps to child 0, matching the text set
                                                // on it above.
                                                intent.putExtra("id",listBean.getSon_list().get(0).getId());
                                                LogUtil.e("管理ID---" + listBean.getSon_list().get(0).getId());
                                                startActivity(intent);
                                            }
                                        });
                                        // yzm maps to child 1. The same slot-to-index pairing
                                        // holds for aq (2), zx (3) and dj (4).
                                        holder.setOnClickListener(R.id.yzm, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GlActivity.this,HelpxqActivity.class);
                                                intent.putExtra("id",listBean.getSon_list().get(1).getId());
                                                startActivity(intent);
                                            }
                                        });
                                        holder.setOnClickListener(R.id.aq, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GlActivity.this,HelpxqActivity.class);
                                                intent.putExtra("id",listBean.getSon_list().get(2).getId());
                                                startActivity(intent);
                                            }
                                        });
                                        holder.setOnClickListener(R.id.zx, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GlActivity.this,HelpxqActivity.class);
                                                intent.putExtra("id",listBean.getSon_list().get(3).getId());
                                                startActivity(intent);
                                            }
                                        });
                                        holder.setOnClickListener(R.id.dj, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                Intent intent = new Intent(GlActivity.this,HelpxqActivity.class);
                                                intent.putExtra("id",listBean.getSon_list().get(4).getId());
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    }
                });
    }
}
