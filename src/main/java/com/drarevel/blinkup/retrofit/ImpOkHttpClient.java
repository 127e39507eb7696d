/*
 * Builds an HTTP API client whose OkHttp layer pins certificates for two API hosts and adds
 * basic-auth and User-Agent headers to every request it sends. The constructor builds the single
 * Retrofit instance; acquireSetupToken and getTokenStatus each create an AcquireToken service from
 * it and enqueue an asynchronous call whose result goes to the caller's Callback.
 */
package com.drarevel.blinkup.retrofit;

import com.drarevel.blinkup.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class ImpOkHttpClient {
    /**
     * Built once in the constructor and shared by both request methods, so every call uses the
     * same pinning, headers and JSON converter.
     */
    private final Retrofit retrofit;

    /**
     * Create the HTTP client class.
     *
     * @param endpoint The API endpoint URL.
     * @param key      API key sent as the user name of the basic authorization header.
     */
    public ImpOkHttpClient(String endpoint, String key) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .certificatePinner(createCertificatePinner());

        try {
            // The key is the user name and the password is empty; for a key "abc" this gives
            // "abc:", which encodes to the header value "Basic YWJjOg==".
            String userAndPassword = key + ":";
            final String authLine = "Basic " + Base64.encodeToString(userAndPassword.getBytes("UTF-8"), Base64.NO_WRAP);
            // As a network interceptor this runs for each request actually sent over the network,
            // so follow-up requests such as redirects also carry both headers.
            httpClient.addNetworkInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    okhttp3.Request request = chain.request().newBuilder()
                            .addHeader("Authorization", authLine)
                            .addHeader("User-Agent", System.getProperty("http.agent") + " v6.3.2")
                            .build();
                    return chain.proceed(request);
                }
            });
        } catch (UnsupportedEncodingException ignored) {
        }

        // Retrofit resolves the service's relative paths against endpoint, and the Moshi converter
        // turns Token and the request object to and from JSON.
        retrofit = new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(httpClient.build())
                .addConverterFactory(MoshiConverterFactory.create())
                .build();
    }

    public void acquireSetupToken(String product, Callback<Token> callback) {
        AcquireToken acquireTokenService = retrofit.create(AcquireToken.class);

        AcquireToken.AcquireTokenRequest acquireTokenRequest = new AcquireToken.AcquireTokenRequest();
        // The product identifier travels as the request body's plan_id field.
        acquireTokenRequest.plan_id = product;
        Call<Token> call = acquireTokenService.acquire(acquireTokenRequest);
        // enqueue returns at once; success or failure arrives later through the callback.
        call.enqueue(callback);
    }

    /**
     * The status reply is handed back as a raw ResponseBody, so the callback parses it and is
     * responsible for closing it.
     */
    public void getTokenStatus(String token, Callback<ResponseBody> callback) {
        AcquireToken acquireTokenService = retrofit.create(AcquireToken.class);
        Call<ResponseBody> call = acquireTokenService.status(token);
        call.enqueue(callback);
    }

    /**
     * Create static hardcoded certificate pinner, that contains SHA-256 of public key of EI CA
     * certificate chain.
     *
     * @hide
     */
    @SuppressWarnings("ConstantConditions")
    public static CertificatePinner createCertificatePinner() {
        // Every pin applies to both API hosts
        return new CertificatePinner.Builder()
                .add("api.drarevel.com", "sha256/h6801m+z8v3zbgkRHpq6L29Esgfzhj89C1SyUCOQmqU=")
                .add("api.drarevel.com", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                .add("api.drarevel.com", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .add("api.drarevel.com", "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=")
                .add("api.drarevel.com", "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=")
                .add("api.drarevel.com", "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=")
                .add("api.drarevel.com", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                .add("api.ei.run", "sha256/h6801m+z8v3zbgkRHpq6L29Esgfzhj89C1SyUCOQmqU=")
                .add("api.ei.run", "sha256/r/mIkG3eEpVdm+u/ko/cwxzOMo1bk4TyHIlByibiA5E=")
                .add("api.ei.run", "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                .add("api.ei.run", "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=")
                .add("api.ei.run", "sha256/NqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=")
                .add("api.ei.run", "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=")
                .add("api.ei.run", "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                .build();
    }

}
