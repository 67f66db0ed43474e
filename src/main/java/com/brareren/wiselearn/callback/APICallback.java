/*
 * Receives an API result: a typed response, or an error code and message, and a completion signal.
 */
package com.brareren.wiselearn.callback;

import com.brareren.wiselearn.baseclass.BaseResponse;

public interface APICallback<T extends BaseResponse> {

    void onSuccess(T response);

    void onFailure(int errorCode, String msg);

    void onCompleted();
}
