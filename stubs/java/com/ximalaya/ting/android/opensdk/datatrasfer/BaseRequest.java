// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest
// (not served by any registry): only the callback that turns a response body into the result.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public class BaseRequest {

    public interface IRequestCallBack<T> {
        T success(String responseBody) throws Exception;
    }
}
