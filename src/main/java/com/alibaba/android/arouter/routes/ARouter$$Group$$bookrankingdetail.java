/*
 * Adds one activity route to the given map, so "/bookrankingdetail/bookrankingdetail" resolves to
 * RankingInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.ranking.RankingInfoActivity;

import java.util.Map;

public class ARouter$$Group$$bookrankingdetail implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group are the same lowercase text. The final two ints are -1 and
    // Integer.MIN_VALUE, as in every route here.
    atlas.put("/bookrankingdetail/bookrankingdetail", RouteMeta.build(RouteType.ACTIVITY, RankingInfoActivity.class, "/bookrankingdetail/bookrankingdetail", "bookrankingdetail", null, -1, -2147483648));
  }
}
