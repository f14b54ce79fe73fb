/*
 * Copies the string extra "keyword" from the launch intent of the SongSearchResultActivity passed
 * to inject into its keyword field.
 */
package com.example.module_music.ui.song.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SongSearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SongSearchResultActivity substitute = (SongSearchResultActivity)target;
    // getExtras is null when the intent carries no extras, so that case keeps the current keyword;
    // getString also returns it when the key is absent.
    substitute.keyword = substitute.getIntent().getExtras() == null ? substitute.keyword : substitute.getIntent().getExtras().getString("keyword", substitute.keyword);
  }
}
