/*
 * Adds one activity route to the given map, so "/bookdetailpage/bookdetailpage" resolves to
 * BookDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.bookdetail.BookDetailActivity;

import java.util.Map;

public class ARouter$$Group$$bookdetailpage implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group are all lowercase. The group string equals the name under which a root
    // registers this class.
    atlas.put("/bookdetailpage/bookdetailpage", RouteMeta.build(RouteType.ACTIVITY, BookDetailActivity.class, "/bookdetailpage/bookdetailpage", "bookdetailpage", null, -1, -2147483648));
  }
}
