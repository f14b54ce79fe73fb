/*
 * Gives callers a static way to run a task. doTask forwards to Companion.doTask, which checks that
 * both arguments are non-null and then calls DoTaskKt.doIt with a share callback that does
 * nothing.
 */
package com.belrotix.task.repository;

import android.content.Context;

import com.belrotix.bean.api.TaskVO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DoTaskUtil {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only lets the static Companion field
         * build the instance while the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void doTask(TaskVO taskVO, Context context) {
            Intrinsics.checkNotNullParameter(taskVO, "task");
            Intrinsics.checkNotNullParameter(context, "context");
            // No-op share callback
            DoTaskKt.doIt(taskVO, context, new Function0<Void>() {
                @Override
                public Void invoke() {
                    return null;
                }
            });
        }
    }

    public static final void doTask(TaskVO taskVO, Context context) {
        Companion.doTask(taskVO, context);
    }
}
