/*
 * Routes at launch on the stored isLogin flag, which is false when absent, to MainActivity or
 * LoginActivity. It then finishes so that back does not return here.
 */
package com.sr.pineapple;

import android.content.Intent;
import android.os.Bundle;

import com.sr.pineapple.baseActivity.BaseActivity;
import com.sr.pineapple.utils.SharedPrefUtility;

/**
 * 启动页：已登录进首页，否则去登录
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isLogin = (boolean) SharedPrefUtility.getParam(this, "isLogin", false);
        startActivity(new Intent(this, isLogin ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
