/*
 * Runnable that takes a LiveData's pending value under its data lock, resets that slot to NOT_SET
 * so later posts start fresh, and then passes the value to setValue outside the lock.
 */
package android.arch.lifecycle;

class PostValueRunnable implements Runnable {
    final LiveData liveData;

    PostValueRunnable(LiveData liveData) {
        this.liveData = liveData;
    }

    @SuppressWarnings("unchecked")
    public void run() {
        Object obj;
        synchronized (liveData.mDataLock) {
            obj = liveData.mPendingData;
            liveData.mPendingData = LiveData.NOT_SET;
        }
        liveData.setValue(obj);
    }
}
