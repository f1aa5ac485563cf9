/** Stand-in for NiceSpinner (org.angmarch.views): shows the selected item; a tap offers the choices in a dialog. */
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.List;

public class NiceSpinner extends TextView {
    private CharSequence[] items = new CharSequence[0];
    private AdapterView.OnItemSelectedListener listener;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (items.length > 0) {
                // The real NiceSpinner opens a dropdown list under the view, not a dialog.
                new AlertDialog.Builder(getContext()).setItems(items, (d, which) -> {
                    setText(items[which]);
                    if (listener != null) {
                        AdapterView<?> list = ((AlertDialog) d).getListView();
                        listener.onItemSelected(list, list.getChildAt(which - list.getFirstVisiblePosition()), which, which);
                    }
                }).show();
            }
        });
    }

    public <T> void attachDataSource(List<T> data) {
        items = new CharSequence[data.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(data.get(i));
        }
        setText(items.length > 0 ? items[0] : "");
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) {
        listener = l;
    }
}
