/*
 * Adds one activity route to the given map, binding "/settings/setting" to SettingsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.setting.SettingsActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path segment "setting" differs from the group "settings". The key is exactly the stored
    // path, so a lookup must use "/settings/setting".
    atlas.put("/settings/setting", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/settings/setting", "settings", null, -1, -2147483648));
  }
}
