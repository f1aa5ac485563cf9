/*
 * Sets up process-wide services when the app starts and exposes a shared handler and the
 * application context as statics. onCreate first builds the floating customer-service button. It
 * then initializes push, the picker's image loader, MMKV storage, the Latte config and OkGo with a
 * fixed set of common request parameters, and installs a crash handler. Finally it schedules
 * initAssembly two seconds later for Bugly updates, the album, image loading and toasts. Other
 * classes can read getContext once onCreate has assigned it, and can schedule or cancel work on
 * the shared handler through postDelayed and closeHandler.
 */
package com.sr.pineapple;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.guoxiaoxing.phoenix.core.listener.ImageLoader;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.hld.recordlibrary.PreviewVideoActivity;
import com.hld.recordlibrary.RecordVideoActivity;
import com.joanzapata.iconify.fonts.FontAwesomeModule;
import com.lahm.library.EasyProtectorLib;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.sr.pineapple.Album.MediaLoader;
import com.sr.pineapple.VideoSelect.CameraActivity;
import com.sr.pineapple.VideoSelect.VideoSelectActivity;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.http.DateToStamp;
import com.sr.pineapple.http.Md5Util;
import com.sr.pineapple.http.RandomUtils;
import com.sr.pineapple.net.interceptors.DebugInterceptor;
import com.sr.pineapple.net.latte.Latte;
import com.sr.pineapple.photo.PhotoActivity;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mmkv.MMKV;
import com.wanjian.cockroach.Cockroach;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.MoveType;
import com.yhao.floatwindow.Screen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;

public class BaseApplication extends MultiDexApplication {

    /**
     * Created during class initialization with no looper argument, so posts run on the looper of
     * the thread that first loads this class; postDelayed, closeHandler and the startup task in
     * onCreate all share it.
     */
    static Handler handler = new Handler();

    public static void postDelayed(Runnable runnable, long milliseconds) {
        handler.postDelayed(runnable, milliseconds);
    }

