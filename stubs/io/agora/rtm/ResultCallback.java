// Stands in for Agora RTM SDK 1.x (io.agora.rtm, not served): the answer to an asynchronous RTM call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
