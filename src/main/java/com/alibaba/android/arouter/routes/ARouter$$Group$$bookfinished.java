/*
 * Adds one activity route to the given map, binding "/bookfinished/bookfinished" to
 * FinishedActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.finished.FinishedActivity;

import java.util.Map;

public class ARouter$$Group$$bookfinished implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path are the same lowercase string. null means no parameter types are
    // recorded for this route.
    atlas.put("/bookfinished/bookfinished", RouteMeta.build(RouteType.ACTIVITY, FinishedActivity.class, "/bookfinished/bookfinished", "bookfinished", null, -1, -2147483648));
  }
}
