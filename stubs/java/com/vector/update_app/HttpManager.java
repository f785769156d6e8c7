/*
 * Stand-in for update_app (com.vector.update_app), which no registry here serves: how the update
 * manager fetches its check address; the app gives its own implementation.
 */
package com.vector.update_app;

import java.util.Map;

public interface HttpManager {

    /** GETs url with params and answers on the main thread. */
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
