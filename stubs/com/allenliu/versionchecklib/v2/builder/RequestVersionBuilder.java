// Stand-in for the CheckVersionLib library's com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder
// (not served here): names the version URL and the listener that reads its answer.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {

    private String requestUrl;

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    /**
     * Sends a plain GET; the library also takes a method, headers and parameters.
     */
    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(requestUrl, listener);
    }
}
