/*
 * Registers one route group in the caller's map under the key "userprofilepage", leaving other
 * entries alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$userInfoStyle2 implements IRouteRoot {

  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // If another root has already put this key, its class is overwritten by this group class.
    routes.put("userprofilepage", ARouter$$Group$$userprofilepage.class);
  }
}
