// Stand-in for the CheckVersionLib library's com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener
// (not served here): makes the dialog that offers the new version. Its confirm button has the id
// versionchecklib_version_dialog_commit, an optional cancel button versionchecklib_version_dialog_cancel.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
