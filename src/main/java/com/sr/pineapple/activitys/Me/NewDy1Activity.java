/*
 * Edits one account record, identified by the "id" intent extra. initData loads the record and
 * fills the form, and initView wires the form's controls. The sex menu, the area picker (built
 * from the bundled region.json) and the image upload each write fields of this activity:
 * selectType_sex, the three area ids and xy_img_id. The submit button reads those fields later,
 * together with the text boxes. The submit request sends whatever values those fields hold at the
 * moment it is tapped.
 */
package com.sr.pineapple.activitys.Me;

import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.Color;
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
import com.sr.pineapple.bean.DyxqRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.shouye.TbtjRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class NewDy1Activity extends CommonActivity  {

    /**
     * One loading indicator shared by the upload and submit requests; each request shows it in
     * onBefore and hides it when the request ends.
     */
    private final StatusManager mStatusManager = new StatusManager();
    private EditText tbh,name,phone,xxadd;
    private Button ck;
    private LinearLayout ll_sex;
    private TextView sex;
    /**
     * Menu entries for the sex picker; an entry's list index is the numeric code sent as "sex".
     */
    List<String> data = new ArrayList<>();
    /**
     * Either 0 or 1, set by the menu or by the loaded detail, and posted as "sex" on submit.
     */
    private int selectType_sex;
    /**
     * Record id from the launching intent, sent with both the detail request and the submit
     * request.
     */
    private String id;

    private ImageView xydj;
    /**
     * Parsed reply of the most recent image upload.
     */
    private UploadRes resimg;
    /**
     * Image id returned by a successful upload and posted as "img"; it stays null until an upload
     * reports "SUCCESS" and keeps its old value after a failed one.
     */
    private String xy_img_id;
    private Button tj;

    //地址
    private TextView xuanze;
    /**
     * Province → city → district tree parsed from region.json; the picker's indexes are positions
     * in these nested lists.
     */
    private List<AddressBean> addressBeans;
    private AreaPickerView areaPickerView;
    /**
     * The detail response does not fill provincesId, cityId or areasId, so they stay null until
     * the user picks an area.
     */
    private String provincesId;
    private String cityId;
    /**
     * Null whenever the picker returns only province and city.
     */
    private String areasId;
    private String add_two;
    private String add_three;
    /**
     * Last indexes returned by the picker, handed back on reopen so the previous choice is
     * preselected; null before the first pick.
     */
    private int[] selectIndexes;

    @Override
    protected void initView() {
        ck = (Button) findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens DylcActivity; nothing from this form is passed to it.
                startActivity(DylcActivity.class);
            }
        });

        tbh = (EditText) findViewById(R.id.tbh);
        name = (EditText) findViewById(R.id.name);
        phone= (EditText) findViewById(R.id.phone);
        xxadd= (EditText) findViewById(R.id.xxadd);

        //性别
        data.add("男");
        data.add("女");
        ll_sex =(LinearLayout)findViewById(R.id.ll_sex);
        sex =(TextView)findViewById(R.id.sex);
        ll_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Bottom sheet listing "男" and "女" with a cancel entry; cancelling changes
                // nothing.
                new MenuDialog.Builder(NewDy1Activity.this)
                        .setCancel("取消")
                        .setList(data)
                        .setListener(new MenuDialog.OnListener() {

                                         @Override
                                         public void onSelected(Dialog dialog, int position,String text) {
                                             // The first entry ("男") sends sex 0 and the second
                                             // sends 1, as the detail shows them; if nothing is
                                             // picked, selectType_sex keeps the stored sex (0 for a new account).
                                             if (position==0){
                                                 selectType_sex = 0;
                                             }else if (position==1){
                                                 selectType_sex = 1;
                                             }
                                             // The label shows the chosen entry's own text, so it
                                             // always matches the code picked above.
                                             sex.setText(text);
                                         }

                                         @Override
                                         public void onCancel(Dialog dialog) {
                                         }
                                     }
                        )
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            }
        });

        //地址
        xuanze= (TextView) findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the last selection before showing the picker.
                areaPickerView.setSelect(selectIndexes);
                areaPickerView.show();
            }
        });
        // The tree must be parsed before the picker is built, because the picker receives this
        // list once here and the callback indexes into the same list.
        addressBeans = new Gson().fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... indexes) {
                selectIndexes=indexes;
                // Three indexes mean a district was chosen; for example {2, 0, 5} takes province
                // 2, that province's city 0 and that city's district 5, and the three labels are
                // joined with no separator.
                if (indexes.length==3){
                    provincesId=addressBeans.get(indexes[0]).getValue();
                    cityId=addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue();
                    areasId=addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getValue();

                    LogUtil.e("省市ID--"+ addressBeans.get(indexes[0]).getValue()+"城市ID--"+ addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue()
                            +"地区ID--" + addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getValue());
                    add_three=addressBeans.get(indexes[0]).getLabel()+
                            addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel()+
                            addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getChildren().get(indexes[2]).getLabel();
                    xuanze.setText(add_three);
                }else {
                    // Two indexes mean only province and city; areasId is cleared so a district
                    // from an earlier pick is not sent with the new city.
                    provincesId=addressBeans.get(indexes[0]).getValue();
                    cityId=addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getValue();
                    LogUtil.e("城市ID--"+ addressBeans.get(indexes[0]).getValue());
                    areasId=null;
                    add_two=addressBeans.get(indexes[0]).getLabel()+addressBeans.get(indexes[0]).getChildren().get(indexes[1]).getLabel();
                    xuanze.setText(add_two);
                }
                // Turns the label black once any area has been picked.
                xuanze.setTextColor(Color.BLACK);
            }
        });

        //信誉等级
        xydj =(ImageView)findViewById(R.id.xydj);
        xydj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo picker returns file paths; only the first path is used for the preview
                // and the upload.
                PhotoActivity.start(NewDy1Activity.this, new PhotoActivity.OnPhotoSelectListener() {

                    @Override
                    public void onSelected(List<String> data) {
                        // The preview is shown at once, before the upload has finished and whether
                        // or not it succeeds.
                        Glide.with(NewDy1Activity.this).load(data.get(0)).into(xydj);
                        // Multipart upload of the chosen file to the image endpoint, tagged with
                        // the user id and fixed type and source values.
                        OkGo.<String>post(Authority.IMG_URL)
                                .params("facility","android")
                                .params("user_id",Authority.uid())
                                .params("up_type", 1)
                                .params("source", "douyin")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        mStatusManager.showLoading(NewDy1Activity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson=new Gson();
                                        resimg =gson.fromJson(s,UploadRes.class);
                                        // Only the exact state string "SUCCESS" counts as success;
                                        // any other state shows the server's message and leaves
                                        // xy_img_id unchanged.
                                        if (resimg.getState().equals("SUCCESS")){
                                            new ToastDialog.Builder(NewDy1Activity.this)
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            xy_img_id=resimg.getImg_id();
                                        }else {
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
                                        // A transport failure shows a toast and hides the
                                        // indicator; xy_img_id keeps its previous value.
                                        ToastUtils.show("信誉等级图片上传失败!");
                                        mStatusManager.cancel();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                        // The picker was closed without a choice; the preview and image id stay as
                        // they were.
                        ToastUtils.show("取消了");
                    }
                });
            }
        });

        tj = (Button) findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the whole form; text boxes are read at tap time, and any area id or the
                // image id still null when no pick or upload happened is passed to params as null.
                // Nothing is checked here before sending.
                OkGo.<String>post(Authority.URL + "m=User&c=NewbieTask&a=editDyAccount")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("id",id)
                        .params("key", Authority.key())
                        .params("account", tbh.getText().toString())
                        .params("province",provincesId)//省
                        .params("city",cityId)//市
                        .params("district",areasId)//区/县
                        .params("detailed", xxadd.getText().toString())//详细地址
                        .params("sex", selectType_sex)//性别
                        .params("name", name.getText().toString())
                        .params("phone", phone.getText().toString())
                        .params("img",xy_img_id)
                        .execute(new StringCallback() {
                            @Override
                            public void onBefore(BaseRequest request) {
                                super.onBefore(request);
                                mStatusManager.showLoading(NewDy1Activity.this);
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response){
                                LogUtil.e("提交---"+s.toString());
                                Gson gson = new Gson();
                                TbtjRes res = gson.fromJson(s, TbtjRes.class);
                                // The screen closes only when both is_login and status equal 1;
                                // the server's err text is toasted in both branches.
                                if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                    finish();
                                    ToastUtils.show(res.getErr());
                                }else {
                                    ToastUtils.show(res.getErr());
                                }

                            }

                            @Override
                            public void onAfter(String s, Exception e) {
                                super.onAfter(s, e);
                                // The indicator is hidden after a 1000 ms delay on the Latte
                                // handler, not straight away.
                                Latte.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStatusManager.cancel();
                                    }
                                }, 1000);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // On a failed request the same delayed hide runs; the screen stays
                                // open so the form can be sent again.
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

        // The id is stored in the field so the submit request can reuse it.
        id = getIntent().getStringExtra("id");
        // Loads the saved record; this request has no onBefore, so no loading indicator is shown
        // while it runs.
        OkGo.<String>post(Authority.URL+"m=User&c=NewbieTask&a=getAccountInfo")
                .params("openid",1)
                .params("openid_type","android")
                .params("id", id)
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response ) {
                        LogUtil.e("抖音账号详情--->>  "+s);
                        Gson gson = new Gson();
                        DyxqRes res = gson.fromJson(s, DyxqRes.class);
                        // The form is filled only when is_login and status both equal 1; otherwise
                        // the fields stay as the layout left them.
                        if (res.getIs_login() == 1) {
                            if (res.getStatus()==1) {
                                tbh.setText(res.getArr().getAccount());
                                name.setText(res.getArr().getReal_name());
                                phone.setText(res.getArr().getPhone());
                                xxadd.setText(res.getArr().getDetailed());
                                // The sex string "0" maps to "男" and code 0; any other value maps
                                // to "女" and code 1, keeping label and code in step.
                                if (res.getArr().getSex().equals("0")){
                                    sex.setText("男");
                                    selectType_sex = 0;
                                }else {
                                    sex.setText("女");
                                    selectType_sex = 1;
                                }
                            }
                        }
                    }
                });
    }

    //读取本地的城市json文件，展示城市三级联动
    private String getCityJson() {
        // Joins the asset's lines with no line breaks, which leaves the JSON's meaning unchanged
        // because the breaks are only whitespace.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = getAssets();
        // try-with-resources closes the reader, and so the asset stream, on both normal and
        // exceptional exit.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("region.json")))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a read error the stack trace is printed and only the text read before the error
            // is returned.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    @Override
    protected int getLayoutId() {
        // Layout inflated for this screen by CommonActivity.
        return R.layout.activity_new_dy;
    }

    @Override
    protected int getTitleBarId() {
        // View id of the title bar in that layout.
        return R.id.dy_title;
    }

}
