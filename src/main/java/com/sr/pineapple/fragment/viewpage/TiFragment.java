package com.sr.pineapple.fragment.viewpage;

import android.view.View;
import android.widget.TextView;

import com.sr.pineapple.R;
import com.sr.pineapple.baseFragment.CommonLazyFragment;

/**
 * One page of the 12-question newbie exam (layout fragment_one, as KsdtActivity builds its pages);
 * subclasses give the question number.
 */
public abstract class TiFragment extends CommonLazyFragment {
    private final int num;

    TiFragment(int num) {
        this.num = num;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        TextView oneti = findViewById(R.id.oneti);
        oneti.setText("第 " + num + " 题，共12题");
        // No previous question on the first page, no next one on the last.
        if (num == 1) {
            findViewById(R.id.syt).setVisibility(View.GONE);
        }
        if (num == 12) {
            findViewById(R.id.xyt).setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }
}
