/*
 * Adds one activity route to the given map, binding "/pointcenterpage/pointcenterpage" to
 * PointsCenterActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.point.PointsCenterActivity;

import java.util.Map;

public class ARouter$$Group$$pointcenterpage implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group are the same lowercase text. The meta carries no parameter map, and its
    // trailing ints are -1 and Integer.MIN_VALUE.
    atlas.put("/pointcenterpage/pointcenterpage", RouteMeta.build(RouteType.ACTIVITY, PointsCenterActivity.class, "/pointcenterpage/pointcenterpage", "pointcenterpage", null, -1, -2147483648));
  }
}
