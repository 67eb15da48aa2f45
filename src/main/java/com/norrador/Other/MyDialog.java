/*
 * Wraps a context so callers can build a plain Dialog whose content is a given layout resource.
 */
package com.norrador.Other;

import android.app.Dialog;
import android.content.Context;

public class MyDialog {
    Context context;

    public MyDialog(Context context) {
        this.context = context;
    }

    public Dialog getMyDialog(int layout) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        return dialog;
    }
}
