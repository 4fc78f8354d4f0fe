// Working replacement for the host library's NPMGenericResponse: a reply class that reads the raw reply itself
// (NPMService hands it the body and the request instead of mapping the JSON onto it).
package com.netease.pluginbasiclib.http.response;

import com.sydator.ldhttprequest.LDJSONHttpRequest;

public interface NPMGenericResponse {
    void deserializeFromData(byte[] data, LDJSONHttpRequest request);
}
