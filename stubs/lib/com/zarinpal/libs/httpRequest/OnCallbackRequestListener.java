/*
 * Stand-in for the request library's callback, which no registry serves: the reply of an
 * HttpRequest (stubs/lib).
 */
package com.zarinpal.libs.httpRequest;

import org.json.JSONObject;

public interface OnCallbackRequestListener {
    /** A reply that parsed as a JSON object, with its text. */
    void onSuccessResponse(JSONObject jsonObject, String contentResponse);

    /** A network or HTTP error (status 0 when there was no reply), or a reply that is not JSON. */
    void onFailureResponse(int httpStatusCode, String dataError);
}
