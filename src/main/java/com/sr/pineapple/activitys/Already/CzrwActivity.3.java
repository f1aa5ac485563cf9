package com.sr.pineapple.activitys.Already;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.CzrwRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.statusManager.StatusManager;
import com.sr.pineapple.utils.LogUtil;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen that uploads up to five extra images; each slot keeps the server image id and shows a
 * preview of the local file.
 */
public class CzrwActivity extends CommonActivity {
    private final StatusManager mStatusManager = new StatusManager();

    private String additional_img_res1;
    private String additional_img_res2;
    private String additional_img_res3;
    private String additional_img_res4;
    private String additional_img_res5;
    private ImageView rw_img_ew1;
    private ImageView rw_img_ew2;
    private ImageView rw_img_ew3;
    private ImageView rw_img_ew4;
    private ImageView rw_img_ew5;

    private CzrwRes res;
    private UploadRes resimg;

    /**
     * Returns true only when PackageManager resolves the package; NameNotFoundException means it
     * is not installed.
     */
    private boolean isAppInstalled(Context context, String packageName){
        final PackageManager packageManager = context.getPackageManager();
        boolean is = true;
        try {
            packageManager.getPackageInfo(packageName,PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            is = false;
        }
        return is;
    }

    /**
     * position picks the slot, 0 to 4 mapping to slots 1 to 5. Any other value still uploads the
     * file but stores nothing.
     */
    private void upImage(int position){
        PhotoActivity.start(this, new PhotoActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                // Only the first selected path is sent as the file part.
                PostRequest request = OkGo.post(Authority.IMG_URL)
                        .params("facility", "android", new boolean[0])
                        .params("user_id", "10012",new boolean[0])
                        .params("up_type",1,new boolean[0])
                        .params("source","tsk",new boolean[0])
                        .params("file",new File(data.get(0)));
                request.execute(new StringCallback() {
                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        // The loading indicator opens before the request starts; onAfter and
                        // onError both cancel it.
                        mStatusManager.showLoading(CzrwActivity.this);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("上传成功"+s.toString());
                        new ToastDialog.Builder(CzrwActivity.this)
                                .setType(ToastDialog.Type.FINISH)
                                .setMessage("上传成功")
                                .show();

                        UploadRes resimg = new Gson().fromJson(s,UploadRes.class);
                        // Only the state "SUCCESS" stores the id and shows the preview; any other
                        // state shows the server's message instead.
                        if(resimg.getState().equals("SUCCESS")){
                            switch (position){
                                case 0:
                                    additional_img_res1 = resimg.getImg_id();
                                    // The preview loads from the local path, so it shows the
                                    // chosen file rather than the server copy.
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew1);
                                    break;
                                case 1:
                                    additional_img_res2 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew2);
                                    break;
                                case 2:
                                    additional_img_res3 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew3);
                                    break;
                                case 3:
                                    additional_img_res4 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew4);
                                    break;
                                case 4:
                                    additional_img_res5 = resimg.getImg_id();
                                    Glide.with(CzrwActivity.this).load(data.get(0)).into(rw_img_ew5);
                                    break;
                            }
                        }else{
                            ToastUtils.show(resimg.getMsg());
                        }
                    }

                    @Override
                    public void onAfter(String s, Exception e) {
                        super.onAfter(s, e);
                        // onAfter closes the loading indicator after both success and error.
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

            @Override
            public void onCancel() {
                // Cancelling the picker sends no request and leaves every slot unchanged.
                ToastUtils.show("取消了");
            }
        });

    }
}
