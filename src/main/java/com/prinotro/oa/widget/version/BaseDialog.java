/*
 * Base dialog that sets a given layout into a themed window on construction and stays open on
 * outside taps.
 */
package com.prinotro.oa.widget.version;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    private int layoutResId;  //布局文件Id

    public BaseDialog(Context context,int themeResId, int layoutResId) {
        super(context,themeResId);
        setContentView(layoutResId);
        this.layoutResId = layoutResId;
        // Outside taps no longer dismiss it.
        setCanceledOnTouchOutside(false);
    }
}
