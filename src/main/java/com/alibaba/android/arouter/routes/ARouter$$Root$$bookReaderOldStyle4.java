/*
 * Registers a single group, "bookreader", pointing at the class that adds the reader activity
 * route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$bookReaderOldStyle4 implements IRouteRoot {
  /**
   * Load routes to input
   *
   * @param routes input
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key matches the group string "bookreader" stored in that class's route meta.
    routes.put("bookreader", ARouter$$Group$$bookreader.class);
  }
}
