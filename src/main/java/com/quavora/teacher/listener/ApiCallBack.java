/*
 * Reports an async result: a typed value on success, a message on failure.
 */
package com.quavora.teacher.listener;

public interface ApiCallBack<T> {

    void onSuccess(T t);

    void onFail(String msg);

}
