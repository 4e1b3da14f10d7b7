// Stand-in for the CheckVersionLib library's com.allenliu.versionchecklib.v2.callback.RequestVersionListener
// (not served here): reads the version URL's answer; a UIData back means a new version to offer.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
