/*
 * Single-method callback interface; implementers decide what happens in onCancelProgress.
 */
package com.prinotro.http.progress;

public interface ProgressCancelListener {
    void onCancelProgress();

}
