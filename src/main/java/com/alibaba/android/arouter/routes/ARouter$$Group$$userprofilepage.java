/*
 * Adds one activity route to the given map, so "/userprofilepage/userprofilepage" resolves to
 * ProfileActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.userinfo.ProfileActivity;

import java.util.Map;

public class ARouter$$Group$$userprofilepage implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group are identical lowercase strings. A later put under this key would
    // replace this meta.
    atlas.put("/userprofilepage/userprofilepage", RouteMeta.build(RouteType.ACTIVITY, ProfileActivity.class, "/userprofilepage/userprofilepage", "userprofilepage", null, -1, -2147483648));
  }
}
