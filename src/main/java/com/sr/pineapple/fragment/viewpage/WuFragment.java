/*
 * Exam page 5: TiFragment labels it 5 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class WuFragment extends TiFragment {
    public WuFragment() {
        super(5);
    }

    public static WuFragment newInstance() {
        return new WuFragment();
    }
}
