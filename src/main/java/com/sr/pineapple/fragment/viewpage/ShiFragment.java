/*
 * Exam page 10: TiFragment labels it 10 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class ShiFragment extends TiFragment {
    public ShiFragment() {
        super(10);
    }

    public static ShiFragment newInstance() {
        return new ShiFragment();
    }
}
