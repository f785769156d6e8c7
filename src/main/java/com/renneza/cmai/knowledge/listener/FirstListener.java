/*
 * Callback interface whose one method receives an id string and an isFull flag.
 */
package com.renneza.cmai.knowledge.listener;

public interface FirstListener {
    void onListener(String id, boolean isFull);
}
