/*
 * Adds the three activity routes of the "app" group to the given map, one entry per path, covering
 * the web page, main and splash screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.home.MainActivity;
import com.qb.mango.ui.splash.SplashActivity;
import com.qb.mango.ui.web.CommonWebPage;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key has a capital W but the stored path "/app/commonweb" is lowercase. A lookup by key
    // must match that case exactly.
    atlas.put("/app/commonWeb", RouteMeta.build(RouteType.ACTIVITY, CommonWebPage.class, "/app/commonweb", "app", null, -1, -2147483648));
    // Key and stored path are identical here. The group string "app" matches the name this class
    // is registered under in the root map.
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, -2147483648));
    // Every entry here uses RouteType.ACTIVITY, no parameter map (null), and the same two trailing
    // ints.
    atlas.put("/app/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/splash", "app", null, -1, -2147483648));
  }
}
