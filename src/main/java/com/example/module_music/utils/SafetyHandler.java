/*
 * A Handler that passes each message to a listener along with a bound object, and can tie itself
 * to a Fragment or Activity lifecycle. with creates the handler and registers it as a lifecycle
 * observer. bind stores the target and listener behind a soft reference. On destroy it drops
 * queued messages, clears the reference, marks itself destroyed so later sends are refused, and
 * unregisters. Without with, onDestroy must be called by hand.
 */
package com.example.module_music.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 类名: {@link SafetyHandler}
 * 功能: 有生命周期的 Handler
 * 详述: 通过创建Activity、Fragment关联实现自动回收，自动解除引用的生命周期的 Handler
 *       该类在没有任何 Activity、Fragment 关联的情况下只能手动解引用!
 */
public class SafetyHandler<T> extends Handler implements LifecycleObserver {

    /**
     * 实际传入的目标对象引用
     */
    private SoftReference<Task<T>> softReference;
    /**
     * 生命周期控制句柄
     */
    private Lifecycle lifecycle;
    /**
     * 退出任务销毁标志
     */
    private AtomicBoolean destroy = new AtomicBoolean(false);

    public interface HandlerListener<T> {

        void handMessage(T bindObject, Message msg);

    }

    /**
     * Pairs the bound object with its listener, so a single soft reference covers both.
     */
    public static class Task<T> {

        private T bindObject;
        private HandlerListener<T> listener;

        public Task(T bindObject, HandlerListener<T> listener) {
            this.bindObject = bindObject;
            this.listener = listener;
        }

    }

    private void releaseReference() {
        if (getReference() != null) {
            softReference.clear();
            softReference = null;
        }
    }

    private void releaseTask() {
        removeCallbacksAndMessages(null);
    }


    /**
     * Uses Handler's no-argument constructor, which binds to the Looper of the calling thread.
     */
    public SafetyHandler() {}

    public static <T> SafetyHandler<T> with(@NonNull Fragment target) {
        SafetyHandler<T> safeHandle = new SafetyHandler<>();
        safeHandle.lifecycle = target.getLifecycle();
        safeHandle.lifecycle.addObserver(safeHandle);
        return safeHandle;
    }

    public static <T> SafetyHandler<T> with(@NonNull FragmentActivity target) {

        SafetyHandler<T> safeHandle = new SafetyHandler<>();
        safeHandle.lifecycle = target.getLifecycle();
        safeHandle.lifecycle.addObserver(safeHandle);
        return safeHandle;

    }

    /**
     * Replaces any earlier binding. The Task is softly reachable, so under memory pressure it can
     * be collected, and later messages are then silently ignored.
     */
    public SafetyHandler<T> bind(T target, HandlerListener<T> listener) {
        this.softReference = new SoftReference<>(new Task<>(target, listener));
        return this;
    }

    public Task<T> getReference() { return softReference == null ? null : softReference.get(); }

    @Override
    public void handleMessage(Message msg) {
        Task<T> task = getReference();
        if (task != null && task.listener != null) {
            task.listener.handMessage(task.bindObject, msg);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        releaseTask();
        releaseReference();
        // The flag is never reset, so this handler refuses sends for the rest of its life once
        // destroyed.
        destroy.compareAndSet(false, true);
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
            this.lifecycle = null;
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        if (destroy.get()) { return false; }
        return super.sendMessageAtTime(msg, uptimeMillis);
    }


}
