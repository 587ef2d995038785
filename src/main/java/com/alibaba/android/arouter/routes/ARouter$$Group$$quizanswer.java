/*
 * Adds one activity route to the given map, so "/quizanswer/quizanswer" resolves to
 * AnswerActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qb.mango.ui.answer.AnswerActivity;

import java.util.Map;

public class ARouter$$Group$$quizanswer implements IRouteGroup {
  /**
   * Load route meta data into input
   *
   * @param atlas input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group "quizanswer" matches the name the app root registers. Key and stored path are
    // identical.
    atlas.put("/quizanswer/quizanswer", RouteMeta.build(RouteType.ACTIVITY, AnswerActivity.class, "/quizanswer/quizanswer", "quizanswer", null, -1, -2147483648));
  }
}
