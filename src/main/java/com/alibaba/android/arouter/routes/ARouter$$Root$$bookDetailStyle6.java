/*
 * Registers a single group, "bookdetailpage", pointing at the class that adds the book detail
 * route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bookDetailStyle6 implements IRouteRoot {
  /**
   * Load routes to input
   *
   * @param routes input
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key equals the group string inside that class's route meta.
    routes.put("bookdetailpage", ARouter$$Group$$bookdetailpage.class);
  }
}
