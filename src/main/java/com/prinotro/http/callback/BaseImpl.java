/*
 * Implemented by whatever owns requests. CygBaseObserver registers subscriptions here and uses the
 * Context for dialogs.
 */
package com.prinotro.http.callback;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * 请求的宿主：保存请求以便销毁时取消，并提供Context
 */
public interface BaseImpl {
    boolean addDisposable(Disposable disposable);

    Context getContext();
}
