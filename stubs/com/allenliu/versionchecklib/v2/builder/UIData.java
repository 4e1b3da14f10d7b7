// Stand-in for the CheckVersionLib library's com.allenliu.versionchecklib.v2.builder.UIData (not
// served here): text and APK address of a new version.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {

    private String content;
    private String downloadUrl;

    public static UIData create() {
        return new UIData();
    }

    /** The caller's own version dialog shows no title, so nothing keeps it. */
    public void setTitle(String title) {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
