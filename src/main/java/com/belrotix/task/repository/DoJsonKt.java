/*
 * Dispatches a JsJson message by its action. "jump" posts the message's url through
 * URLHandlerHelper, and "task" hands its TaskVO to DoTaskKt.doIt with a share callback that does
 * nothing. Any other action, including a null one, only prints to standard output, and a null url
 * or task makes the call do nothing.
 */
package com.belrotix.task.repository;

import android.content.Context;

import com.example.base.common.URLHandlerHelper;
import com.belrotix.bean.api.JsJson;
import com.belrotix.bean.api.TaskVO;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DoJsonKt {
    public static final void doIt(JsJson jsJson, Context context) {
        Intrinsics.checkNotNullParameter(jsJson, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        String action = jsJson.getAction();
        // Intrinsics.areEqual treats two nulls as equal and never calls equals on null, so a null
        // action safely reaches the final else.
        if (Intrinsics.areEqual(action, "jump")) {
            String url = jsJson.getUrl();
            if (url != null) {
                URLHandlerHelper.post(context, url);
            }
        } else if (Intrinsics.areEqual(action, "task")) {
            TaskVO taskVo = jsJson.getTaskVo();
            if (taskVo != null) {
                // No-op share callback
                DoTaskKt.doIt(taskVo, context, new Function0<Void>() {
                    @Override
                    public Void invoke() {
                        return null;
                    }
                });
            }
        } else {
            System.out.print((Object) "Known JsJson");
        }
    }
}