    /**
     * Removal only matches the same Runnable instance that was passed to postDelayed; a runnable
     * that was never posted or has already run is simply not found.
     */
    public static void closeHandler(Runnable r) {
        handler.removeCallbacks(r);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before context is assigned below; this works because its click listener reads the
        // static context only when tapped, after onCreate has finished.
        initCustomer();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        // The picker gets a Glide-backed loader that ignores mimeType, so every path is loaded the
        // same way.
        Phoenix.config()
                .imageLoader(new ImageLoader() {
                    @Override
                    public void loadImage(Context context, ImageView imageView, String imagePath, int mimeType) {
                        Glide.with(context).load(imagePath).into(imageView);
                    }
                });
        // MMKV must be initialized before any defaultMMKV call, such as the one LoginActivity
        // makes after a successful login.
        MMKV.initialize(this);
        EasyProtectorLib.checkXposedExistAndDisableIt();

        // Kept in a static so getContext works from code with no Context of its own; it stays null
        // until this line runs.
        context = getApplicationContext();
        //init icon
        Latte.init(this)
                .withIcon(new FontAwesomeModule())
                //延迟初始化
                .withLoaderDelayed(1000)
                //配置域名
                .withApiHost("https://api.example/index.php/")
                //配置本地json文件
                .withInterceptor(new DebugInterceptor("test", R.raw.test))
                .configure();
        // The date is formatted once and that same string is converted twice below, so the
        // timestamp hashed into the token matches the timestamp parameter sent with it.
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateNowStr = simpleDateFormat.format(date);
        // sign is mixed into the token hash and is also sent as its own parameter.
        int sign = RandomUtils.getNum(1, 9997989);
        String token = null;
        try {
            // The token is the MD5 of the salt, sign and timestamp concatenated as one string; if
            // parsing fails, token stays null and is still put into the params.
            token = Md5Util.md5("YOUR_TOKEN_SALT" + sign + DateToStamp.dateToStamp(dateNowStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        // On a parse failure this put is skipped, so requests then carry no timestamp parameter.
        try {
            params.put("timestamp", DateToStamp.dateToStamp(dateNowStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        params.put("sign", sign);
        params.put("moblie_edition", Authority.OPENID);
        // These params are built once per process, so the same token, sign and timestamp go out
        // with OkGo's common params until the app restarts.
        OkGo.init(this);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // Bodies are logged only in debug builds; with DEBUG false in BuildConfig nothing is
        // printed.
        loggingInterceptor.setPrintLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        // Each request gets one retry and 3000 ms limits for connect, write and read;
        // addCommonParams attaches the params built above.
        OkGo.getInstance()
                .setRetryCount(1)
                .setConnectTimeout(3000)
                .setWriteTimeOut(3000)
                .setReadTimeOut(3000)
                .addInterceptor(loggingInterceptor)
                .addCommonParams(params);
        // The exception may be reported off the main thread, so logging is posted to the main
        // looper; a failure while logging is caught so it does not escape the runnable.
        Cockroach.install(new Cockroach.ExceptionHandler() {
            @Override
            public void handlerException(final Thread thread, final Throwable throwable) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Log.e("AndroidRuntime--崩溃 闪退", "--->CockroachException:" + thread + "<---", throwable);
                        } catch (Throwable e) {

                        }
                    }
                });
            }
        });
        // Deferring initAssembly by 2000 ms means Bugly, Album, the image loader and ToastUtils
        // are not set up during the first two seconds, so code running that early must not depend
        // on them.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initAssembly();
            }
        }, 2000);
    }

    private void initCustomer() {
        // The GIF goes into a view created here, which becomes the floating window's content and
        // also receives the click listener below.
        ImageView imageCustomer = new ImageView(this);
        imageCustomer.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).asGif().load(R.mipmap.lxkfdt).into(imageCustomer);
        // Sizes and positions are fractions of the screen: on a 1080 x 1920 screen the button is
        // 0.15 x 1080 = 162 px square, placed at x = 0.8 x 1080 = 864 and y = 0.78 x 1920 ≈ 1498.
        // The activity list in setFilter decides which screens the button appears on.
        FloatWindow.with(this)
                .setView(imageCustomer)
                .setWidth(Screen.width, 0.15f) //设置悬浮控件宽高
                .setHeight(Screen.width, 0.15f)
                .setX(Screen.width, 0.8f)
                .setY(Screen.height, 0.78f)
                .setMoveType(MoveType.slide,50,50)
                .setMoveStyle(500,new BounceInterpolator())
                .setFilter(false, WelcomeActivity.class, CustomerActivity.class, PhotoActivity.class, VideoSelectActivity.class,RecordVideoActivity.class, PreviewVideoActivity.class, CameraActivity.class)
                .setTag("global")
                .setDesktopShow(false)                        //桌面显示
                .build();
        imageCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application rather than from an activity.
                Intent intent = new Intent(context,CustomerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Runs from the delayed post in onCreate; the Bugly settings are applied first, followed by
     * album, image loader and toast setup.
     */
    private void initAssembly() {
        initBuglyUpdate();
        AlbumConfig albumConfig = AlbumConfig.newBuilder(this)
                .setAlbumLoader(new MediaLoader())
                .setLocale(Locale.getDefault())
                .build();
        Album.initialize(albumConfig);
        com.sr.pineapple.ImgUtil.ImageLoader.init(this);
        ToastUtils.initStyle(new ToastBlackStyle());
        ToastUtils.init(getApplicationContext());

    }

    private static Context context;
    public static Context getContext() {
        return context;
    }

    /**
     * The Beta fields are assigned before Bugly.init so the init call sees them: checks repeat
     * every 60 * 1000 = 60000 ms and start after 1 * 1000 = 1000 ms.
     */
    private void initBuglyUpdate() {
        //自动初始化开关
        Beta.autoInit = true;
        //自动检查更新开关
        Beta.autoCheckUpgrade = true;
        //更新周期
        Beta.upgradeCheckPeriod = 60 * 1000;
        //启动延迟
        Beta.initDelay = 1 * 1000;
        //显示打断策略
        Beta.showInterruptedStrategy = true;
        //设置更新对话框自定义布局ID
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        /**
         * 这里实现SDK初始化，appId替换成你的在Bugly平台申请的appId
         * 调试时，将第三个参数改为true
         */
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false);
    }
}
