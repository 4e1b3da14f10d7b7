/*
 * Base Observer for requests. On subscribe it hands the Disposable to the owning BaseImpl and, if
 * a loading text was given, shows a progress dialog; cancelling that dialog disposes the request.
 * Each item goes to onSuccess. Completion or an error closes the dialog, and an error also shows a
 * toast: the server's message for an ApiException, otherwise a generic network message. Subclasses
 * implement only onSuccess.
 */
package com.prinotro.http.callback;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.prinotro.http.ApiException;
import com.prinotro.http.progress.ProgressCancelListener;
import com.prinotro.http.util.CygToast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求回调：有提示文字时显示可取消的进度框，出错时提示
 */
public abstract class CygBaseObserver<T> implements Observer<T>, ProgressCancelListener {
    private final BaseImpl mBaseImpl;
    private final String mLoadingText;
    private ProgressDialog mDialog;
    private Disposable mDisposable;

    public CygBaseObserver(BaseImpl baseImpl) {
        this(baseImpl, null);
    }

    public CygBaseObserver(BaseImpl baseImpl, String loadingText) {
        mBaseImpl = baseImpl;
        mLoadingText = loadingText;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        mBaseImpl.addDisposable(d);
        // A null or empty loading text means a silent request with no dialog.
        if (!TextUtils.isEmpty(mLoadingText)) {
            showProgress();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is dismissed before the toast. A later dismiss does nothing because mDialog
        // is cleared.
        dismissProgress();
        if (e instanceof ApiException) {
            CygToast.showToastSafe(e.getMessage());
        } else {
            CygToast.showToastSafe("网络连接失败，请检查网络");
        }
    }

    @Override
    public void onComplete() {
        dismissProgress();
    }

    /**
     * 取消进度框时取消请求
     */
    @Override
    public void onCancelProgress() {
        mDisposable.dispose();
    }

    protected abstract void onSuccess(T t);

    private void showProgress() {
        mDialog = new ProgressDialog(mBaseImpl.getContext());
        mDialog.setMessage(mLoadingText);
        // Touching outside cannot cancel, but the back key can. That runs onCancelProgress, and
        // once the request is disposed it sends no further callbacks.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancelProgress();
            }
        });
        mDialog.show();
    }

    private void dismissProgress() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
