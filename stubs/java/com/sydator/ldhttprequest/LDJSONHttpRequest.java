// Working replacement for the host library's LDJSONHttpRequest: the request as NPMService sent it (its parameters),
// handed to NPMGenericResponse.deserializeFromData.
package com.sydator.ldhttprequest;

import java.util.Map;

public class LDJSONHttpRequest {
    private final Map<String, Object> postParams;

    public LDJSONHttpRequest(Map<String, Object> postParams) {
        this.postParams = postParams;
    }

    public Map<String, Object> getPostParams() {
        return postParams;
    }
}
