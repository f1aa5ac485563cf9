/*
 * Edits the rules for taking tasks with a Taobao-side account: task scope, device, platform,
 * payment kind, an amount range, and one chosen account. initView wires radio groups whose
 * listeners store integer codes in check_sx, check_sb, check_pt and check_lx, and show, hide or
 * disable related options. initData then presets those groups from string intent extras, which
 * fires the same listeners, and loads the account list from the alipay_save endpoint into a
 * single-choice list. Tapping a row stores its id in xz_id. The title bar's right button calls
 * save only after a list has loaded and a row has been picked; save posts the four codes with the
 * incoming id and closes the screen one second after a successful reply.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.NewTb1Activity;
import com.sr.pineapple.adapter.SelectDispatchUnitAdapter;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.NewtbRes;
import com.sr.pineapple.bean.renwu.TjJdRes;
import com.sr.pineapple.bean.shouye.NfxzRes;
import com.sr.pineapple.commListview.WrapContentListView;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.widget.OnRangeChangedListener;
import com.sr.pineapple.widget.RangeSeekBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//接单规则设置（淘宝）
public class SetTbActivity extends CommonActivity {

    private TitleBar renwu_title;
    private RadioGroup rg_task,rg_device_type,rg_tb_plat,rg_pay_type;
    private RangeSeekBar seekbar;
    private TextView zh,tv_moneyrange;
    private FlexboxLayout newtb,fl_plat_tb,fl_tbplattype,fl_moneyrange;
    private WrapContentListView listView;
    /**
     * Codes sent on save: check_sx is task scope (0 all, 1 normal, 2 special), check_sb is device
     * (0 all, 1 phone, 2 PC), check_pt is platform (0 all, 1 Taobao, 2 Tmall), check_lx is payment
     * kind (0 all, 2 pay, 1 flow). left and right are the truncated ends of the seek bar, set when
     * a drag ends.
     */
    private int check_sx,check_sb,check_pt,check_lx,left,right;
    /**
     * Holds the latest account-list reply. It is null until the initData request returns, which
     * the right-button check relies on.
     */
    private NewtbRes res;
    /**
     * id is the incoming extra, or "" when absent. xz_id stays null until a list row is tapped.
     */
    private String id,xz_id;//传入的id和选中的淘宝号的id
    private ImageView img;
    private List<NewtbRes.ArrBean.AlipayListBean> datas = new ArrayList<>();
    /**
     * Created only when the loaded account list is non-empty.
     */
    private SelectDispatchUnitAdapter adapter;//单选

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_tb;
    }

    @Override
    protected void initView() {
        fl_plat_tb= (FlexboxLayout) findViewById(R.id.fl_plat_tb);//任务类型为“全部”或者“普通”时候才显示
        fl_tbplattype= (FlexboxLayout) findViewById(R.id.fl_tbplattype);//任务类型为“全部”或者“普通”时候才显示
        fl_moneyrange = (FlexboxLayout) findViewById(R.id.fl_moneyrange);//当任务类型为“流量”的时候不显示
        tv_moneyrange = (TextView) findViewById(R.id.tv_moneyrange);//接单范围
        tv_moneyrange.setText("不限制");
        seekbar = (RangeSeekBar) findViewById(R.id.seekbar);
        // The bar starts at 0 to match the "不限制" label set just above.
        seekbar.setValue(0);
        seekbar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // While dragging, the label shows truncated ints, so a range of 12.7 to 80.2 reads
                // "12-80".
                tv_moneyrange.setText((int)min+"-"+(int)max);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, float min, float max, boolean isLeft) {
                // The casts truncate toward zero. Only when both ends land on 0 does the label
                // fall back to "不限制"; any other pair keeps the numeric text from onRangeChanged.
                left = (int) min;
                right = (int) max;
                if (left==0&&right==0) {
                    tv_moneyrange.setText("不限制");
                }
            }
        });
        renwu_title= (TitleBar) findViewById(R.id.renwu_title);
        renwu_title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
            @Override
            public void onTitleClick(View v) {

            }
            @Override
            public void onRightClick(View v) {
                // Covers a reply that has not arrived yet, a missing arr or list, and an empty
                // list. All of these need an account added first.
                if(res==null||res.getArr()==null||res.getArr().getAlipay_list()==null||res.getArr().getAlipay_list().isEmpty()){//两种情况：1.没有帐号，必须要增加 2.有帐号没选
                    ToastUtils.show("请先设置账号");
                }else {
                    // Reached when accounts are listed but none has been tapped, so there is no
                    // alipay_list_id to send.
                    if (xz_id==null) {
                        ToastUtils.show("请先设置账号");
                    }else {
                        save();
                    }
                }
            }
        });
        // check runs before the listener is attached, so no callback fires here. check_sx keeps
        // its default 0, which matches the "all" option.
        rg_task= (RadioGroup) findViewById(R.id.rg_task);rg_task.check(R.id.rb_task_all);
        rg_task.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the special scope hides the two platform blocks; the other two scopes show
                // them again.
                switch (checkedId){
                    case R.id.rb_task_all://全任务
                        check_sx=0;
                        fl_plat_tb.setVisibility(View.VISIBLE);
                        fl_tbplattype.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_task_normal://普通任务
                        check_sx=1;
                        fl_plat_tb.setVisibility(View.VISIBLE);
                        fl_tbplattype.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_task_special://特殊任务
                        check_sx=2;
                        fl_plat_tb.setVisibility(View.GONE);
                        fl_tbplattype.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // As with rg_task, the default is checked before a listener exists, so check_sb stays 0.
        // This listener touches rg_tb_plat, which is assigned further down; that works because the
        // callback first fires after initView has finished.
        rg_device_type= (RadioGroup) findViewById(R.id.rg_device_type);rg_device_type.check(R.id.rb_devicetype_all);
        //设备类型和平台类型互相限制
        rg_device_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // getChildAt indexes follow the children's order in the layout, here taken as all,
                // Taobao, Tmall. Phone and all re-enable every platform option.
                switch (checkedId){
                    case R.id.rb_devicetype_all://全部
                        check_sb=0;
                        rg_tb_plat.getChildAt(0).setEnabled(true);
                        rg_tb_plat.getChildAt(1).setEnabled(true);
                        rg_tb_plat.getChildAt(2).setEnabled(true);
                        break;
                    case R.id.rb_devicetype_mob://手机
                        check_sb=1;
                        rg_tb_plat.getChildAt(0).setEnabled(true);
                        rg_tb_plat.getChildAt(1).setEnabled(true);
                        rg_tb_plat.getChildAt(2).setEnabled(true);
                        break;
                    case R.id.rb_devicetype_pc://电脑--》默认为“淘宝”
                        check_sb=2;
                        // This check fires the platform listener, which sets check_pt to 1 and
                        // re-enables all device options. Control then returns here to disable the
                        // platform's all and Tmall choices, so PC stays checked and only Taobao
                        // remains selectable.
                        rg_tb_plat.check(R.id.rb_tbplat_tb);//选淘宝
                        rg_tb_plat.getChildAt(1).setEnabled(true);
                        //禁用全部和天猫选项按钮
                        rg_tb_plat.getChildAt(0).setEnabled(false);
                        rg_tb_plat.getChildAt(2).setEnabled(false);
                        break;
                }
            }
        });
        rg_tb_plat= (RadioGroup) findViewById(R.id.rg_tb_plat);rg_tb_plat.check(R.id.rb_tbplat_all);
        rg_tb_plat.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_tbplat_all://全部
                        check_pt=0;
                        rg_device_type.getChildAt(1).setEnabled(true);
                        rg_device_type.getChildAt(0).setEnabled(true);
                        rg_device_type.getChildAt(2).setEnabled(true);
                        break;
                    case R.id.rb_tbplat_tb://淘宝
                        check_pt=1;
                        rg_device_type.getChildAt(1).setEnabled(true);
                        rg_device_type.getChildAt(0).setEnabled(true);
                        rg_device_type.getChildAt(2).setEnabled(true);
                        break;
                    case R.id.rb_tbplat_tmall://天猫
                        check_pt=2;
                        // Checking phone runs the device listener, which sets check_sb to 1 and
                        // enables all platform options. The lines below then lock the device group
                        // to phone alone, leaving Tmall selected.
                        rg_device_type.check(R.id.rb_devicetype_mob);//选手机
                        rg_device_type.getChildAt(1).setEnabled(true);
                        //禁用全部和电脑选项按钮
                        rg_device_type.getChildAt(0).setEnabled(false);
                        rg_device_type.getChildAt(2).setEnabled(false);
                        break;
                }
            }
        });
        // The default is again checked before the listener is attached, so check_lx stays 0.
        rg_pay_type= (RadioGroup) findViewById(R.id.rg_pay_type);rg_pay_type.check(R.id.rb_pay_type_all);//任务类型
        rg_pay_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_pay_type_all:
                        check_lx=0;
                        fl_moneyrange.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_pay_type_pay:
                        // The pay option maps to code 2 and flow maps to 1, so the codes do not
                        // follow the on-screen order.
                        check_lx=2;
                        fl_moneyrange.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_pay_type_flow://流量无接单范围
                        // Only this case hides the amount range; the others show it again.
                        check_lx=1;
                        fl_moneyrange.setVisibility(View.GONE);
                        break;
                }
            }
        });
        img = (ImageView) findViewById(R.id.img);
        zh = (TextView) findViewById(R.id.zh);
        newtb = (FlexboxLayout) findViewById(R.id.newtb);
        //增加淘宝号
        newtb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调了一个根据账号数量的接口
                OkGo.post(Authority.URL + "m=User&c=ReceiveTasks&a=alipay_save")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("key", Authority.key())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("能否新增------"+s.toString());
                                // This local res shadows the field, so the loaded account list in
                                // the field stays unchanged.
                                NfxzRes res = new Gson().fromJson(s, NfxzRes.class);
                                if (res.getIs_login() == 1) {
                                    if (res.getStatus() == 1) {
                                        if(res.getArr().getLevel_num()>res.getArr().getNow_num()){
                                            //新增
                                            startActivity(NewTb1Activity.class);
                                        }else{
                                            ToastUtils.show("已达到绑定上限");
                                        }
                                    }
                                }
                            }
                        });
            }
        });
        listView = (WrapContentListView) findViewById(R.id.listView);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Each extra is a numeric string; 0 and 1 pick the first two options and any other value
        // picks the third. A non-numeric string makes parseInt throw NumberFormatException.
        // Because listeners are now attached, a check that changes the selection updates check_sx
        // and the visibility. RadioGroup.check on the id that is already checked fires nothing,
        // which leaves the default code 0.
        if (intent.getStringExtra("task_sort") != null) {
            int task_sort = Integer.parseInt(intent.getStringExtra("task_sort"));
            if (task_sort==0) {
                rg_task.check(R.id.rb_task_all);
            }else if(task_sort==1){
                rg_task.check(R.id.rb_task_normal);
            }else {
                rg_task.check(R.id.rb_task_special);
            }
        }
        if (intent.getStringExtra("facility_type") != null) {
            // Checking PC or phone here runs the device listener, including its forced platform
            // choice.
            int facility_type = Integer.parseInt(intent.getStringExtra("facility_type"));
            if (facility_type==0) {
                rg_device_type.check(R.id.rb_devicetype_all);
            }else if(facility_type==1){
                rg_device_type.check(R.id.rb_devicetype_mob);
            }else {
                rg_device_type.check(R.id.rb_devicetype_pc);
            }
        }
        if (intent.getStringExtra("platform_type") != null) {
            // This runs after the device preset. A Tmall value switches the device back to phone
            // even if the device extra asked for PC.
            int platform_type = Integer.parseInt(intent.getStringExtra("platform_type"));
            if (platform_type==0) {
                rg_tb_plat.check(R.id.rb_tbplat_all);
            }else if(platform_type==1){
                rg_tb_plat.check(R.id.rb_tbplat_tb);
            }else {
                rg_tb_plat.check(R.id.rb_tbplat_tmall);
            }
        }
        if (intent.getStringExtra("task_type") != null) {
            // task_type 2 selects the pay option; any other non-zero one the flow option, which also
            // hides the amount range through the listener.
            if (Integer.parseInt(intent.getStringExtra("task_type"))==0) {
                rg_pay_type.check(R.id.rb_pay_type_all);
            }else if (Integer.parseInt(intent.getStringExtra("task_type"))==2) {
                rg_pay_type.check(R.id.rb_pay_type_pay);
            }else {
                rg_pay_type.check(R.id.rb_pay_type_flow);
            }
        }
        // Falls back to "" so both the load request and save always send an id parameter.
        if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id");
        }else{
            id="";
        }
        // Loads the accounts for this id. The reply replaces the field res that the right button
        // and row clicks read.
        OkGo.post(Authority.URL + "m=User&c=ReceiveTasks&a=alipay_save")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("新增/编辑淘宝号"+s.toString());
                        //解析数据
                        Gson gson = new Gson();
                        res = gson.fromJson(s, NewtbRes.class);
                        if(res.getIs_login()==1){
                            if(res.getStatus()==1){
                                // With an empty list, no adapter is set and xz_id stays null, so
                                // saving is refused with the toast.
                                if(!res.getArr().getAlipay_list().isEmpty()){
                                    adapter = new SelectDispatchUnitAdapter(SetTbActivity.this, res.getArr().getAlipay_list());
                                    //绑定适配器
                                    listView.setAdapter(adapter);
                                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
                                            // 通知适配器哪一个条目被选中了
                                            adapter.setChecked(position);
                                            // 通知ListView 数据发生变更
                                            adapter.notifyDataSetInvalidated();
                                            // Reads from the field res, so the id comes from the
                                            // same reply the adapter was built with, as long as no
                                            // later load replaces it.
                                            xz_id = res.getArr().getAlipay_list().get(position).getId();
                                        }
                                    });
                                }

                            }
                        }
                    }
                });
    }
    //保存
    private void save(){
        // Sends post_type save with the incoming id, the chosen account id and the four option
        // codes. DialogCallback ties the request to this activity.
        OkGo.post(Authority.URL + "m=User&c=ReceiveTasks&a=alipay_save")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("post_type","save")
                .params("id",id)
                .params("alipay_list_id",xz_id)
                .params("task_sort",check_sx)
                .params("facility_type",check_sb)
                .params("platform_type",check_pt)
                .params("task_type",check_lx)
                .execute(new DialogCallback(SetTbActivity.this) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("提交接单淘宝号"+s);
                        TjJdRes res = new Gson().fromJson(s, TjJdRes.class);
                        // Both flags must be 1. Otherwise the server's err text is shown and the
                        // screen stays open for another try.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            // The toast and finish are delayed by 1000 ms on the handler that
                            // Latte provides, so the screen closes about a second after a
                            // successful reply.
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("保存成功");
                                    finish();
                                }
                            }, 1000);
                        }else {
                            ToastUtils.show(res.getErr());
                        }
                    }
                });
    }
}
