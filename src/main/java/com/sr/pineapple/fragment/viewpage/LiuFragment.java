/*
 * Exam page 6: TiFragment labels it 6 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class LiuFragment extends TiFragment {
    public LiuFragment() {
        super(6);
    }

    public static LiuFragment newInstance() {
        return new LiuFragment();
    }
}
