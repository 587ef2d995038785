/*
 * Adds one activity route to the given map, so "/moduledisplaypage/moduledisplaypage" resolves to
 * ModuleBookDisplayActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.display.ModuleBookDisplayActivity;

import java.util.Map;

public class ARouter$$Group$$moduledisplaypage implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key equals the stored path, and the group matches the name the app root uses for this
    // class. No parameter types are given (null).
    atlas.put("/moduledisplaypage/moduledisplaypage", RouteMeta.build(RouteType.ACTIVITY, ModuleBookDisplayActivity.class, "/moduledisplaypage/moduledisplaypage", "moduledisplaypage", null, -1, -2147483648));
  }
}
