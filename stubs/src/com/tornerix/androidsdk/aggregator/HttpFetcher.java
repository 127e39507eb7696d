// Stand-in for the tornerix SDK's HttpFetcher: a plain HTTP GET; the system property tornerix.base replaces the URL's scheme, host and port.
package com.tornerix.androidsdk.aggregator;

import com.tornerix.androidsdk.logging.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpFetcher {

    public HttpResponse fetch(URL url) throws IOException {
        String base = System.getProperty("tornerix.base");
        if (base != null && !base.isEmpty()) {
            url = new URL(base.replaceAll("/+$", "") + url.getFile());
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    for (int n; (n = stream.read(buffer)) != -1; ) body.write(buffer, 0, n);
                }
            }
            return new HttpResponse(String.valueOf(code), body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
