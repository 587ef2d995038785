/*
 * Adds one activity route to the given map, binding "/lotterypage/lotterypage" to LotteryActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.lottery.LotteryActivity;

import java.util.Map;

public class ARouter$$Group$$lotterypage implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "lotterypage" matches the name the app root registers for this class. Key and
    // stored path are identical.
    atlas.put("/lotterypage/lotterypage", RouteMeta.build(RouteType.ACTIVITY, LotteryActivity.class, "/lotterypage/lotterypage", "lotterypage", null, -1, -2147483648));
  }
}
