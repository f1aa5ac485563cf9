/*
 * Exam page 2: TiFragment labels it 2 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class TwoFragment extends TiFragment {
    public TwoFragment() {
        super(2);
    }

    public static TwoFragment newInstance() {
        return new TwoFragment();
    }
}
