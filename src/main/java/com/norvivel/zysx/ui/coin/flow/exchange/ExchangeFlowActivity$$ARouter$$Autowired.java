/*
 * Copies the "coinId" intent extra into ExchangeFlowActivity.coinId when ARouter injects the
 * activity; because the field's current value is passed as the default, an absent extra leaves the
 * field unchanged, 0 unless it was set.
 */
package com.norvivel.zysx.ui.coin.flow.exchange;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExchangeFlowActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExchangeFlowActivity substitute = (ExchangeFlowActivity)target;
    substitute.coinId = substitute.getIntent().getIntExtra("coinId", substitute.coinId);
  }
}
