/*
 * Copies the int extra "type" from the launch intent of the SearchWordsActivity passed to inject
 * into its type field.
 */
package com.example.module_music.ui.search.songwords;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchWordsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchWordsActivity substitute = (SearchWordsActivity)target;
    // getIntExtra falls back to the field's current value, so a missing extra leaves type
    // unchanged.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
