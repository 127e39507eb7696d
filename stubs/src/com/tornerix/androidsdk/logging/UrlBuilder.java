// Stand-in for the tornerix SDK's UrlBuilder: appends a Bundle's strings to a URL as its query.
package com.tornerix.androidsdk.logging;

import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {

    /** Each key becomes key=value, URL-encoded; a null value is sent empty. */
    public static String buildUrl(String base, Bundle params) throws UnsupportedEncodingException {
        StringBuilder url = new StringBuilder(base);
        char sep = base.contains("?") ? '&' : '?';
        for (String key : params.keySet()) {
            Object value = params.get(key);
            url.append(sep).append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            sep = '&';
        }
        return url.toString();
    }
}
