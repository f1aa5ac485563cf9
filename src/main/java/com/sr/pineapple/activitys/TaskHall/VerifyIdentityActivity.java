/*
 * Opens an identity-check page in an embedded AgentWeb view and asks the server for the result
 * when the user comes back to this screen. initData takes the page URL and face_no from the
 * launching Intent and loads the URL into root_view. onPause, onResume and onDestroy pass each
 * lifecycle step on to the web view. onRestart posts face_no to the getAlipayCheck action and
 * toasts the server message on success.
 */
package com.sr.pineapple.activitys.TaskHall;

import android.content.Intent;
import android.widget.FrameLayout;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.toast.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.bean.renwu.VerifyResultBean;
import com.sr.pineapple.http.Authority;
import com.sr.pineapple.utils.LogUtil;
import com.sr.pineapple.view.CoolIndicatorLayout;

import okhttp3.Call;
import okhttp3.Response;

public class VerifyIdentityActivity extends CommonActivity {
    private AgentWeb mAgentWeb;
    private FrameLayout mRootView;
    private String mFaceUrl;
    /**
     * Sent as "no" in the check request; it comes from the face_no extra and is null if that extra
     * is missing.
     */
    private String mFaceNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_identity;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        mRootView = ((FrameLayout) findViewById(R.id.root_view));
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mFaceUrl = intent.getStringExtra("verifyIdentityUrl");
        mFaceNo = intent.getStringExtra("face_no");
        CoolIndicatorLayout indicatorController = new CoolIndicatorLayout(this);
        // MATCH_PARENT on both sides makes the web view fill root_view. The URL and
        // face_no both come from the launching Intent.
        mAgentWeb = AgentWeb.with(this)//传入Activity或者Fragment
                .setAgentWebParent(mRootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                .setCustomIndicator(indicatorController)
                .createAgentWeb()
                .ready()
                .go(mFaceUrl);
    }

    @Override
    protected void onPause() {
        // mAgentWeb is created in initData, so initData must have run before the first pause,
        // resume or destroy reaches these calls.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    /**
     * 必须要调用
     */
    @Override
    public void onDestroy() {
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart is not called on first start, only when the activity comes back after being
        // stopped, so the result is asked for each time the user returns here.
        OkGo.<String>post(Authority.URL+"m=User&c=NewbieTask&a=getAlipayCheck")
                .params("openid",1)
                .params("openid_type", "android")
                .params("key",Authority.key())
                .params("no",mFaceNo)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtil.e("支付宝认证返回---"+s);
                        VerifyResultBean verifyResultBean = GsonFactory.getSingletonGson().fromJson(s, VerifyResultBean.class);
                        // Only a logged-in reply with status 1 shows err as a toast; any other
                        // reply shows nothing.
                        if (verifyResultBean.getIs_login() == 1 && verifyResultBean.getStatus() == 1){
                            ToastUtils.show(verifyResultBean.getErr());
                        }
                    }
                });


    }
}
