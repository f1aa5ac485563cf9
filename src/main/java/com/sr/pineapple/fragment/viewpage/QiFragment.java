/*
 * Exam page 7: TiFragment labels it 7 and keeps both navigation views.
 */
package com.sr.pineapple.fragment.viewpage;

public class QiFragment extends TiFragment {
    public QiFragment() {
        super(7);
    }

    public static QiFragment newInstance() {
        return new QiFragment();
    }
}
