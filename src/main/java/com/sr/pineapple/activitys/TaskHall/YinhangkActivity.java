/*
 * Loads, edits and saves the user's bank card binding. initData posts to the bank endpoint without
 * post_type and fills the holder name, region, card number, branch and bank name from the reply.
 * initView sets up a bank-name menu from a fixed list, a three-level region picker parsed from the
 * asset region.json, and a submit button. The button posts the same endpoint with post_type
 * "save". The province and city fields are shared state: they are set either by the server reply
 * or by the picker, and they are read when saving.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.Add.AddressBean;
import com.sr.pineapple.Add.AreaPickerView;
import com.sr.pineapple.Dialog.MenuDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.BankRes;
import com.sr.pineapple.bean.renwu.NameRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.okgoCallback.DialogCallback;
import com.sr.pineapple.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YinhangkActivity extends CommonActivity {
    /**
     * xuanze shows the chosen region, and its text also gates submission in the submit handler.
     */
    private TextView xuanze, name, xuanze_bank;
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Holds the indexes of the last picker choice and is handed back to the picker so it reopens
     * there. It is null until the first choice.
     */
    private int[] selectedIndexes;
    /**
     * Only province and city are sent on save. add_two and add_three just hold the display text.
     */
    private String add_two, add_three, province, city;
    private EditText kahao, khmc;
    private Button tj;

    /**
     * Bank names offered by the menu dialog. initView appends them.
     */
    List<String> data = new ArrayList<>();

    @Override
    protected void initData() {

        // Omitting post_type makes this a read of the existing binding rather than a save.
        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=bank")
                .tag(this)
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("绑定银行卡（显示）" + s.toString());
                        Gson gson = new Gson();
                        NameRes nameRes = gson.fromJson(s, NameRes.class);
                        if (nameRes.getIs_login() == 1 && nameRes.getStatus() == 1) {
                            name.setText(nameRes.getArr().getName());
                            // Province and city are joined with no separator, so "A" and "B"
                            // display as "AB".
                            xuanze.setText(nameRes.getArr().getInfo().getProvince() + nameRes.getArr().getInfo().getCity());

                            kahao.setText(nameRes.getArr().getInfo().getCard());
                            khmc.setText(nameRes.getArr().getInfo().getBank_branch_name());
                            xuanze_bank.setText(nameRes.getArr().getInfo().getBank_name());
                            // Stored so that saving without opening the picker resends the loaded
                            // region.
                            province = nameRes.getArr().getInfo().getProvince();
                            city = nameRes.getArr().getInfo().getCity();
                        } else {
                            // Shown when not logged in or when status is not 1, using the server's
                            // err text.
                            ToastUtils.show(nameRes.getErr());
                        }
                    }
                });

    }

    @Override
    protected void initView() {
        // Twelve fixed entries, in the order the menu shows them.
        data.add("中国工商银行");
        data.add("中国农业银行");
        data.add("中国建设银行");
        data.add("中国银行");
        data.add("交通银行");
        data.add("招商银行");
        data.add("平安银行");
        data.add("中信银行");
        data.add("兴业银行");
        data.add("中国民生银行");
        data.add("中国光大银行");
        data.add("中国邮政储蓄银行");
        xuanze_bank = (TextView) findViewById(R.id.xuanze_bank);
        xuanze_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder(YinhangkActivity.this)
                        // 设置 null 表示不显示取消按钮
                        .setCancel(null)
                        .setList(data)
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String data) {
                                // The tapped entry's text becomes the bank_name sent on save. Here
                                // the parameter data shadows the list field.
                                xuanze_bank.setText(data);

                            }
                            @Override
                            public void onCancel(Dialog dialog) {
                            }
                        })
                        .setGravity(Gravity.CENTER)
                        .setAnimStyle(R.style.IOSAnimStyle)
                        .show();

            }
        });
        xuanze = (TextView) findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first open selectedIndexes is still null.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });
        // Top-level entries are provinces, each with children. The picker's option positions index
        // into this list.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... option) {
                // option[0] indexes a province, option[1] its city, and an optional option[2] a
                // third level below the city.
                selectedIndexes = option;

                // With three indexes the label joins all three levels, for example {2,0,5} gives
                // entry 2's label + its child 0 + that child's child 5. City is always the
                // second-level label, so the third level affects only the display.
                if (option.length == 3) {
                    add_three = addressBeans.get(option[0]).getLabel() + addressBeans.get(option[0]).getChildren().get(option[1]).getLabel() + addressBeans.get(option[0]).getChildren().get(option[1]).getChildren().get(option[2]).getLabel();
                    xuanze.setText(add_three);
                    province = addressBeans.get(option[0]).getLabel();
                    city = addressBeans.get(option[0]).getChildren().get(option[1]).getLabel();
                } else {
                    add_two = addressBeans.get(option[0]).getLabel() + addressBeans.get(option[0]).getChildren().get(option[1]).getLabel();
                    xuanze.setText(add_two);
                    province = addressBeans.get(option[0]).getLabel();
                    city = addressBeans.get(option[0]).getChildren().get(option[1]).getLabel();
                }
                // Switches the label from its layout styling to black once a real region is
                // chosen.
                xuanze.setTextColor(Color.BLACK);


            }
        });

        name = (TextView) findViewById(R.id.name);
        kahao = (EditText) findViewById(R.id.kahao);
        khmc = (EditText) findViewById(R.id.khmc);

        tj = (Button) findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.e("银行卡" + xuanze_bank.getText().toString());
                // The only check before posting: while the label still reads the prompt text, that
                // prompt is toasted instead. The card number and branch are not checked.
                if (xuanze.getText().equals("请选择开户行所在城市")) {
                    ToastUtils.show("请选择开户行所在城市");
                } else {
                    // Same endpoint as initData. post_type "save" plus the current field values
                    // turn the request into a write.
                    OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=bank")
                            .params("openid", 1)
                            .params("openid_type", "android")
                            .params("key", Authority.key())
                            .params("post_type", "save")
                            .params("bank_name", xuanze_bank.getText().toString())
                            .params("province", province)
                            .params("city", city)
                            .params("card", kahao.getText().toString())
                            .params("bank_branch_name", khmc.getText().toString())
                            .execute(new DialogCallback(YinhangkActivity.this) {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    LogUtil.e("银行卡绑定--" + response.toString());
                                    Gson gson = new Gson();
                                    BankRes bankRes = gson.fromJson(s, BankRes.class);
                                    if (bankRes.getIs_login() == 1 && bankRes.getStatus() == 1) {
                                        // finish runs 1000 ms later on Latte's handler, while the
                                        // toast below shows immediately. On both success and
                                        // failure the toast shows the server's err text.
                                        Latte.getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                finish();
                                            }
                                        }, 1000);

                                        ToastUtils.show(bankRes.getErr());
                                    } else {
                                        ToastUtils.show(bankRes.getErr());
                                    }
                                }
                            });
                }
            }
        });

    }

    /**
     * Reads region.json from assets line by line and concatenates the lines without newlines. If
     * an IOException occurs, the stack trace is printed and the text read so far is returned.
     */
    private String getCityJson() {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("region.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinhangk;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }


}
