/*
 * Copies the "typeName" and "pageType" string extras from the launching intent into a
 * TypeSongsActivity's public fields when ARouter injects into it. Each field keeps its current
 * value when the intent has no extras bundle.
 */
package com.example.module_music.ui.song.more_songs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TypeSongsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public TypeSongsActivity$$ARouter$$Autowired() {
        super();
    }

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TypeSongsActivity substitute = (TypeSongsActivity)target;
        // getString with a default returns the field's own value when the key is absent, so
        // pageType stays "0" unless the caller supplies one.
        substitute.typeName = substitute.getIntent().getExtras() == null ? substitute.typeName : substitute.getIntent().getExtras().getString("typeName", substitute.typeName);
        substitute.pageType = substitute.getIntent().getExtras() == null ? substitute.pageType : substitute.getIntent().getExtras().getString("pageType", substitute.pageType);
    }
}
