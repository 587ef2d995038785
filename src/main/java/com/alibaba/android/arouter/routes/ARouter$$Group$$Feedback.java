/*
 * Adds one activity route to the given map, binding "/Feedback/Feedback" to FeedbackActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.feedback.FeedbackActivity;

import java.util.Map;

public class ARouter$$Group$$Feedback implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key is capitalised and the meta's path and group are lowercase. String keys match
    // case-sensitively, so a lookup must use the capitalised form.
    atlas.put("/Feedback/Feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/feedback/feedback", "feedback", null, -1, -2147483648));
  }
}
