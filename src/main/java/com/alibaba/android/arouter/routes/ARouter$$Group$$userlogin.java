/*
 * Adds both activity routes of the "userlogin" group to the given map, one for registration and
 * one for login, each under its own path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.login.LoginActivity;
import com.qb.mango.ui.login.RegisterActivity;

import java.util.Map;

public class ARouter$$Group$$userlogin implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Registration lives under "/userlogin/register". It shares the group string with the login
    // entry, so one group class supplies both.
    atlas.put("/userlogin/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/userlogin/register", "userlogin", null, -1, -2147483648));
    // This key is distinct from the one above, so neither put overwrites the other. The group
    // matches the name the loginStyle3 root registers.
    atlas.put("/userlogin/userlogin", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/userlogin/userlogin", "userlogin", null, -1, -2147483648));
  }
}
