/*
 * Collects the details for binding an Alipay account (account, real name, phone, sex, region,
 * detailed address and an uploaded image) and posts them to the server. Each EditText's watcher
 * copies its text into a String field, and initData prefills those fields and views from Intent
 * extras. The submit handler reads only those fields, the picker-chosen region ids and the image
 * id stored after upload. When the server answers with verification data, the activity hands a
 * scheme URI to LaunchAppUtil. On return, onRestart polls the check result with the stored face
 * number and closes the screen once the server reports success.
 */
package com.sr.pineapple.activitys.Me;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Add.AddressBean;
import com.sr.pineapple.Add.AreaPickerView;
import com.sr.pineapple.Dialog.MenuDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.AccountAliSubmitBean;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.renwu.VerifyIdentityBean;
import com.sr.pineapple.bean.renwu.VerifyResultBean;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LUtil;
import com.sr.pineapple.utils.LaunchAppUtil;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.ReplaceUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewAccountAliActivity extends CommonActivity {

    /**
     * Shared by the image upload and the submit request, so a loading indicator shown by either is
     * cancelled through this same instance.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private Button ck;
    /**
     * Record id from the "id" extra; it is sent unchanged as the "id" parameter on submit and may
     * be null when the extra is absent.
     */
    private String id;
    private String mAccountStr;
    private EditText tbh;
    private String mRealNameStr;
    private EditText name;
    private String mAddresseeStr;
    private EditText phone;
    private String mPhoneStr;
    private EditText xxadd;
    private String mDetailedStr;
    /**
     * Stays 0 until the sex menu is used, so an untouched menu submits the same value as picking
     * the second entry.
     */
    private int selectType_sex;
    private TextView sex;
    private LinearLayout ll_sex;
    /**
     * Entry order matters: onSelected maps list position to the sex code, so reordering these
     * strings changes what is submitted.
     */
    List<String> data = new ArrayList<>();
    private UploadRes resimg;
    /**
     * Null until an upload response reports SUCCESS; a failed later upload leaves the previous id
     * in place.
     */
    private String xy_img_id;
    private ImageView xydj;
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    private TextView xuanze;
    /**
     * Holds the last indexes returned by the picker so reopening it restores that pick; null
     * before the first pick.
     */
    private int[] selectedIndexes;
    private String provincesId;
    private String cityId;
    private String areasId;
    private String add_two;
    private String add_three;
    private Button tj;
    private VerifyIdentityBean mVerifyIdentityBean;
    /**
     * Kept after submit so onRestart can read the face number once the user returns to this
     * screen.
     */
    private AccountAliSubmitBean res;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_account_ali;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.dy_title;
    }

    @Override
    protected void initView() {
        ck = (Button) findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//帮助文档
                Intent intent = new Intent(NewAccountAliActivity.this, BindRequirementActivity.class);
                // A system property can override the help page address; otherwise the built-in
                // default is passed as the "url" extra.
                intent.putExtra("url", System.getProperty("pineapple.course_url", "http://www.app.example/?m=User&c=Public&a=appCourse&id=28"));
                startActivity(intent);
            }
        });
        tbh = (EditText) findViewById(R.id.tbh);
        tbh.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every watcher works the same way: the field always mirrors the view, and submit
                // reads the fields rather than the views.
                mAccountStr = s.toString();//支付宝账号
            }
        });
        name = (EditText) findViewById(R.id.name);
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mRealNameStr = s.toString();//真实名字
            }
        });

        phone = (EditText) findViewById(R.id.phone);
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPhoneStr = s.toString();
            }
        });
        xxadd = (EditText) findViewById(R.id.xxadd);
        xxadd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mDetailedStr = s.toString();
            }
        });

        data.add("男");
        data.add("女");

        ll_sex = findViewById(R.id.ll_sex);
        sex = findViewById(R.id.sex);
        ll_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MenuDialog.Builder(NewAccountAliActivity.this)
                        // 设置取消按钮文本
                        .setCancel("取消")
                        // 设置列表数据
                        .setList(data)
                        .setListener(new MenuDialog.OnListener() {

                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                // Position 0 (男) becomes 1 and position 1 (女) becomes 0; for
                                // example, picking 女 sends sex=0.
                                if (position == 0) {
                                    selectType_sex = 1;
                                } else if (position == 1) {
                                    selectType_sex = 0;
                                }
                                sex.setText(text);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle).show();

            }
        });

        xuanze = (TextView) findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null on the first open leaves the initial selection to AreaPickerView.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });
        // The region list must be parsed before the picker is built, because the picker and the
        // callback below index the same list.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());

        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);

        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... position) {
                selectedIndexes = position;
                // With three indexes, e.g. {2,0,5}, the ids come from province 2, its city 0 and
                // that city's district 5, and the three labels are concatenated without separators
                // for display.
                if (position.length == 3) {
                    provincesId = addressBeans.get(position[0]).getValue();
                    cityId = addressBeans.get(position[0]).getChildren().get(position[1]).getValue();
                    areasId = addressBeans.get(position[0]).getChildren().get(position[1]).getChildren().get(position[2]).getValue();
                    LogUtil.e("省市ID--" + addressBeans.get(position[0]).getValue() + "城市ID--" + addressBeans.get(position[0]).getChildren().get(position[1]).getValue() + "地区ID--" + addressBeans.get(position[0]).getChildren().get(position[1]).getChildren().get(position[2]).getValue());
                    add_three = addressBeans.get(position[0]).getLabel() + addressBeans.get(position[0]).getChildren().get(position[1]).getLabel() + addressBeans.get(position[0]).getChildren().get(position[1]).getChildren().get(position[2]).getLabel();
                    xuanze.setText(add_three);
                } else {
                    // Two-level pick. Only province and city are set here and areasId is cleared.
                    // add_three keeps whatever an earlier three-level pick stored.
                    provincesId = addressBeans.get(position[0]).getValue();
                    areasId = null;
                    cityId = addressBeans.get(position[0]).getChildren().get(position[1]).getValue();
                    LogUtil.e("城市ID--" + addressBeans.get(position[0]).getValue());
                    add_two = addressBeans.get(position[0]).getLabel() + addressBeans.get(position[0]).getChildren().get(position[1]).getLabel();
                    xuanze.setText(add_two);
                }
                // Switches the label to black once any region has been picked.
                xuanze.setTextColor(Color.BLACK);
            }
        });
        xydj = (ImageView) findViewById(R.id.xydj);
        xydj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开拍照选取页面
                PhotoActivity.start(NewAccountAliActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {

                        // The preview shows the chosen file right away, before the upload
                        // finishes, so the image can be visible even if the upload then fails.
                        Glide.with(NewAccountAliActivity.this).load(data.get(0)).into(xydj);

                        // The image is sent as a multipart file along with the user id; only the
                        // returned img_id is later submitted with the form.
                        PostRequest postRequest = OkGo.<String>post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "douyin")
                                .params("file", new File(data.get(0)));
                        postRequest.execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NewAccountAliActivity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                LogUtil.e("上传成功" + s.toString());
                                Gson gson = new Gson();
                                resimg = gson.fromJson(s, UploadRes.class);
                                // Only the state string SUCCESS stores the image id; any other
                                // state shows the server's message instead.
                                if (resimg.getState().equals("SUCCESS")) {
                                    new ToastDialog.Builder(NewAccountAliActivity.this)
                                            .setType(ToastDialog.Type.FINISH)
                                            .setMessage("上传成功")
                                            .show();
                                    xy_img_id = resimg.getImg_id();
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
                                // Cancels the loading indicator here as well as in onAfter, so the
                                // indicator is cleared on the error path.
                                mStatusManager.cancel();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.show("取消了");
                    }
                });
            }
        });
        tj = (Button) findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every form value comes from fields filled by the watchers, initData or the
                // callbacks, so views that were never edited or prefilled send their field's
                // current value, which may be null.
                PostRequest postRequest =
                        OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=editAlipayAccount")
                                .params("openid", 1)
                                .params("openid_type", "android")
                                .params("id",id)
                                .params("key", Authority.key())
                                .params("account",mAccountStr)
                                .params("province", provincesId)//省id
                                .params("city", cityId)//城市id
                                .params("district", areasId)//地区id
                                .params("detailed", mDetailedStr)
                                .params("sex", selectType_sex)
                                .params("name", mRealNameStr)
                                .params("phone", mPhoneStr)
                                .params("img", xy_img_id);

                postRequest.execute(new StringCallback() {

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        mStatusManager.showLoading(NewAccountAliActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("提交---" + s);
                        Gson gson = new Gson();
                        res = gson.fromJson(s, AccountAliSubmitBean.class);
                        // Both is_login and status must equal 1; any other combination just shows
                        // the err text.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            // A non-null arr means the server wants identity verification, so the
                            // app is launched and this screen stays open for onRestart; a null arr
                            // means the binding is done and the screen closes.
                            if (res.getArr() != null) {
                                // The URI handed to LaunchAppUtil is the part of face_url that
                                // ReplaceUtils.AfterString returns for the marker "alipays".
                                String schemeUri = ReplaceUtils.AfterString(res.getArr().getFace_url(), "alipays");
                                LUtil.e("截取===>>> " + schemeUri);
                                LaunchAppUtil.launchApp(NewAccountAliActivity.this, schemeUri);
                            } else {
                                finish();
                            }
                            // The err text is shown in both success branches, after finish or the
                            // app launch has been requested.
                            ToastUtils.show(res.getErr());
                        } else {
                            ToastUtils.show(res.getErr());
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

                        // On error the loading indicator is cancelled one second later through the
                        // Latte handler rather than at once.
                        Latte.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mStatusManager.cancel();
                            }
                        }, 1000);
                    }
                });

            }
        });
    }

    @Override
    protected void initData() {
        // Reads the extras and then sets text on views found in initView, so initView must run
        // first; setText also triggers the watchers, which write the same value back.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        mAccountStr = intent.getStringExtra("account");
        mRealNameStr = intent.getStringExtra("real_name");
        mAddresseeStr = intent.getStringExtra("addressee");
        mDetailedStr = intent.getStringExtra("detailed");
        mPhoneStr = intent.getStringExtra("phone");

        // Empty or missing extras leave the view blank, but the field keeps that null or empty
        // value for submit.
        if (!TextUtils.isEmpty(mAccountStr)) {
            tbh.setText(mAccountStr);
        }

        if (!TextUtils.isEmpty(mRealNameStr)) {
            name.setText(mRealNameStr);
        }

        if (!TextUtils.isEmpty(mPhoneStr)) {
            phone.setText(mPhoneStr);
        }

        if (!TextUtils.isEmpty(mDetailedStr)) {
            xxadd.setText(mDetailedStr);
        }

    }


    /**
     * 读取城市json
     */
    private String getCityJson() {
        // Reads the bundled region file line by line into one string for Gson to parse into the
        // picker's tree.
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("region.json")))) {

            String line;
            while ((line = bf.readLine()) != null) {
                // Lines are appended without separators; that suits JSON, where line breaks
                // between tokens are only whitespace.
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // On an IOException the stack trace is printed and whatever text was read before the
        // failure is returned.
        return sb.toString();
    }

    /**
     * 判断身份验证
     */
    private void initVerifyIdentity() {
        // Requests verification data from the server and, when the login and status flags are both
        // 1 and a face_url is present, launches the derived URI the same way submit does.
        PostRequest postRequest = OkGo.<String>post(Authority.URL + "m=User&c=ReceiveTasks&a=getAlipayCheckData")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key());
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                mVerifyIdentityBean = GsonFactory.getSingletonGson().fromJson(s,
                        VerifyIdentityBean.class);
                if (mVerifyIdentityBean.getIs_login() == 1 && mVerifyIdentityBean.getStatus() == 1) {
                    if (!TextUtils.isEmpty(mVerifyIdentityBean.getArr().getFace_url())) {
                        String schemeUri = ReplaceUtils.AfterString(mVerifyIdentityBean.getArr().getFace_url(), "alipays");
                        LUtil.e("截取===>>> " + schemeUri);
                        LaunchAppUtil.launchApp(NewAccountAliActivity.this, schemeUri);
                    }
                }
            }
        });
    }


    /**
     * Asks the server for the verification result identified by the face number and closes the
     * screen once login and status are both 1.
     */
    private void RefreshBodyResult(String no) {
        PostRequest postRequest = OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=getAlipayCheck")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .params("no", no);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.e("支付宝认证返回---" + s);
                VerifyResultBean bean = GsonFactory.getSingletonGson().fromJson(s, VerifyResultBean.class);
                // Any other response leaves the screen open without a message, so the next
                // onRestart polls again.
                if (bean.getIs_login() == 1 && bean.getStatus() == 1) {
                    ToastUtils.show(bean.getErr());
                    finish();
                }

            }
        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Polls only when the last submit returned verification data; after a submit with no arr
        // or before any submit, returning to the screen does nothing.
        if (res != null && res.getArr() != null) {
            RefreshBodyResult(res.getArr().getFace_no());
        }
    }
}
