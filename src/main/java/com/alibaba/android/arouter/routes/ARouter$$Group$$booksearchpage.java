/*
 * Adds one activity route to the given map, so "/booksearchpage/booksearchpage" resolves to
 * SearchActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.search.SearchActivity;

import java.util.Map;

public class ARouter$$Group$$booksearchpage implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, path and group are all lowercase. Putting under an existing key would overwrite that
    // entry's meta.
    atlas.put("/booksearchpage/booksearchpage", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/booksearchpage/booksearchpage", "booksearchpage", null, -1, -2147483648));
  }
}
