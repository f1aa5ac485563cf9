package com.sr.pineapple.fragment.Me;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.impl.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.sr.pineapple.BaseApplication;
import com.sr.pineapple.Dialog.MessageDialog;
import com.sr.pineapple.Dialog.ToastDialog;
import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.LoginActivity;
import com.sr.pineapple.R;
import com.sr.pineapple.activitys.Me.AppealActivity;
import com.sr.pineapple.activitys.Me.DonerateActivity;
import com.sr.pineapple.activitys.Me.HelpActivity;
import com.sr.pineapple.activitys.Me.MeZhbdActivity;
import com.sr.pineapple.activitys.Me.MyMessageActivity;
import com.sr.pineapple.activitys.Me.NewTeachActivity;
import com.sr.pineapple.activitys.Me.PromoteActivity;
import com.sr.pineapple.activitys.Me.SettingActivity;
import com.sr.pineapple.activitys.Me.VersionActivity;
import com.sr.pineapple.activitys.Me.YhdjActivity;
import com.sr.pineapple.activitys.Me.YhmXgActivity;
import com.sr.pineapple.baseActivity.BaseActivity;
import com.sr.pineapple.baseFragment.CommonLazyFragment;
import com.sr.pineapple.bean.ImgTokenRes;
import com.sr.pineapple.bean.renwu.UploadRes;
import com.sr.pineapple.bean.wode.MeRes;
import com.sr.pineapple.bean.wode.TxRes;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.utils.SharedPrefUtility;
import com.sr.pineapple.view.CircleImageView;
import com.tencent.mmkv.MMKV;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MeFragment extends CommonLazyFragment {
    private static final int IMAGE_CUT = 34;
    private static final int CAMERA_REQUEST = 51;
    public static final int CAMERA_REQUEST_CODE = 0;
    public static final int GALLERY_REQUEST_CODE = 1;
    public static final int RESULT_CODE_2 = 17;
    private Uri imageUri;
    private Uri destinationUri;
    /**
     * Each fragment instance names this file from the clock at construction, giving a name such as
     * <millis>.jpg in the root of external storage.
     */
    private File tempFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

    private RefreshLayout refreshLayout;
    private CircleImageView iv_avatar;
    private RelativeLayout rl_binding, rl_appeal, rl_message, rl_setting, rl_donerate;
    private RelativeLayout rl_newteach, rl_promote, rl_help, rl_version, rl_tc;
    private TextView tv_username, rl_userlevel;
    private LinearLayout ll_phone, ll_level;
    private TextView tv_userid, tv_donerate;
    /**
     * Default MMKV store shared with the rest of the app. Logout removes "uid" from it, and
     * initData writes the QQ value under "qq".
     */
    MMKV kv = MMKV.defaultMMKV();

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * 根据Uri返回文件
     * 兼容了file:///开头的 和 content://开头的情况
     */
    public static File uriToFile(Uri uri, Context context) {
        // path starts as the decoded file path and may be replaced by the MediaStore DATA value.
        // Whatever it holds at the end becomes the returned File.
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data='<path>')" by string concatenation instead of a
                // bound argument, so the path is inlined between quotes.
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("'" + path + "'")
                        .append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), null, null);
                int index = 0;
                // Walks every matching row. The id and DATA kept are those of the last row, and
                // index stays 0 when nothing matches.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    // set _data value
                    path = cur.getString(cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                }
                cur.close();
                // A non-zero id only produces a content URI that is printed. The method still
                // returns a File.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (path != null) {
                return new File(path);
            }
        } else if ("content".equals(uri.getScheme())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            String filePath = null;
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                filePath = cursor.getString(column_index);
            }
            cursor.close();
            return filePath != null ? new File(filePath) : null;
        }
        return null;
    }

    /**
     * 根据系统版本获取指定文件的uri，7.0 及以上使用 FileProvider
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getUriForFile24(context, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * android 7.0 及以上版本通过 FileProvider 获取文件uri
     */
    public static Uri getUriForFile24(Context context, File target) {
        // The authority is the package name plus ".fileprovider", so the manifest must declare a
        // FileProvider with exactly that authority. The file must also sit under one of its
        // configured paths, or FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context,
                context.getPackageName() + ".fileprovider",
                target);
    }

    /**
     * Gets the content:// URI from the given corresponding path to a file
     *
     * @param context
     * @param imageFile
     * @return content Uri
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Looks the image up in MediaStore by exact absolute path, using a bound "?" argument.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // When MediaStore has no row for the path but the file exists, a new row holding only
            // the DATA path is inserted. The URI returned by insert is passed back, so later calls
            // with the same file find that row. A missing file yields null.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * An elastic ease-out curve. It overshoots past 1 with shrinking oscillations and then settles
     * at 1, which makes the refresh header bounce on rebound.
     */
    public class ElasticOutInterpolator implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // The ends are pinned so the curve starts exactly at 0 and ends exactly at 1, whatever
            // the formula gives there.
            if (input == 0) {
                return 0;
            }
            if (input >= 1) {
                return 1;
            }
            // p is the oscillation period and s is a quarter of it (0.075), which shifts the sine
            // so it crosses zero at input s. Example: at 0.15 the sine term is sin(π/2)=1 and
            // 2^-1.5≈0.354, giving about 1.354. At 0.5 it gives 2^-5·0.5+1≈1.016.
            float p = 0.30f;
            float s = p / 4;
            return (float) Math.pow(2, -10 * input) * (float) Math.sin((input - s) * (2 * (float) Math.PI) / p) + 1;
        }
    }

    @Override
    protected int getTitleBarId() {
        // Supplies 0 as the title bar view id for the base fragment.
        return 0;
    }

    @Override
    protected void initView() {

        refreshLayout = findViewById(R.id.refreshLayout);
        // The elastic interpolator and a 700 ms duration drive the rebound animation when the
        // pulled layout springs back.
        refreshLayout.setReboundInterpolator(new MeFragment.ElasticOutInterpolator());
        refreshLayout.setReboundDuration(700);
        // A BallPulseFooter is wrapped so it can act as the refresh header.
        refreshLayout.setRefreshHeader(new RefreshHeaderWrapper(new BallPulseFooter(getContext())));
        refreshLayout.setPrimaryColorsId(R.color.green_normal, R.color.green_qianse);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed after a fixed 700 ms, not when the data arrives.
                // initData then reloads the profile in the background.
                refreshlayout.finishRefresh(700);
                initData();
            }
        });


        iv_avatar = findViewById(R.id.iv_avatar);
        iv_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hosting activity must be a BaseActivity, or this cast throws
                // ClassCastException. Only the first selected path, data.get(0), is uploaded.
                PhotoActivity.start((BaseActivity) getActivity(), new PhotoActivity.OnPhotoSelectListener() {
                    @Override
                    public void onSelected(List<String> data) {
                        // First step of the avatar change: a multipart post of the file to the
                        // image server. It identifies the user by uid and tags the upload as an
                        // avatar.
                        OkGo.post(Authority.IMG_URL)
                                .params("facility", "android")
                                .params("user_id", Authority.uid())
                                .params("up_type", 1)
                                .params("source", "avatar")
                                .params("file", new File(data.get(0)))
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        LogUtil.e("上传成功" + s.toString());
                                        Gson gson = new Gson();
                                        // The parsed reply is kept in the resimg field. Its state
                                        // must be exactly "SUCCESS" for the second step to run.
                                        resimg = gson.fromJson(s, UploadRes.class);
                                        if (resimg.getState().equals("SUCCESS")) {
                                            new ToastDialog.Builder(getActivity())
                                                    .setType(ToastDialog.Type.FINISH)
                                                    .setMessage("上传成功")
                                                    .show();
                                            // Second step: stores the uploaded image id on the
                                            // user's record, authenticating with the account key.
                                            OkGo.post(Authority.URL + "m=User&c=UserInfo&a=SaveMyImg")
                                                    .params("openid", 1)
                                                    .params("openid_type", "android")
                                                    .params("key", Authority.key())
                                                    .params("img", resimg.getImg_id())
                                                    .execute(new StringCallback() {
                                                        @Override
                                                        public void onSuccess(String s, Call call, Response response) {
                                                            LogUtil.e("上传成功" + s.toString());
                                                            Gson gson = new Gson();
                                                            TxRes res = gson.fromJson(s, TxRes.class);
                                                            // initData reloads the profile only when the save
                                                            // reports both logged-in and success, so the new
                                                            // avatar URL comes from the server. Any other reply
                                                            // leaves the page unchanged and shows nothing.
                                                            if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                                initData();
                                                            }


                                                        }
                                                    });

                                        } else {
                                            // When the upload fails, the server's own message is
                                            // shown as a warning.
                                            new ToastDialog.Builder(getActivity())
                                                    .setType(ToastDialog.Type.WARN)
                                                    .setMessage(resimg.getMsg())
                                                    .show();
                                        }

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
        rl_binding = findViewById(R.id.rl_binding);
        rl_binding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MeZhbdActivity.class);
            }
        });
        rl_appeal = findViewById(R.id.rl_appeal);
        rl_appeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AppealActivity.class);
            }
        });
        rl_message = findViewById(R.id.rl_message);
        rl_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MyMessageActivity.class);
            }
        });
        rl_setting = findViewById(R.id.rl_setting);
        rl_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings, help, phone and level need fields from the last profile reply. Until
                // initData has parsed one, res is null and these taps do nothing.
                if (res == null) return;
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                // Passes the sound and vibration flags from the profile so the settings screen
                // opens with the current values.
                intent.putExtra("voice", res.getArr().getInfo().getIs_sound());
                intent.putExtra("vibrate", res.getArr().getInfo().getIs_vibration());
                startActivity(intent);
            }
        });
        rl_donerate = findViewById(R.id.rl_donerate);
        rl_donerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DonerateActivity.class);
            }
        });
        rl_newteach = findViewById(R.id.rl_newteach);
        rl_newteach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewTeachActivity.class);
            }
        });
        rl_promote = findViewById(R.id.rl_promote);
        rl_promote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PromoteActivity.class);
            }
        });
        rl_help = findViewById(R.id.rl_help);
        rl_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(getActivity(), HelpActivity.class);
                intent.putExtra("qq", res.getArr().getInfo().getKf_qq());
                startActivity(intent);
            }
        });
        rl_version = findViewById(R.id.rl_version);
        rl_version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(VersionActivity.class);
            }
        });
        rl_tc = findViewById(R.id.rl_tc);
        rl_tc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new MessageDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage("确定退出账号吗？")
                        .setConfirm("确认")
                        .setCancel("取消")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                // Logout clears the login flag, the stored login data and the MMKV
                                // uid before opening the login screen. The host activity then
                                // finishes, so Back does not return to this page.
                                SharedPrefUtility.setParam(getActivity(), "isLogin", false);
                                SharedPrefUtility.removeParam(getActivity(), "loginData");
                                kv.remove("uid");
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                                getActivity().finish();
                                ToastUtils.show("已安全退出");
                            }

                            @Override
                            public void onCancel(Dialog dialog) {

                            }
                        }).show();

            }
        });
        tv_username = findViewById(R.id.tv_username);
        rl_userlevel = findViewById(R.id.rl_userlevel);
        ll_phone = findViewById(R.id.ll_phone);
        ll_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(getActivity(), YhmXgActivity.class);
                intent.putExtra("phone", res.getArr().getInfo().getUsername());
                startActivity(intent);
            }
        });
        ll_level = findViewById(R.id.ll_level);
        ll_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (res == null) return;
                Intent intent = new Intent(getActivity(), YhdjActivity.class);
                intent.putExtra("img", res.getArr().getInfo().getMy_img());
                intent.putExtra("id", res.getArr().getInfo().getId());
                // The level text is built as "L" + level + a fixed suffix. For example, level 3
                // gives "L3" followed by the suffix.
                intent.putExtra("dj", "L" + res.getArr().getInfo().getLevel() + "会员");
                startActivity(intent);
            }
        });
        tv_userid = findViewById(R.id.tv_userid);
        tv_donerate = findViewById(R.id.tv_donerate);
        // kf_qq is declared below with the other fields, and its group text is filled in by
        // initData.
        kf_qq = findViewById(R.id.kf_qq);

    }

    /**
     * Last profile reply. initData and NetOrCache replace it on each successful parse, and the
     * click handlers above read it.
     */
    private MeRes res;
    /**
     * Last image-upload reply, written by both upload paths before the state check.
     */
    private UploadRes resimg;
    private ImgTokenRes imgres;
    private TextView kf_qq;


    @Override
    protected void initData() {
        // Every network callback writes to views bound in initView, so initView must have run
        // before this request returns.
        OkGo.post(Authority.URL + "m=User&c=UserInfo&a=index")
                .params("openid", 1)
                .params("openid_type", "android")
                .params("key", Authority.key())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("个人中心" + s);
                        Gson gson = new Gson();
                        res = gson.fromJson(s, MeRes.class);
                        // Views are filled only when is_login is 1 and status is 1. A reply with
                        // is_login 1 but another status changes nothing.
                        if (res.getIs_login() == 1 && res.getStatus() == 1) {
                            tv_username.setText(res.getArr().getInfo().getUsername());
                            rl_userlevel.setText("账号等级L" + res.getArr().getInfo().getLevel() + "会员");
                            tv_userid.setText("ID:" + res.getArr().getInfo().getId());
                            tv_donerate.setText(res.getArr().getInfo().getCompletion());
                            // The completion value goes into a separate, named MMKV instance under
                            // "wcl". NetOrCache writes the same key to SharedPreferences instead.
                            MMKV mmkv = MMKV.mmkvWithID("cdy_wcl");
                            mmkv.encode("wcl", res.getArr().getInfo().getCompletion());

                            // The avatar is loaded only when the URL is non-empty, so an empty
                            // value keeps the current image.
                            if (!res.getArr().getInfo().getMy_img().isEmpty()) {
                                ImageLoader.with(MeFragment.this.getContext()).
                                        load(res.getArr().getInfo().getMy_img()).into(iv_avatar);
                            }
                            kf_qq.setText("QQ交流群:" + res.getArr().getInfo().getKf_qq());
                            // Caches the QQ value in the shared MMKV store under "qq".
                            kv.encode("qq", res.getArr().getInfo().getKf_qq());
                        } else if (res.getIs_login() == 0) {
                            // When the server reports the account logged out, the login flags are
                            // cleared and the warning dialog is shown right away. The login screen
                            // opens 1500 ms later, and the host activity is finished.
                            Latte.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().finish();
                                }
                            }, 1500);
                            SharedPrefUtility.setParam(getActivity(), "isLogin", false);
                            SharedPrefUtility.removeParam(getActivity(), "loginData");
                            new ToastDialog.Builder(getActivity())
                                    .setType(ToastDialog.Type.WARN)
                                    .setMessage("您的账号在其他设备登录")
                                    .show();
                        }

                    }

                });
    }

    /**
     * Applies a profile reply string the same way as initData. The differences are that completion
     * goes to the SharedPreferences file "cdy_wcl" and the QQ value is not cached.
     */
    private void NetOrCache(String s) {
        Gson gson = new Gson();
        res = gson.fromJson(s, MeRes.class);
        if (res.getIs_login() == 1 && res.getStatus() == 1) {
            tv_username.setText(res.getArr().getInfo().getUsername());
            rl_userlevel.setText("账号等级L" + res.getArr().getInfo().getLevel() + "会员");
            tv_userid.setText("ID:" + res.getArr().getInfo().getId());
            tv_donerate.setText(res.getArr().getInfo().getCompletion());
            SharedPreferences.Editor editor = BaseApplication.getContext().getSharedPreferences("cdy_wcl", Context.MODE_PRIVATE).edit();
            editor.putString("wcl", res.getArr().getInfo().getCompletion());
            // apply() writes asynchronously, so the value is visible in memory at once but may not
            // be on disk yet.
            editor.apply();

            if (!res.getArr().getInfo().getMy_img().isEmpty()) {
                // The image loader is keyed on the fragment here, while initData passes its
                // context.
                ImageLoader.with(this).
                        load(res.getArr().getInfo().getMy_img()).into(iv_avatar);
            }
            kf_qq.setText("QQ交流群:" + res.getArr().getInfo().getKf_qq());
        } else if (res.getIs_login() == 0) {
            Latte.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
            }, 1500);
            SharedPrefUtility.setParam(getActivity(), "isLogin", false);
            SharedPrefUtility.removeParam(getActivity(), "loginData");
            new ToastDialog.Builder(getActivity())
                    .setType(ToastDialog.Type.WARN)
                    .setMessage("您的账号在其他设备登录")
                    .show();
        }

    }


    /**
     * Runs the same two-step avatar change as the avatar click handler, for a file path given
     * directly. The image is uploaded, its id is saved, and the profile reloads on success.
     */
    private void upload(String path) {
        OkGo.post(Authority.IMG_URL)
                .params("facility", "android")
                .params("user_id", Authority.uid())
                .params("up_type", 1)
                .params("source", "avatar")
                .params("file", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("上传成功" + s.toString());
                        Gson gson = new Gson();
                        resimg = gson.fromJson(s, UploadRes.class);
                        if (resimg.getState().equals("SUCCESS")) {
                            new ToastDialog.Builder(getActivity())
                                    .setType(ToastDialog.Type.FINISH)
                                    .setMessage("上传成功")
                                    .show();
                            OkGo.post(Authority.URL + "m=User&c=UserInfo&a=SaveMyImg")
                                    .params("openid", 1)
                                    .params("openid_type", "android")
                                    .params("key", Authority.key())
                                    .params("img", resimg.getImg_id())
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(String s, Call call, Response response) {
                                            LogUtil.e("上传成功" + s.toString());
                                            Gson gson = new Gson();
                                            TxRes res = gson.fromJson(s, TxRes.class);
                                            // This local res is a TxRes that shadows the MeRes
                                            // field, so the field is not overwritten by the save
                                            // reply.
                                            if (res.getIs_login() == 1 && res.getStatus() == 1) {
                                                initData();
                                            }


                                        }
                                    });

                        } else {
                            new ToastDialog.Builder(getActivity())
                                    .setType(ToastDialog.Type.WARN)
                                    .setMessage(resimg.getMsg())
                                    .show();
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }



    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting.
        return !super.isStatusBarEnabled();
    }


}
