/*
 * Exam page 9: TiFragment labels it 9 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class JiuFragment extends TiFragment {
    public JiuFragment() {
        super(9);
    }

    public static JiuFragment newInstance() {
        return new JiuFragment();
    }
}
