// Stand-in for the Ximalaya open SDK's com.ximalaya.ting.android.opensdk.httputil.BaseResponse (not
// served by any registry): only the Gson parse of a response body that the app calls.
package com.ximalaya.ting.android.opensdk.httputil;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class BaseResponse {

    public static <T> T getResponseBodyStringToObject(Type type, String body) throws Exception {
        return new Gson().fromJson(body, type);
    }
}
