/*
 * Shows a read-only detail screen for a cancelled order: initView binds seven views, and initData
 * fills them with strings taken only from the launching Intent's extras, with no network request.
 * initData writes into the fields initView sets, so it relies on initView having run first.
 */
package com.sr.pineapple.activitys.Already;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;

public class CancelxqActivity extends CommonActivity {

    private ImageView img;
    private TextView name,sjid,ddbh,jd_time,cx_time,cxyx;
    @Override
    protected void initView() {
        img=findViewById(R.id.img);
        name=findViewById(R.id.name);
        sjid=findViewById(R.id.sjid);
        ddbh=findViewById(R.id.ddbh);
        jd_time=findViewById(R.id.jd_time);
        cx_time=findViewById(R.id.cx_time);
        cxyx=findViewById(R.id.cxyx);

    }

    @Override
    protected void initData() {
        // Callers must use these exact extra keys, including "bh" for the order number and "liyou"
        // for the cancel reason; any other key leaves that field unfilled.
        Intent intent=getIntent();
        String img1 =intent.getStringExtra("img");
        String name1 =intent.getStringExtra("name");
        String sjid1 =intent.getStringExtra("sjid");
        String ddbh1 =intent.getStringExtra("bh");
        String jd_time1 =intent.getStringExtra("jd_time");
        String cx_time1 =intent.getStringExtra("cx_time");
        String liyou =intent.getStringExtra("liyou");

        ImageLoader.with(this).load(img1).into(img);
        name.setText(name1);
        // A missing extra gives null, which string concatenation renders as the text "null" after
        // the label.
        sjid.setText("商家ID："+sjid1);
        ddbh.setText("订单编号："+ddbh1);
        jd_time.setText("接单时间："+jd_time1);
        cx_time.setText("撤销时间："+cx_time1);
        cxyx.setText("撤销原因："+liyou);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancelxq;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.cancelxq_title;
    }
}
