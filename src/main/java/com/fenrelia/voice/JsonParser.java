/*
 * Reads the text out of one speech recognition result, such as
 * {"sn":1,"ls":false,"ws":[{"cw":[{"w":"今天"}]},{"cw":[{"w":"天气"}]}]}.
 */
package com.fenrelia.voice;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

  /**
   * Joins the first candidate word of each "ws" entry; "" for text that is not such a result.
   */
  public static String parseIatResult(String json) {
    StringBuffer ret = new StringBuffer();
    try {
      JSONArray words = new JSONObject(json).getJSONArray("ws");
      for (int i = 0; i < words.length(); i++) {
        JSONArray items = words.getJSONObject(i).getJSONArray("cw");
        ret.append(items.getJSONObject(0).getString("w"));
      }
    } catch (JSONException e) {
      return "";
    }
    return ret.toString();
  }
}
