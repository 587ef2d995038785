/*
 * Registers the single group "userlogin", whose class adds both the login and the register routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$loginStyle3 implements IRouteRoot {
  /**
   * Load routes to input
   *
   * @param routes input
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // One entry here covers two routes, because both metas in that group class carry the group
    // "userlogin".
    routes.put("userlogin", ARouter$$Group$$userlogin.class);
  }
}
