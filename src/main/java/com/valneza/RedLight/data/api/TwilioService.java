package com.valneza.RedLight.data.api;

import com.valneza.RedLight.data.model.TwilioAccessTokenParams;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Twilio access-token server: the body of the answer is the token itself.
 */
public interface TwilioService {

    @POST("accessToken")
    Observable<ResponseBody> getAccessToken(@Body TwilioAccessTokenParams params);
}
