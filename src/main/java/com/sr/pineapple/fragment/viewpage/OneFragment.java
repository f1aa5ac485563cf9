/*
 * Exam page 1: TiFragment labels it 1 and hides the syt view.
 */
package com.sr.pineapple.fragment.viewpage;

public class OneFragment extends TiFragment {
    public OneFragment() {
        super(1);
    }

    public static OneFragment newInstance() {
        return new OneFragment();
    }
}
