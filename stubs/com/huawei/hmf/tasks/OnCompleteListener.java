// Stand-in for Huawei HMF tasks: called when a Task finishes.
package com.huawei.hmf.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
