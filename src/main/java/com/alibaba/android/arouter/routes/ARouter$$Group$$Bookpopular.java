/*
 * Adds one activity route to the given map, so the key "/Bookpopular/Bookpopular" resolves to
 * PopularBooksActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.popular.PopularBooksActivity;

import java.util.Map;

public class ARouter$$Group$$Bookpopular implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its capitals, but the path and group stored in the meta are lowercase. Map.put
    // replaces any entry already held under this exact key.
    atlas.put("/Bookpopular/Bookpopular", RouteMeta.build(RouteType.ACTIVITY, PopularBooksActivity.class, "/bookpopular/bookpopular", "bookpopular", null, -1, -2147483648));
  }
}
