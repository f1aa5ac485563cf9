/*
 * Collects a replacement bank card (bank, branch city, card number typed twice, branch name) and
 * posts it to the server. The bank comes from a fixed list in a menu dialog, and the city from an
 * area picker fed by a region JSON asset. Both choices are written into their TextViews, whose
 * text the save button later compares against the placeholder strings to tell whether a choice was
 * made. The area callback also keeps province and city in fields for the request. A save the
 * server accepts closes the screen a second later.
 */
package com.sr.pineapple.activitys.Me;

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
import com.sr.pineapple.bean.renwu.RwtjRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.utils.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReplaceBankCardActivity extends CommonActivity {

    private TextView xuanze_bank;
    /**
     * Fixed bank names shown by the menu dialog; the chosen entry's text becomes the bank_name
     * sent on save.
     */
    List<String> data = new ArrayList<>();
    private TextView xuanze;
    private EditText kahao;
    private EditText khmc;
    private Button baocun;
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * Last picker selection, fed back through setSelect so the picker reopens where the user left
     * it; it stays null until the first pick.
     */
    private int[] selectedIndexes;
    private String add_two;
    private String add_three;
    /**
     * Labels of the first two picked levels, sent as province and city; they stay null until the
     * area callback has run.
     */
    private String province;
    private String city;
    private EditText qr_kahao;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_bank_card;
    }

    @Override
    protected void initView() {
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

        xuanze_bank = findViewById(R.id.xuanze_bank);
        xuanze_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MenuDialog.Builder(ReplaceBankCardActivity.this)
                        .setCancel(null)
                        .setList(data)
                        .setListener(new MenuDialog.OnListener<String>() {

                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                xuanze_bank.setText(text);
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

        //开户行所在城市
        xuanze = findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // areaPickerView is built further down in initView, which has finished by the time
                // any click can arrive.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });
        String json = getCityJson();
        // Parses the asset into the region tree the picker shows; the callback below indexes into
        // this same list, so its indexes line up with what the picker displayed.
        addressBeans = new Gson().fromJson(json, new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... selectedIndexes) {
                ReplaceBankCardActivity.this.selectedIndexes = selectedIndexes;
                // Three indexes mean three levels, and their labels are joined with no separator;
                // for example {2,5,1} gives the label of entry 2, then its child 5, then that
                // child's child 1. Any other length is treated as two levels. In both cases
                // province and city come from the first two indexes.
                if (selectedIndexes.length == 3) {
                    ReplaceBankCardActivity.this.add_three = addressBeans.get(selectedIndexes[0]).getLabel() + addressBeans.get(selectedIndexes[0]).getChildren().get(selectedIndexes[1]).getLabel() + addressBeans.get(selectedIndexes[0]).getChildren().get(selectedIndexes[1]).getChildren().get(selectedIndexes[2]).getLabel();
                    xuanze.setText(add_three);
                    province = ReplaceBankCardActivity.this.addressBeans.get(selectedIndexes[0]).getLabel();
                    city = ReplaceBankCardActivity.this.addressBeans.get(selectedIndexes[0]).getChildren().get(selectedIndexes[1]).getLabel();
                } else {
                    ReplaceBankCardActivity.this.add_two = addressBeans.get(selectedIndexes[0]).getLabel() + addressBeans.get(selectedIndexes[0]).getChildren().get(selectedIndexes[1]).getLabel();
                    xuanze.setText(add_two);
                    province = ReplaceBankCardActivity.this.addressBeans.get(selectedIndexes[0]).getLabel();
                    city = ReplaceBankCardActivity.this.addressBeans.get(selectedIndexes[0]).getChildren().get(selectedIndexes[1]).getLabel();

                }
                // Marks the field as filled by turning its text black.
                xuanze.setTextColor(Color.BLACK);
            }
        });


        kahao = findViewById(R.id.kahao);
        qr_kahao = findViewById(R.id.qr_kahao);
        khmc = findViewById(R.id.khmc);
        baocun = findViewById(R.id.baocun);
        baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A bank or city field still showing its placeholder text means no choice was
                // made; the checks run in order and only the first failure is reported.
                if (xuanze_bank.getText().equals("请选择银行")) {
                    ToastUtils.show("请选择银行");
                } else if (xuanze.getText().equals("请选择开户行所在城市")) {
                    ToastUtils.show("请选择开户行所在城市");
                } else {
                    // Both card entries are compared as typed strings with no trimming, so a stray
                    // space makes them differ.
                    if (!kahao.getText().toString().equals(qr_kahao.getText().toString())) {
                        ToastUtils.show("两次输入的银行卡号不一致");
                    } else {
                        // Save request: openid is sent as 1 along with Authority.key(), and the
                        // branch name is sent exactly as typed.
                        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=idcard_bank")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("key", Authority.key())
                                .params("post_type", "save")
                                .params("bank_name", xuanze_bank.getText().toString())
                                .params("province", province)
                                .params("city", city)
                                .params("bank_card", kahao.getText().toString())
                                .params("bank_branch_name", khmc.getText().toString())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String body, Call call, Response response) {
                                        LogUtil.e("修改银行卡----" + body);
                                        RwtjRes rwtjRes = new Gson().fromJson(body, RwtjRes.class);
                                        // Only a logged-in reply with status 1 counts as saved;
                                        // either way the server's err text is shown, and on
                                        // success the screen finishes 1000 ms later on Latte's
                                        // handler, so it stays open while the toast appears.
                                        if (rwtjRes.getIs_login() == 1 && rwtjRes.getStatus() == 1) {
                                            Latte.getHandler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    finish();
                                                }
                                            }, 1000);
                                            ToastUtils.show(rwtjRes.getErr());
                                        } else {
                                            ToastUtils.show(rwtjRes.getErr());
                                        }
                                    }
                                });
                    }


                }
            }
        });
    }

    /**
     * Reads region.json from assets line by line and joins the lines without separators, which
     * JSON parsing tolerates because line breaks there are only whitespace between tokens. On an
     * IOException the trace is printed and whatever was read so far, possibly nothing, is
     * returned.
     */
    private String getCityJson() {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(
                assetManager.open("region.json")))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    protected int getTitleBarId() {
        return R.id.replace_bank_card;
    }

    @Override
    protected void initData() {

    }
}
