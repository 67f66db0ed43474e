/*
 * Process-wide holder of the Retrofit service; the instance is created when the nested class is
 * first accessed. init must run before getAPIService, which returns null until then.
 */
package com.brareren.wiselearn.net;

import retrofit2.Retrofit;

public class RetrofitClient {

    public APIService APISTORES;

    public static APIService getAPIService() {
        return SingleRetrofit.INSTANCE.APISTORES;
    }

    public static RetrofitClient getRetrofit() {
        return SingleRetrofit.INSTANCE;
    }

    public void init(Retrofit retrofit) {
        APISTORES = retrofit.create(APIService.class);
    }

    private RetrofitClient() {
    }

    public static class SingleRetrofit {
        public static final RetrofitClient INSTANCE;

        static {
            INSTANCE = new RetrofitClient();
        }
    }
}
