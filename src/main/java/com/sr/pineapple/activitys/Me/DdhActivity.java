/*
 * Reads an order number from the clipboard when the user taps zt, shows it if every character is a
 * digit, and keeps its last four digits in tbh. The right title-bar button returns tbh to the
 * caller as "tbh_return" with RESULT_OK. The left button just closes the screen without setting a
 * result.
 */
package com.sr.pineapple.activitys.Me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class DdhActivity extends CommonActivity {
    private TitleBar renwu_title;
    private TextView ddbh;
    private TextView zt;
    /**
     * Last four digits of the most recently accepted number; null until a number with at least
     * four digits is accepted.
     */
    private String tbh;
    /**
     * Fetched lazily on the first tap and reused on later taps.
     */
    private ClipboardManager mClipboard = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ddh;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.renwu_title;
    }

    /**
     * 判断字符串是否只含有数字
     */
    public static boolean isNumericZidai(String str){
        // Character.isDigit also accepts non-ASCII Unicode digits; an empty string has nothing to
        // reject and returns true, and a null string throws.
        for(int i=0;i<str.length();i++){
            if(!Character.isDigit(str.charAt(i))){
                return false;
            }
        }
        return true;
    }

    @Override
    protected void initView() {
        ddbh=findViewById(R.id.ddbh);
        zt=findViewById(R.id.zt);
        zt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mClipboard == null) {
                    /* 得到剪贴板管理器 */
                    mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                }
                ClipData clipData = mClipboard.getPrimaryClip();
                if (clipData == null) {
                    ToastUtils.show("请确保您复制了正确的淘宝订单编号");
                    return;
                }

                // The text of every clip item is joined, so items "12" and "34" give "1234".
                String copyResult="";
                int count = clipData.getItemCount();
                for (int i = 0; i < count; ++i) {
                    ClipData.Item item = clipData.getItemAt(i);
                    copyResult += item.coerceToText(DdhActivity.this);
                }

                if(isNumericZidai(copyResult)){
                    ddbh.setText(copyResult);

                    if(!TextUtils.isEmpty(copyResult)){
                        // A number shorter than four digits is shown but leaves tbh unchanged;
                        // "123456789" gives tbh "6789". An empty clip text passes the digit check,
                        // which clears ddbh and keeps the old tbh.
                        if(copyResult.length()>=4){
                            tbh=copyResult.substring(copyResult.length()-4,copyResult.length());
                        }
                    }

                }else {
                    ToastUtils.show("请确保您复制了正确的淘宝订单编号");
                }
            }
        });
        renwu_title=findViewById(R.id.renwu_title);
        renwu_title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // If no number has been accepted, the returned extra holds null.
                Intent intent = new Intent();
                intent.putExtra("tbh_return", tbh);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
