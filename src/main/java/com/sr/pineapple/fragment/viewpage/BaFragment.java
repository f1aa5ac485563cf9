/*
 * Exam page 8: TiFragment labels it 8 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class BaFragment extends TiFragment {
    public BaFragment() {
        super(8);
    }

    public static BaFragment newInstance() {
        return new BaFragment();
    }
}
