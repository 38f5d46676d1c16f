/*
 * Callback that merges reported key/value data into the shared params map, saves it as JSON under
 * "deeplinkAttribution", then passes the map on through AppsFlyerLib.access$8600.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class AppsFlyerLib$4 implements t.b {
  private Map params;
  private WeakReference contextRef;

  AppsFlyerLib$4(AppsFlyerLib paramAppsFlyerLib, Map paramMap, WeakReference paramWeakReference) {
    this.params = paramMap;
    this.contextRef = paramWeakReference;
  }
  
  @Override
  public final void ॱ(String paramString) {
    // On failure the unchanged map is saved and the message forwarded only when AppsFlyerLib.ˋॱ is
    // non-null.
    if (AppsFlyerLib.ˋॱ != null) {
      saveAttribution(this.params);
      AppsFlyerLib.ˋॱ.onAttributionFailure(paramString);
    } 
  }
  
  @Override
  public final void ˎ(Map<String, String> paramMap) {
    // Existing keys are overwritten in place, so the map given to the constructor sees the
    // changes.
    for (String str : paramMap.keySet())
      this.params.put(str, paramMap.get(str)); 
    saveAttribution(this.params);
    AppsFlyerLib.access$8600(this.params);
  }
  
  // Stores the attribution data as JSON while the context is still alive.
  private void saveAttribution(Map<String, String> paramMap) {
    Context context = (Context)this.contextRef.get();
    if (context != null) {
      String str = (new JSONObject(paramMap)).toString();
      AppsFlyerLib.ˏ(context, "deeplinkAttribution", str);
    } 
  }
}
