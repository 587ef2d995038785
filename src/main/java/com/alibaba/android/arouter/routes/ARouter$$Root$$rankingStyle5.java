/*
 * Adds one route group entry to the map the caller passes, leaving every other entry in that map
 * untouched.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$rankingStyle5 implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is the group name that lookups use; putting it again overwrites the earlier class
    // for that key.
    routes.put("bookrankingdetail", ARouter$$Group$$bookrankingdetail.class);
  }
}
