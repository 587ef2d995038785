/*
 * Adds one activity route to the given map, so "/MsgNotification/MsgNotification" resolves to
 * MsgNotificationActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.message.MsgNotificationActivity;

import java.util.Map;

public class ARouter$$Group$$MsgNotification implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the path and group inside the meta are lowercase. Putting
    // again under the same key overwrites the earlier meta.
    atlas.put("/MsgNotification/MsgNotification", RouteMeta.build(RouteType.ACTIVITY, MsgNotificationActivity.class, "/msgnotification/msgnotification", "msgnotification", null, -1, -2147483648));
  }
}
