// Stand-in for the BlinkUp SDK's BlinkupController: gets a setup token from the Imp cloud, claims it as the device would, and polls its status.
package com.drarevel.blinkup;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.drarevel.blinkup.retrofit.ImpOkHttpClient;
import com.drarevel.blinkup.retrofit.Token;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlinkupController {

    /** The outcome of setupDevice, on the main Looper. */
    public interface SetupCallback {
        void onSuccess(String token);

        void onError(String message);
    }

    private static final long POLL_INTERVAL = 500;
    private static BlinkupController instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient device = new OkHttpClient();
    private String apiKey = "";
    private String baseUrl;
    private String planId = UUID.randomUUID().toString();
    private ImpOkHttpClient client;
    private volatile String token;
    private Object polling;

    public static synchronized BlinkupController getInstance() {
        if (instance == null) instance = new BlinkupController();
        return instance;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
        client = null;
    }

    /** The Imp cloud base URL, ending in "/". */
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        client = null;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    private ImpOkHttpClient client() {
        if (client == null) client = new ImpOkHttpClient(baseUrl, apiKey);
        return client;
    }

    /**
     * Acquires a setup token, then (standing in for the device that receives the Wi-Fi details)
     * claims it at the cloud with the SSID and password.
     */
    public void setupDevice(String ssid, String password, SetupCallback callback) {
        token = null;
        client().acquireSetupToken(planId, new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().id == null) {
                    callback.onError("Token request failed: HTTP " + response.code());
                    return;
                }
                String id = response.body().id;
                token = id;
                claim(id, ssid, password, callback);
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                callback.onError(t.getMessage());
            }
        });
    }

    private void claim(String id, String ssid, String password, SetupCallback callback) {
        String json;
        try {
            json = new JSONObject().put("ssid", ssid).put("password", password).toString();
        } catch (JSONException e) {
            callback.onError(e.getMessage());
            return;
        }
        // This stub posts the SSID and password as JSON to the cloud's claim URL itself, while the
        // BlinkUp SDK hands them to the device by flashing the phone's screen.
        Request request = new Request.Builder().url(baseUrl + "setup_tokens/" + id + "/claim")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        device.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                handler.post(() -> callback.onError(e.getMessage()));
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                boolean ok = response.isSuccessful();
                int code = response.code();
                response.close();
                handler.post(() -> {
                    if (ok) callback.onSuccess(id);
                    else callback.onError("Token claim failed: HTTP " + code);
                });
            }
        });
    }

    /**
     * Polls the last acquired token about every 500 ms until the device has claimed it (the
     * status has "impee_id"), an error, or the timeout. Callbacks come on the main Looper.
     */
    public void getTokenStatus(TokenStatusCallback callback, long timeoutMs) {
        Object run = new Object();
        polling = run;
        long end = SystemClock.uptimeMillis() + timeoutMs;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (polling != run) return;
                if (SystemClock.uptimeMillis() >= end) {
                    polling = null;
                    callback.onTimeout();
                    return;
                }
                Runnable again = this;
                if (token == null) {
                    handler.postDelayed(again, POLL_INTERVAL);
                    return;
                }
                client().getTokenStatus(token, new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (polling != run) return;
                        try {
                            if (!response.isSuccessful()) {
                                response.errorBody().close();
                                polling = null;
                                callback.onError("Token status failed: HTTP " + response.code());
                                return;
                            }
                            JSONObject status = new JSONObject(response.body().string());
                            if (status.has("impee_id")) {
                                polling = null;
                                callback.onSuccess(status);
                            } else {
                                handler.postDelayed(again, POLL_INTERVAL);
                            }
                        } catch (IOException | JSONException e) {
                            polling = null;
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (polling != run) return;
                        polling = null;
                        callback.onError(t.getMessage());
                    }
                });
            }
        });
    }

    public void cancelTokenStatusPolling() {
        polling = null;
    }
}
