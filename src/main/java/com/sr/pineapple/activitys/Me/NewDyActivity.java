/*
 * Collects the details of a new account: handle, holder name, phone, sex, a region picked from a
 * bundled tree, a street address and an uploaded image. It then posts them in one request.
 * initView wires every widget. The sex menu and area picker write into fields, the image upload
 * stores the id the server returns, and the submit button reads all of these at click time.
 * initData only captures the record id passed in the Intent. Both network calls share one
 * StatusManager to show and hide a loading layout around each request.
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

public class NewDyActivity extends CommonActivity {
    private LinearLayout ll_sex;
    private EditText name;
    private EditText phone;
    private Button ck;
    private EditText tbh;
    private EditText xxadd;
    private TextView xuanze;
    private AreaPickerView areaPickerView;
    /**
     * Province, city and area tree parsed from the bundled region JSON; the picker's index arrays
     * are positions into this list and its nested children.
     */
    private List<AddressBean> addressBeans;
    /**
     * Last index path chosen in the picker, handed back to the picker on each open so it reopens
     * on the previous choice; it is null before the first pick.
     */
    private int[] selectedIndexes;
    /**
     * Concatenated labels of a three-level pick; add_two holds the two-level equivalent, and only
     * the one matching the latest pick is shown.
     */
    private String add_three;
    private String add_two;
    /**
     * These stay null until the area picker returns. areasId is set only by a three-level pick; a
     * later two-level pick clears it back to null.
     */
    private String provincesId, cityId, areasId;
    private ImageView xydj;
    private UploadRes resimg;
    /**
     * Image id from the upload response, set only when the response state is SUCCESS; a failed
     * upload leaves any earlier id in place, and submit sends whatever is held here.
     */
    private String xy_img_id;
    private Button tj;
    private TextView sex;
    /**
     * Defaults to 0 until the menu is used, so the first entry is sent when the user never picks.
     */
    private int  selectType_sex;
    /**
     * Record id read from the launching Intent in initData and sent with the submit request.
     */
    private String id;
    /**
     * Shared by the upload and submit requests; each shows the loading layout in onBefore and
     * hides it after the response.
     */
    private final StatusManager mStatusManager = new StatusManager();
    /**
     * Option list for the sex menu; its order defines the value sent, since the selected position
     * becomes selectType_sex.
     */
    List<String> data=new ArrayList<>();
    @Override
    protected void initView() {
        ck = findViewById(R.id.ck);
        ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DylcActivity.class);
            }
        });
        tbh = findViewById(R.id.tbh);

        name=findViewById(R.id.name);
        phone=findViewById(R.id.phone);
        xxadd=findViewById(R.id.xxadd);

        // Position 0 in this list becomes sex 0 and position 1 becomes sex 1.
        data.add("男");
        data.add("女");
        ll_sex=findViewById(R.id.ll_sex);
        sex=findViewById(R.id.sex);
        ll_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MenuDialog.Builder(NewDyActivity.this)
                        // 设置列表数据
                        .setCancel("取消")
                        .setList(data)
                        // 设置列表点击监听
                        .setListener(new MenuDialog.OnListener<String>() {
                            @Override
                            public void onSelected(Dialog dialog, int position, String text) {
                                // Only positions 0 and 1 change the stored value; the label shown
                                // is the clicked text itself.
                                if(position==0){
                                    selectType_sex=0;
                                }else if (position==1){
                                    selectType_sex=1;
                                }
                                sex.setText(text);
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        })
                        .setGravity(Gravity.BOTTOM)
                        .setAnimStyle(R.style.BottomAnimStyle)
                        .show();
            }
        });
        xuanze=findViewById(R.id.xuanze);
        xuanze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the saved indexes before show() restores the prior selection; on first
                // use this passes null.
                areaPickerView.setSelect(selectedIndexes);
                areaPickerView.show();
            }
        });
        Gson gson = new Gson();
        // The tree is parsed on every initView from the asset text; if reading failed part-way,
        // getCityJson returns only the lines read before the error.
        addressBeans = gson.fromJson(getCityJson(), new TypeToken<List<AddressBean>>() {
        }.getType());
        areaPickerView = new AreaPickerView(NewDyActivity.this, R.style.Dialog, addressBeans);
        areaPickerView.setAreaPickerViewCallback(new AreaPickerView.AreaPickerViewCallback() {
            @Override
            public void callback(int... index) {
                // Saved so the next open of the picker starts from this path.
                selectedIndexes = index;
                // A three-element path walks all three levels. For example, {2, 0, 5} takes
                // province 2, its first city and that city's sixth area. It stores all three
                // values and shows their labels joined with no separator.
                if (index.length == 3) {
                    provincesId = addressBeans.get(index[0]).getValue();
                    cityId = addressBeans.get(index[0]).getChildren().get(index[1]).getValue();
                    areasId = addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getValue();
                    LogUtil.e("省市ID--" + addressBeans.get(index[0]).getValue() + "城市ID--" + addressBeans.get(index[0]).getChildren().get(index[1]).getValue() + "地区ID--" + addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getValue());
                    add_three = (addressBeans.get(index[0]).getLabel() + addressBeans.get(index[0]).getChildren().get(index[1]).getLabel() + addressBeans.get(index[0]).getChildren().get(index[1]).getChildren().get(index[2]).getLabel());
                    xuanze.setText(add_three);
                } else {
                    provincesId = addressBeans.get(index[0]).getValue();
                    cityId = addressBeans.get(index[0]).getChildren().get(index[1]).getValue();
                    areasId = null;
                    LogUtil.e("城市ID--" + addressBeans.get(index[0]).getValue());
                    add_two = (addressBeans.get(index[0]).getLabel() + addressBeans.get(index[0]).getChildren().get(index[1]).getLabel());
                    xuanze.setText(add_two);
                }
                // Switches the text to black once a real region is shown.
                xuanze.setTextColor(Color.BLACK);
            }
        });

        xydj=findViewById(R.id.xydj);
        xydj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoActivity.start(NewDyActivity.this, new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // The preview is loaded from the local path before the upload starts, so
                        // it appears even if the upload later fails.
                        Glide.with(NewDyActivity.this).load(data.get(0)).into(xydj);
                        // Multipart post of the first selected file only; up_type and source are
                        // fixed values sent with the current user id.
                        PostRequest request = OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "douyin")
                                .params("file", new File(data.get(0)));
                        request.execute(
                                new StringCallback() {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // 显示一个加载中的布局
                                        mStatusManager.showLoading(NewDyActivity.this);
                                    }

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        // The body is parsed into UploadRes, and only the literal
                                        // state "SUCCESS" counts as success; any other state shows
                                        // the server's message and keeps the old image id.
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(NewDyActivity.this)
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
                                        // 隐藏加载中的布局
                                        mStatusManager.cancel();
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // The loading layout is hidden here as well as in onAfter,
                                        // and a fixed failure toast is shown.
                                        super.onError(call, response, e);
                                        // 提示网络请求失败
                                        ToastUtils.show("图片上传失败!");
                                        // 隐藏加载中的布局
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
        tj=findViewById(R.id.tj);
        tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every field is read at click time, so values not yet chosen go out as they
                // stand: the region ids may be null, sex is 0 and the image id may be null.
                OkGo.post(Authority.URL + "m=User&c=NewbieTask&a=editDyAccount")
                        .params("openid", 1)
                        .params("openid_type", "android")
                        .params("id", id)
                        .params("key", Authority.key())
                        .params("account", tbh.getText().toString())
                        .params("province", provincesId)
                        .params("city", cityId)
                        .params("district", areasId)
                        .params("detailed", xxadd.getText().toString())
                        .params("sex", selectType_sex)
                        .params("name",name.getText().toString())
                        .params("phone", phone.getText().toString())
                        .params("img", xy_img_id)
                        .execute(new StringCallback() {
                                     @Override
                                     public void onBefore(BaseRequest request) {
                                         super.onBefore(request);
                                         // 显示一个加载中的布局
                                         mStatusManager.showLoading(NewDyActivity.this);
                                     }

                                     @Override
                                     public void onSuccess(String s, Call call, Response response) {
                                         LogUtil.e("提交---" + s);
                                         Gson gson = new Gson();
                                         TbtjRes res = gson.fromJson(s, TbtjRes.class);
                                         // The screen closes only when the response reports both
                                         // is_login and status equal to 1; the err text is toasted
                                         // in both branches, after finish() on success.
                                         if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                             finish();
                                             ToastUtils.show(res.getErr());
                                         } else {
                                             ToastUtils.show(res.getErr());
                                         }
                                     }

                                     @Override
                                     public void onAfter(String s, Exception e) {
                                         super.onAfter(s, e);
                                         // 隐藏加载中的布局
                                         mStatusManager.cancel();
                                     }

                                     @Override
                                     public void onError(Call call, Response response, Exception e) {
                                         super.onError(call, response, e);
                                         // On network failure the loading layout is hidden after a
                                         // 1000 ms delay on the Latte handler rather than at once;
                                         // onAfter also cancels it.
                                         Latte.getHandler().postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                 // 隐藏加载中的布局
                                                 mStatusManager.cancel();
                                             }
                                         }, 1000);
                                     }
                                 }

                        );
            }
        });
    }

    @Override
    protected void initData() {
        // The id stays null when the Intent carries no "id" extra, and it is sent that way.
        id=getIntent().getStringExtra("id");
    }

    /**
     * Reads the region.json asset line by line and joins the lines with no separators. This is
     * harmless for JSON, where line breaks are only whitespace. An IOException is printed and
     * whatever was read so far is returned.
     */
    private String getCityJson() {
        StringBuilder sb = new StringBuilder();
        AssetManager assetManager = getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open("region.json")))) {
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
        return R.layout.activity_new_dy;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.dy_title;
    }
}
