/*
 * A FrameLayout that holds a TbsReaderView to display local files. displayFile takes the file type
 * from the name's extension, makes a temp folder in the cache directory, and opens the file only
 * if the reader accepts that type. onStopDisplay must be called when the host goes away.
 */
package com.prinotro.oa.util.superfileview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 用X5内核的TbsReaderView打开本地文件
 */
public class SuperFileView2 extends FrameLayout implements TbsReaderView.ReaderCallback {

    private static final String TAG = "SuperFileView2";
    private TbsReaderView mTbsReaderView;

    public SuperFileView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This view passes itself as the reader's ReaderCallback, which is why it implements
        // onCallBackAction.
        mTbsReaderView = new TbsReaderView(context, this);
        addView(mTbsReaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 显示本地文件，文件类型取自文件名的后缀
     */
    public void displayFile(File file) {
        String fileName = file.getName();
        // The extension is the text after the last dot, so "report.pdf" gives "pdf", and a name
        // with no dot gives the whole name because lastIndexOf returns -1.
        String fileExt = fileName.substring(fileName.lastIndexOf('.') + 1);
        //阅读器需要的临时目录
        File tempDir = new File(getContext().getCacheDir(), "TbsReaderTemp");
        // mkdirs returns false when the folder already exists; the result is ignored, so an
        // existing folder is simply reused.
        tempDir.mkdirs();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", tempDir.getPath());
        // The file is opened only when preOpen accepts the extension; otherwise the only result is
        // an error log.
        if (mTbsReaderView.preOpen(fileExt, false)) {
            mTbsReaderView.openFile(bundle);
        } else {
            TLog.e(TAG, "不支持打开的文件类型：" + fileExt);
        }
    }

    public void onStopDisplay() {
        mTbsReaderView.onStop();
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
