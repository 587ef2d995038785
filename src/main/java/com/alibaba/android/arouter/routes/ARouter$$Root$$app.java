/*
 * Maps ten group names to the group classes whose own loadInto adds that group's routes. The map
 * holds classes, not instances, so each group's routes come from a separate call on its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  /**
   * Load routes to input
   *
   * @param routes input
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are matched case-sensitively. "Bookpopular" keeps its capital here, while the meta that
    // class builds carries the group "bookpopular".
    routes.put("Bookpopular", ARouter$$Group$$Bookpopular.class);
    // "Feedback" is also capitalised, but the route meta from ARouter$$Group$$Feedback names its
    // group "feedback".
    routes.put("Feedback", ARouter$$Group$$Feedback.class);
    routes.put("MsgNotification", ARouter$$Group$$MsgNotification.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("bookfinished", ARouter$$Group$$bookfinished.class);
    routes.put("lotterypage", ARouter$$Group$$lotterypage.class);
    routes.put("moduledisplaypage", ARouter$$Group$$moduledisplaypage.class);
    routes.put("quizanswer", ARouter$$Group$$quizanswer.class);
    routes.put("videolistpage", ARouter$$Group$$videolistpage.class);
    // Map.put replaces an entry under an existing name, so another root loading the same name into
    // this map would swap the group class.
    routes.put("videoplayer", ARouter$$Group$$videoplayer.class);
  }
}
