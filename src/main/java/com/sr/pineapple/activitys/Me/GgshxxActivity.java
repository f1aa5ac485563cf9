/*
 * Edits the account's delivery address and submits it for review. initView wires the fields, loads
 * region.json from assets into a province/city/district tree, and hands that tree to an
 * AreaPickerView. The picker's callback stores the chosen indexes and the ids that are posted
 * later. The submit button shows a confirmation dialog, and confirming posts the form to tb_info
 * with post_type save, using the id read from the intent in initData. When the reply has is_login
 * 1 and status 1, the server message is toasted and the activity closes one second later.
 */
package com.sr.pineapple.activitys.Me;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Add.AddressBean;
import com.sr.pineapple.Add.AreaPickerView;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.wode.GgshxxRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GgshxxActivity extends CommonActivity {
    private Button tjsh;
    /**
     * Record id from the launching intent, or null when the extra is absent; it is sent as the id
     * parameter on save.
     */
    private String id;
    private EditText shr, phone, xxdz;
    private TextView xuanze;

    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    private String add_two;
    private String add_three;
    private String cityId;
    /**
     * District id. It is null before any pick and is reset to null when the picker returns only
     * two levels, so the save then passes null as the district.
     */
    private String areasId;
    /**
     * Province and city ids come from the value of the chosen nodes, not from their labels. All
     * three ids stay null until the picker first calls back.
     */
    private String provincesId;
    /**
     * Last index set reported by the picker, passed back through setSelect each time the picker
     * opens; it is null before the first pick.
     */
    private int[] selectedIndexes;

    @Override
    protected void initView() {
        shr = findViewById(R.id.shr);
        phone = findViewById(R.id.phone);
        xuanze = findViewById(R.id.xuanze);
        xxdz = findViewById(R.id.xxdz);

        tjsh = findViewById(R.id.tjsh);
        tjsh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog.Builder(GgshxxActivity.this)
                        .setTitle("提示")
                        .setMessage("若修改信息成功提交，工作人员会在工作时间（9：30-18：00）进行审核，如信息填写错误可以点击撤销，修改后重新提交，审核期间该账号只能接浏览任务")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(Dialog dialog) {
                                LogUtil.e("编号=---"+provincesId+"===="+cityId);
                                // The text fields are read when the user confirms. The region ids
                                // are whatever the last picker callback stored.
                                OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=tb_info")
                                        .params("openid", 1)
                                        .params("openid_type", "android")
                                        .params("key", Authority.key())
                                        .params("post_type", "save")
                                        .params("area_type", 1)
                                        .params("id", id)
                                        .params("addressee", shr.getText().toString())
                                        .params("phone", phone.getText().toString())
                                        .params("provinces", provincesId)
                                        .params("city", cityId)
                                        .params("areas", areasId)
                                        .params("detailed", xxdz.getText().toString())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                LogUtil.e("帐号信息地址修改" + s.toString());
                                                GgshxxRes res = new Gson().fromJson(s, GgshxxRes.class);
                                                // Both flags must be 1 for success; any other
                                                // combination only shows the server message and
                                                // keeps the form open.
                                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                    // Only finish is delayed, by 1000 ms on Latte's
                                                    // handler, while the toast below shows at once, so
                                                    // the message appears before the screen closes.
                                                    Latte.getHandler().postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            GgshxxActivity.this.finish();
                                                        }
                                                    }, 1000);
                                                    ToastUtils.show(res.getErr());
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

        xuanze = findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });
        //调用方法使用Gson将json转换为java对象
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        //省市区选择器
        areaPickerView = new AreaPickerView(GgshxxActivity.this, R.style.Dialog, addressBeans);
        //callback 回调选择的地址 在这个回调中进行显示选择的地址
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... indexes) {
                selectedIndexes = indexes;
                // Three indexes mean province, city and district. Any other length is handled as
                // province and city only: provincesId and cityId are updated and areasId is cleared.
                if (indexes.length == 3) {
                    // For indexes {2, 0, 5}, provincesId is the value of province 2, cityId that
                    // of its city 0, and areasId that of that city's district 5. The text shown is
                    // the three labels joined with no separator.
                    provincesId = addressBeans.get(indexes[0]).getValue();
                    cityId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue();
                    areasId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getValue();

                    LogUtil.e("城市ID--" + addressBeans.get(indexes[0]).getValue());
                    add_three = addressBeans.get(indexes[0]).getLabel() +
                            addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel() +
                            addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getLabel();
                    xuanze.setText(add_three);
                } else {
                    //只有两级地址
                    areasId = null;
                    provincesId = addressBeans.get(indexes[0]).getValue();
                    cityId = addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue();

                    LogUtil.e("城市ID--" + addressBeans.get(indexes[0]).getValue());
                    add_two = addressBeans.get(indexes[0]).getLabel() +
                            addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel();
                    xuanze.setText(add_two);
                }
                // The chosen address is shown in black, replacing the colour the layout gives this
                // view.
                xuanze.setTextColor(Color.parseColor("#000000"));
            }
        });

    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ggshxx;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    //读取assets中的数据
    private String getCityJson() {
        //获得一个内容管理者
        AssetManager assetManager = getAssets();
        //定义一个字符创建者
        StringBuilder sb = new StringBuilder();
        //找到某个文件，并变成输入流
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assetManager.open("region.json")))) {
            //按行读取文件
            String line = "";

            while ((line = bufferedReader.readLine()) != null) {
                // Lines are joined with no separator, so the result is the file's content without
                // its line breaks.
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read failure the stack trace is printed and whatever was read so far is
            // returned, which may be nothing.
            e.printStackTrace();
        }
        return sb.toString();
    }

}
