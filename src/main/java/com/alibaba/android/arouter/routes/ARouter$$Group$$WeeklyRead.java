/*
 * Adds one activity route to the given map, binding "/WeeklyRead/WeeklyRead" to
 * WeeklyReadActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.record.WeeklyReadActivity;

import java.util.Map;

public class ARouter$$Group$$WeeklyRead implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is mixed case and the meta's path and group are lowercase. A second put under this
    // key would replace this meta rather than add one.
    atlas.put("/WeeklyRead/WeeklyRead", RouteMeta.build(RouteType.ACTIVITY, WeeklyReadActivity.class, "/weeklyread/weeklyread", "weeklyread", null, -1, -2147483648));
  }
}
