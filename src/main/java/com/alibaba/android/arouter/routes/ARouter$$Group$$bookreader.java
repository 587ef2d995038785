/*
 * Adds one activity route to the given map, binding "/bookreader/bookreader" to XReaderActivity
 * from the reader package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selrelio.x.reader.XReaderActivity;

import java.util.Map;

public class ARouter$$Group$$bookreader implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "bookreader" matches the single name the bookReaderOldStyle4 root registers. Key
    // and stored path are identical.
    atlas.put("/bookreader/bookreader", RouteMeta.build(RouteType.ACTIVITY, XReaderActivity.class, "/bookreader/bookreader", "bookreader", null, -1, -2147483648));
  }
}
