package com.example.module_music.ui.playback;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PlaybackActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PlaybackActivity substitute = (PlaybackActivity)target;
    substitute.musicId = substitute.getIntent().getExtras() == null ? substitute.musicId : substitute.getIntent().getExtras().getString("musicId", substitute.musicId);
    substitute.taskId = substitute.getIntent().getIntExtra("taskId", substitute.taskId);
  }
}
