/*
 * Stand-in for the request library's HttpRequest, which no registry serves: the calls JobActivity
 * makes, handed on to Volley. The params go as a form; the reply is read as a JSON object.
 */
package com.zarinpal.libs.httpRequest;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {
    /** One queue for every request, so its threads start once. */
    private static RequestQueue queue;
    private final Context context;
    private String url;
    private int method;
    private int timeOut = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    private Map<String, String> params = new HashMap<>();

    public HttpRequest(Context context) {
        this.context = context;
    }

    public HttpRequest setURL(String url) {
        this.url = url;
        return this;
    }

    /** Volley's Request.Method numbers: 0 is GET, 1 is POST. */
    public HttpRequest setRequestMethod(int method) {
        this.method = method;
        return this;
    }

    /** In milliseconds; the request is tried once. */
    public HttpRequest setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public HttpRequest setParams(HashMap<String, String> params) {
        this.params = params;
        return this;
    }

    /** The kind of reply expected; the one kind this stand-in reads is a JSON object. */
    public HttpRequest setRequestType(byte requestType) {
        return this;
    }

    public void get(final OnCallbackRequestListener listener) {
        StringRequest request = new StringRequest(method, url, response -> {
            JSONObject json;
            try {
                json = new JSONObject(response);
            } catch (JSONException e) {
                listener.onFailureResponse(200, response);
                return;
            }
            listener.onSuccessResponse(json, response);
        }, error -> listener.onFailureResponse(
                error.networkResponse == null ? 0 : error.networkResponse.statusCode, error.toString())) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(timeOut, 0, 1f));
        if (queue == null) {
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        queue.add(request);
    }
}
