package com.prinotro.oa.widget;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

/**
 * Counts down from mMillisInFuture, calling onTick about every mCountdownInterval and onFinish
 * once. Both callbacks run on the thread that owns mHandler.
 */
public abstract class CountDownTimerCopyFromAPI26 {
	private String TAG = "CountDownTimer-26";
	private boolean mCancelled = false;
	/**
	 *
	 * millisInFuture的毫秒数，countDownInterval间隔的毫秒数
	 */

	private final long mMillisInFuture;
	private final long mCountdownInterval;

	private long mStopTimeInFuture ;

	public CountDownTimerCopyFromAPI26(long millisInFuture, long countDownInterval) {
		mMillisInFuture = millisInFuture;
		mCountdownInterval = countDownInterval;
	}

	/**
	 * Cancel the countdown.
	 */
	public synchronized final void cancel() {
		mCancelled = true;
		mHandler.removeMessages(MSG);
	}

	/**
	 * Start the countdown.
	 */
	public synchronized final CountDownTimerCopyFromAPI26 start() {
		mCancelled = false;
		// A zero or negative duration calls onFinish at once, on the caller's thread, with no
		// tick.
		if (mMillisInFuture <= 0) {
			onFinish();
		} else {
			Log.i(TAG,"start → mMillisInFuture = "+mMillisInFuture+", seconds = "+mMillisInFuture/1000);

			// The stop time is based on elapsedRealtime, so wall-clock changes do not shift it.
			// Each tick measures the time left against this value.
			mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;

			Log.i(TAG,"start → mStopTimeInFuture = "+mStopTimeInFuture);

			// This message is sent with no delay, so the first onTick fires almost at once with
			// nearly the full duration.
			mHandler.sendMessage(mHandler.obtainMessage(MSG));
		}
		return this;
	}


	/**
	 * Callback fired on regular interval.
	 *  @param millisUntilFinished The amount of time until finished.
	 */
	public abstract void onTick(long millisUntilFinished);

	/**
	 * Callback fired when the time is up.
	 */
	public abstract void onFinish();

	private static final int MSG = 1;


	// handles counting down
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {

			synchronized (CountDownTimerCopyFromAPI26.this) {
				// If onTick calls cancel, the next message is still queued after it returns. This
				// flag is what stops that message.
				if (mCancelled) {
					return;
				}

				final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
				Log.i(TAG,"handleMessage → elapsedRealtime = "+SystemClock.elapsedRealtime());
				Log.i(TAG,"handleMessage → millisLeft = "+millisLeft+", seconds = "+millisLeft/1000);

				if (millisLeft <= 0) {
					Log.i(TAG,"onFinish → millisLeft = "+millisLeft);
					onFinish();
				} else {
					long lastTickStart = SystemClock.elapsedRealtime();
					Log.i(TAG,"before onTick → lastTickStart = "+lastTickStart);
					Log.i(TAG,"before onTick → millisLeft = "+millisLeft+", seconds = "+millisLeft/1000);
					onTick(millisLeft);


					// take into account user's onTick taking time to execute
					long delay;
					long lastTickDuration = SystemClock.elapsedRealtime() - lastTickStart;
					Log.i(TAG,"after onTick → lastTickDuration = "+lastTickDuration);
					Log.i(TAG,"after onTick → elapsedRealtime = "+SystemClock.elapsedRealtime());

					// In the last partial interval, wait only until the stop time.
					if (millisLeft < mCountdownInterval) {
						// just delay until done
						delay = millisLeft - lastTickDuration;
						Log.i(TAG,"millisLeft < mCountdownInterval!");
						Log.i(TAG,"after onTick → delay1 = "+delay);
						// special case: user's onTick took longer than the time left,
						// send at once
						if (delay < 0)
							delay = 0;
						Log.i(TAG,"after onTick → delay2 = "+delay);
					} else {
						delay = mCountdownInterval - lastTickDuration;
						Log.i(TAG,"after onTick → delay1 = "+delay);
						// special case: user's onTick took more than interval to
						// complete, skip to next interval
						while (delay < 0)
							delay += mCountdownInterval;
						Log.i(TAG,"after onTick → delay2 = "+delay);
					}

					Log.i(TAG,"before send msg → elapsedRealtime = "+SystemClock.elapsedRealtime());
					sendMessageDelayed(obtainMessage(MSG), delay);
				}
			}
		}
	};

}
