/*
 * Fills FlowActivity's bean field when inject is given a FlowActivity: it reads the Parcelable
 * extra stored under "bean" in the activity's Intent, and the field stays null if no such extra
 * exists.
 */
package com.norvivel.zysx.ui.coin.flow;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvivel.zysx.bean.PointBean;

public class FlowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FlowActivity substitute = (FlowActivity)target;
    substitute.bean = (PointBean) substitute.getIntent().getParcelableExtra("bean");
  }
}
