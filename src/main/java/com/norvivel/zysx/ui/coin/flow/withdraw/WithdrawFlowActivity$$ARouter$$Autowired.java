/*
 * Copies the "type" extra into WithdrawFlowActivity.type when ARouter injects the activity; if
 * there is no extras bundle, or no string under "type", the field keeps its current value, which
 * is "" by default.
 */
package com.norvivel.zysx.ui.coin.flow.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawFlowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawFlowActivity substitute = (WithdrawFlowActivity)target;
    substitute.type = substitute.getIntent().getExtras() == null ? substitute.type : substitute.getIntent().getExtras().getString("type", substitute.type);
  }
}
