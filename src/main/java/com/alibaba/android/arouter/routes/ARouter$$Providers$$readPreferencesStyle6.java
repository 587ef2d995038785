/*
 * Contributes no providers: calling loadInto changes nothing, as its body is empty and the given
 * map stays as it was.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

public class ARouter$$Providers$$readPreferencesStyle6 implements IProviderGroup {
  /**
   * Load providers into input
   *
   * @param providers input
   */
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
  }
}
