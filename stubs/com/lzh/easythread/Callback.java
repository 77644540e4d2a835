// Stand-in for EasyThread's Callback (com.lzh.easythread, not served here): told when a task of a
// pool starts, completes or fails, with the pool thread's name.
package com.lzh.easythread;

public interface Callback {
    void onError(String threadName, Throwable t);

    void onCompleted(String threadName);

    void onStart(String threadName);
}
