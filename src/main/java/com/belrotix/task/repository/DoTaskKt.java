/*
 * Runs a task described by a TaskVO, trying its jump link first and falling back to its task type.
 * doIt calls doItByUrl, and calls doItByCode only when that returns false. doItByUrl posts the
 * link through URLHandlerHelper with taskId, autoPostTask and source parameters, but declines
 * links whose path contains "/share/app". doItByCode acts only on the TaskBookTime type, by
 * calling showSignDialog, and otherwise prints to standard output.
 */
package com.belrotix.task.repository;

import android.content.Context;
import android.net.Uri;

import app.task.data.CollectionUtil;

import com.example.base.common.URLHandlerHelper;
import com.belrotix.bean.api.TaskVO;

import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DoTaskKt {
    private static final void showSignDialog(Context context) {
    }

    public static final boolean doItByUrl(TaskVO taskVO, Context context, Function0<Void> shareCallback) {
        Intrinsics.checkNotNullParameter(taskVO, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareCallback, "shareCallback");
        String jumpLink = taskVO.getJumpLink();
        if (jumpLink != null) {
            Uri uri = Uri.parse(taskVO.getJumpLink());
            Integer taskType = taskVO.getTaskType();
            // A null task type is sent as source 0; a task type of 5 is sent as "5".
            int source = taskType == null ? 0 : taskType.intValue();
            Object taskId = taskVO.getTaskId();
            // A missing task id is sent as the string "0" rather than dropping the parameter.
            if (taskId == null) {
                taskId = "0";
            }
            String path = uri.getPath();
            // Share links are not posted here
            if (path != null && StringsKt.contains(path, "/share/app", false)) {
                return false;
            }
            String link = taskVO.getJumpLink();
            if (link != null) {
                Pair[] pairs = {new Pair<>("taskId", String.valueOf(taskId)), new Pair<>("autoPostTask", "1"),
                        new Pair<>("source", String.valueOf(source))};
                // Insertion order is kept, so for taskId 12 and a null type the map is {taskId=12,
                // autoPostTask=1, source=0}.
                Map map = new LinkedHashMap<>(CollectionUtil.mapCapacity(3));
                for (Pair pair : pairs) {
                    map.put(pair.component1(), pair.component2());
                }
                // The result of the post becomes this method's result, so a false from
                // URLHandlerHelper also triggers the doItByCode fallback.
                return URLHandlerHelper.post(context, link, map);
            }
        }
        // No jump link at all means false, so doIt always falls back to doItByCode in that case.
        return false;
    }

    public static final void doItByCode(TaskVO taskVO, Context context, Function0<Void> shareCallback) {
        Intrinsics.checkNotNullParameter(taskVO, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareCallback, "shareCallback");
        Integer taskType = taskVO.getTaskType();
        int bookTime = TaskVO.TaskBookTime;
        // A null task type never matches and falls through to the print.
        if (taskType != null && taskType.intValue() == bookTime) {
            showSignDialog(context);
            return;
        }
        System.out.print((Object) "Known task");
    }

    public static final void doIt(TaskVO taskVO, Context context, Function0<Void> shareCallback) {
        Intrinsics.checkNotNullParameter(taskVO, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shareCallback, "shareCallback");
        if (!doItByUrl(taskVO, context, shareCallback)) {
            doItByCode(taskVO, context, shareCallback);
        }
    }
}
