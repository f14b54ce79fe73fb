/*
 * Holds the item callback that compares list entries, plus executors for running diffs.
 */
package app.adapter.diff;

import androidx.recyclerview.widget.DiffUtil;

public final class ListDiffer<T> {
    /**
     * Static, so the lock and main-thread executor are shared by every ListDiffer.
     */
    public static final Object sLock = new Object();
    public static java.util.concurrent.Executor sMainThreadExecutor = null;

    /**
     * Stays null until assigned.
     */
    public java.util.concurrent.Executor backgroundExecutor;

    public final DiffUtil.ItemCallback<T> diffCallback;

    public ListDiffer(DiffUtil.ItemCallback<T> mDiffCallback) {
        this.diffCallback = mDiffCallback;
    }
}
