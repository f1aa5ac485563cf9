/*
 * Exam page 3: TiFragment labels it 3 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class SanFragment extends TiFragment {
    public SanFragment() {
        super(3);
    }

    public static SanFragment newInstance() {
        return new SanFragment();
    }
}
