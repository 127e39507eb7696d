/*
 * Holds one lazily created instance, reached through getCloudDataManager, and one OkHttpClient
 * that sends device-connection reports as form posts. setBaseUrl must run before
 * postDeviceConnection, because the request address is read from the static baseUrl at each call.
 * Requests are enqueued, so postDeviceConnection returns at once and the callbacks run on OkHttp's
 * threads rather than the caller's.
 */
package com.valneza.RedLight.data.cloud;

import com.valneza.RedLight.data.cloud.model.CloudResult;
import com.valneza.RedLight.data.cloud.parser.CloudResultJSONParser;
import com.valneza.RedLight.data.cloud.utility.CloudAction;
import com.valneza.RedLight.data.cloud.utility.RequestMethod;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Reports device events to the cloud service, whose address the app sets once at start.
 */
public class CloudDataManager {

    private static String baseUrl;
    private static CloudDataManager cloudDataManager;

    private final OkHttpClient client = new OkHttpClient();

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * synchronized keeps two threads racing on the first call from creating two instances.
     */
    public static synchronized CloudDataManager getCloudDataManager() {
        if (cloudDataManager == null) {
            cloudDataManager = new CloudDataManager();
        }
        return cloudDataManager;
    }

    /**
     * Posts a glass connection with the user's details. The call runs in the background; the
     * reply's message is only logged.
     */
    public void postDeviceConnection(String deviceAddress, String email, String name, String phone,
                                     String gender, String dob) {
        FormBody.Builder form = new FormBody.Builder()
                .add("action", CloudAction.CONNECT_DEVICE.ACTION)
                .add("deviceAddress", deviceAddress)
                .add("email", email)
                .add("name", name)
                .add("gender", gender)
                .add("dob", dob);
        // phone is the only optional field: when it is null it is left out of the form rather than
        // sent.
        if (phone != null) {
            form.add("phone", phone);
        }
        Request request = new Request.Builder()
                .url(baseUrl + CloudAction.CONNECT_DEVICE.ACTION.toLowerCase())
                .method(RequestMethod.POST.METHOD, form.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.e(e, "Cloud connection report failed");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The null check covers a parser that returns null; such a reply is logged with a
                // null message.
                CloudResult result = CloudResultJSONParser.parseData(response.body().string());
                Timber.d("Cloud connection report: %s", result != null ? result.getMessage() : null);
            }
        });
    }
}
