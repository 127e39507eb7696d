// Stand-in for the BlinkUp SDK's retrofit AcquireToken: the Imp cloud's setup-token calls.
package com.drarevel.blinkup.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AcquireToken {

    @POST("setup_tokens")
    Call<Token> acquire(@Body AcquireTokenRequest request);

    @GET("setup_tokens/{token}")
    Call<ResponseBody> status(@Path("token") String token);

    class AcquireTokenRequest {
        public String plan_id;
    }
}
