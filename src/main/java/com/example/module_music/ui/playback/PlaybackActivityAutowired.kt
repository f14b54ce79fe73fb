/*
 * Copies launch extras into a PlaybackActivity's fields when ARouter injects it. "musicId" is read
 * as a string and "taskId" as an int. In each case the field's current value is the default when
 * the extra is absent.
 */
package com.example.module_music.ui.playback

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlaybackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type throws ClassCastException.
        val substitute = target as PlaybackActivity

        var extras = substitute.musicId
        extras = if (substitute.intent.extras == null) {
            extras
        } else {
            // Bundle.getString returns the default when the key is missing or mapped to null, so
            // musicId then stays unchanged.
            substitute.intent.extras!!.getString("musicId", extras)
        }
        substitute.musicId = extras

        var extrasTaskId = substitute.taskId
        // A null taskId falls back to 0 as the default.
        extrasTaskId = substitute.intent.getIntExtra("taskId", extrasTaskId ?: 0)
        substitute.taskId = extrasTaskId
    }

}
