// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.http.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of one HTTP request: parseNetworkResponse turns the response into T,
 * then onResponse gets it; a failure goes to onError instead. The caller that runs the request
 * decides the threads.
 */
public abstract class Callback<T> {

    public Callback() {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
