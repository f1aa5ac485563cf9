/*
 * Exam page 4: TiFragment labels it 4 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class SiFragment extends TiFragment {
    public SiFragment() {
        super(4);
    }

    public static SiFragment newInstance() {
        return new SiFragment();
    }
}
