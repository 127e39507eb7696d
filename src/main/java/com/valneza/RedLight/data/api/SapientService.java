/*
 * Declares one Retrofit call: a POST to the relative path register, resolved against the owning
 * Retrofit's base URL, with the request serialized as the body.
 */
package com.valneza.RedLight.data.api;

import com.valneza.RedLight.data.model.sapient.SapientRegisterRequest;
import com.valneza.RedLight.data.model.sapient.SapientRegisterResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Sapient consumer registration endpoint.
 */
public interface SapientService {

    @POST("register")
    Call<SapientRegisterResponse> registerUser(@Body SapientRegisterRequest request);
}
