package com.valneza.RedLight.data.api;

import com.valneza.RedLight.data.model.RedLightGatewayBlinkup;
import com.valneza.RedLight.data.model.RedLightGatewayConfig;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * RedLight Gateway endpoints.
 */
public interface RedLightGatewayService {

    // Blinkup to the light
    @POST("device/{deviceId}/blinkup")
    Observable<ResponseBody> registerRedLight(@Path("deviceId") String deviceId, @Body RedLightGatewayBlinkup redlight);

    // Posts teams to the gateway
    @POST("device/{deviceId}/teams")
    Observable<ResponseBody> sendTeams(@Path("deviceId") String deviceId, @Body List<String> teamKeys);

    // Posts sounds to the gateway
    @POST("device/{deviceId}/sounds")
    Observable<ResponseBody> sendSounds(@Path("deviceId") String deviceId, @Body Map<String, String> sounds);

    // Creates the device configuration on the RedLight Gateway
    @POST("device/{deviceId}/config")
    Observable<ResponseBody> createConfig(@Path("deviceId") String deviceId, @Body RedLightGatewayConfig config);

    // Requests a device configuration from the RedLight Gateway
    @GET("device/{deviceId}/config")
    Observable<RedLightGatewayConfig> getConfig(@Path("deviceId") String deviceId);

    // Requests a device test from the RedLight Gateway
    @GET("device/{deviceId}/test")
    Observable<ResponseBody> testLight(@Path("deviceId") String deviceId);

}
