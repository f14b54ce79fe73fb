/*
 * Filled in by ARouter when a WebTaskFragment calls inject: it casts the target and copies the
 * "url" string from the fragment's arguments into pageUrl, and also looks up the
 * SerializationService into a field.
 */
package com.belrotix.web.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebTaskFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebTaskFragment substitute = (WebTaskFragment)target;
    substitute.pageUrl = substitute.getArguments().getString("url");
  }
}
