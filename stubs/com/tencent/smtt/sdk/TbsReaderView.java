// Stand-in for the Tencent X5 SDK's com.tencent.smtt.sdk.TbsReaderView (the X5 document renderer,
// not available here): shows the opened file's name and size in bytes instead of rendering it.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /**
     * The callback is dropped, so no action ever reaches it, unlike the X5 reader, which reports
     * through it.
     */
    public TbsReaderView(Context context, ReaderCallback readerCallback) {
        super(context);
    }

    /** The stand-in can show any file. */
    public boolean preOpen(String fileExt, boolean download) {
        return true;
    }

    /** Reads the bundle's "filePath" ("tempPath" is the renderer's scratch folder, unused here). */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath"));
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(file.getName() + "\n" + file.length() + " 字节");
        removeAllViews();
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStop() {
        removeAllViews();
    }
}
