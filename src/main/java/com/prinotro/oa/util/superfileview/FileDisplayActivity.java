/*
 * Shows a file named by the intent's "path" extra. If a non-empty copy with the same last path
 * segment is already in the cache directory, it is shown at once. Otherwise it is downloaded
 * asynchronously through LoadFileModel, written to that cache file, and then handed to
 * SuperFileView2 on the main thread. onDestroy stops the viewer.
 */
package com.prinotro.oa.util.superfileview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinotro.oa.R;
import com.prinotro.oa.base.BaseActivity;
import com.prinotro.oa.base.BaseModel;
import com.prinotro.oa.util.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件预览：下载intent中"path"给出的文件到缓存目录，再用SuperFileView2显示
 */
public class FileDisplayActivity extends BaseActivity {

    private static final String TAG = "FileDisplayActivity";

    @BindView(R.id.file_display_header)
    View fileDisplayHeader;
    @BindView(R.id.back_image)
    ImageView backImage;
    @BindView(R.id.back)
    FrameLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.mSuperFileView)
    SuperFileView2 mSuperFileView;

    @Override
    protected int getLayout() {
        return R.layout.activity_file_display;
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setPaddingSmart(this, fileDisplayHeader);
        backImage.setImageResource(R.mipmap.icon_back);
        title.setText("文件预览");
        // The extra must be present, since showFile calls methods on url directly.
        String url = getIntent().getStringExtra("path");
        TLog.d(TAG, "文件地址：" + url);
        showFile(url);
    }

    /**
     * 缓存中已有则直接显示，否则先下载
     */
    private void showFile(String url) {
        // The cache name is the text after the last '/', so ".../docs/a.pdf" becomes a.pdf, and
        // two URLs ending in the same name share one cache file.
        final File cacheFile = new File(getCacheDir(), url.substring(url.lastIndexOf('/') + 1));
        // A zero-length file counts as absent, so an empty leftover triggers a fresh download.
        if (cacheFile.exists() && cacheFile.length() > 0) {
            mSuperFileView.displayFile(cacheFile);
            return;
        }
        LoadFileModel.getInstance().loadFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A non-success status only logs; nothing is written and nothing is shown.
                if (!response.isSuccessful()) {
                    TLog.e(TAG, "文件下载失败：" + response.code());
                    return;
                }
                try {
                    InputStream is = response.body().byteStream();
                    OutputStream os = new FileOutputStream(cacheFile);
                    byte[] buffer = new byte[4096];
                    int len;
                    // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.close();
                    is.close();
                } catch (IOException e) {
                    TLog.e(TAG, "文件保存失败：" + e.getMessage());
                    // The partial file is deleted so it is not treated as a cached copy on the
                    // next showFile.
                    cacheFile.delete();
                    return;
                }
                TLog.d(TAG, "文件已保存：" + cacheFile.getPath());
                // The viewer is a view, so showing the file is posted to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSuperFileView.displayFile(cacheFile);
                    }
                });
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure only logs, leaving the viewer empty.
                TLog.e(TAG, "文件下载失败：" + t.getMessage());
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped before the base class tears down the activity.
        mSuperFileView.onStopDisplay();
        super.onDestroy();
    }

    /**
     * 通过应用的Retrofit下载文件
     */
    public static class LoadFileModel extends BaseModel {

        public static LoadFileModel getInstance() {
            return createInstance(LoadFileModel.class);
        }

        /**
         * Uses the retrofit field from BaseModel, passes the full URL to LoadFileApi.loadPdfFile
         * and enqueues the call, so the callback arrives later rather than within this method.
         */
        public void loadFile(String url, Callback<ResponseBody> callback) {
            retrofit.create(LoadFileApi.class).loadPdfFile(url).enqueue(callback);
        }
    }
}
