/*
 * Exam page 11: TiFragment labels it 11 and keeps both navigation views, no hiding.
 */
package com.sr.pineapple.fragment.viewpage;

public class ShiyiFragment extends TiFragment {
    public ShiyiFragment() {
        super(11);
    }

    public static ShiyiFragment newInstance() {
        return new ShiyiFragment();
    }
}
