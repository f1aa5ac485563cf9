/*
 * Settings screen with a cache size readout and a clear action, two switches for sound and
 * vibration stored in the default MMKV instance, and a link to the password change screen.
 * initView wires the views and listeners and tints the switches. initData then reads the stored
 * flags and sets the switches to match, so it needs initView to have run first. The stored flags
 * are inverted relative to the switches: 0 means on and 1 means off.
 */
package com.sr.pineapple.activitys.Me;

import android.content.res.ColorStateList;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sr.pineapple.ImgUtil.ImageLoader;
import com.sr.pineapple.R;
import com.sr.pineapple.baseActivity.CommonActivity;
import com.sr.pineapple.utils.CacheDataManager;
import com.tencent.mmkv.MMKV;

public class SettingActivity extends CommonActivity {

    private SwitchCompat switch_voice;
    private SwitchCompat switch_vibrate;
    private int voice;
    private int vibrate;
    /**
     * Counts vibrate switch changes within this screen instance; it starts at 0 each time and is
     * written under "number" on every change.
     */
    private int vibrateCount;
    private RelativeLayout rl_clearcache;
    private RelativeLayout rl_changepwd;
    private TextView tv_cache;
    MMKV kv = MMKV.defaultMMKV();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.taskhall_title;
    }

    @Override
    protected void initView() {
        //缓存
        tv_cache = findViewById(R.id.tv_cache);
        tv_cache.setText(CacheDataManager.getTotalCacheSize(this));
        rl_clearcache = findViewById(R.id.rl_clearcache);
        rl_clearcache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the image loader's memory cache and then the stored caches, then re-reads
                // the size so the label shows what is left after clearing.
                ImageLoader.clearMemoryCache(SettingActivity.this);
                CacheDataManager.clearAllCache(SettingActivity.this);
                tv_cache.setText(CacheDataManager.getTotalCacheSize(SettingActivity.this));

            }
        });

        switch_voice = findViewById(R.id.switch_voice);
        switch_vibrate = findViewById(R.id.switch_vibrate);

        setSwitchColor(switch_voice);
        setSwitchColor(switch_vibrate);

        switch_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked is stored as 0 and unchecked as 1, matching how initData reads the value
                // back.
                if (isChecked) {
                    voice = 0;
                } else {
                    voice = 1;
                }
                kv.encode("voice", voice);
            }
        });

        switch_vibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                vibrateCount++;
                if (isChecked) {
                    vibrate = 0;
                } else {
                    vibrate = 1;
                }
                kv.encode("vibrate", vibrate);
                kv.encode("number", vibrateCount);
            }
        });

        rl_changepwd = findViewById(R.id.rl_changepwd);
        rl_changepwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PwdxgActivity.class);
            }
        });
    }

    /**
     * Tints thumb and track with a two-entry state list. An entry matches when all its states are
     * set and the first match wins, so the empty default set must stay last or it would also catch
     * the checked state. Thumb and track share the checked colour and differ only in the default
     * one.
     */
    public static void setSwitchColor(SwitchCompat compat) {
        DrawableCompat.setTintList(compat.getThumbDrawable(),
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},//状态开，注意这里的顺序和下面的颜色顺序是一一对应的
                                new int[]{}//默认状态
                        },
                        new int[]{0xffA46FC1, 0xffF1F1F1}//上面状态对应的颜色值
                )
        );
        DrawableCompat.setTintList(compat.getTrackDrawable(),
                new ColorStateList(
                        new int[][]{
                                new int[]{android.R.attr.state_checked},//状态开，注意这里的顺序和下面的颜色顺序是一一对应的
                                new int[]{}//默认状态
                        },
                        new int[]{0xffA46FC1, 0x4D2F2F2F}//上面状态对应的颜色值--30
                )
        );
    }


    @Override
    protected void initData() {
        voice = kv.decodeInt("voice");
        vibrate = kv.decodeInt("vibrate");
        // A stored 0 checks the switch. If setChecked changes the state, the listener from
        // initView fires and writes the same value back; for vibrate it also raises vibrateCount.
        if (voice == 0) {
            switch_voice.setChecked(true);
        } else {
            switch_voice.setChecked(false);
        }
        if (vibrate == 0) {
            switch_vibrate.setChecked(true);
        } else {
            switch_vibrate.setChecked(false);
        }
    }
}
