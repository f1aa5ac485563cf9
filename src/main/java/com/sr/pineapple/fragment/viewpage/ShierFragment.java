/*
 * Exam page 12, the last: TiFragment labels it 12 and hides the xyt view.
 */
package com.sr.pineapple.fragment.viewpage;

public class ShierFragment extends TiFragment {
    public ShierFragment() {
        super(12);
    }

    public static ShierFragment newInstance() {
        return new ShierFragment();
    }
}
