/*
 * Fills CoinActivity's bean field when inject is given a CoinActivity: it casts the target and
 * reads the Parcelable extra stored under "bean" in the activity's Intent, which leaves the field
 * null if no such extra exists.
 */
package com.norvivel.zysx.ui.coin;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norvivel.zysx.bean.PointBean;

public class CoinActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CoinActivity substitute = (CoinActivity)target;
    substitute.bean = (PointBean) substitute.getIntent().getParcelableExtra("bean");
  }
}
