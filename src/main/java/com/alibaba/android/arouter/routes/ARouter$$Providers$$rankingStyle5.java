/*
 * Registers no providers, since loadInto has an empty body and never touches the map it is handed.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$rankingStyle5 implements IProviderGroup {
  /**
   * Load providers into input
   *
   * @param providers input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
