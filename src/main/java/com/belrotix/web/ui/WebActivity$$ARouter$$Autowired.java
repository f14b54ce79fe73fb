/*
 * Copies the url, title and taskCode extras from the target WebActivity's launch intent into its
 * fields, which is how ARouter's inject(this) fills @Autowired fields.
 */
package com.belrotix.web.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebActivity substitute = (WebActivity)target;
    // When there are no extras, or a key is absent, each field keeps its current value. For
    // example, a launch with only a url extra leaves taskCode as the empty string set in the
    // constructor.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.taskCode = substitute.getIntent().getExtras() == null ? substitute.taskCode : substitute.getIntent().getExtras().getString("taskCode", substitute.taskCode);
  }
}
