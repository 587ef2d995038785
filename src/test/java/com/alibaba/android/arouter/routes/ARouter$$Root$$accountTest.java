package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Test side only: the groups of ARouter$$Root$$app that the account screens (issue 6) own.
 * ARouter$$Root$$app names every group of the app and only compiles once all their activities are
 * in the build; until then this root lets the tests open these screens by their routes. The same
 * keys map to the same groups, so it is harmless beside the app root.
 */
public class ARouter$$Root$$accountTest implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Feedback", ARouter$$Group$$Feedback.class);
    routes.put("MsgNotification", ARouter$$Group$$MsgNotification.class);
  }
}
