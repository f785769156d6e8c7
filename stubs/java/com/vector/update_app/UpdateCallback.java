/*
 * Stand-in for update_app (com.vector.update_app), which no registry here serves: what the app
 * makes of the check's answer, and what it does when there is an update.
 */
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the answer of the check address into a bean; update "Yes" means there is one. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);
}
