// Stand-in for the tornerix SDK's HttpResponse: status code and body of an HTTP reply.
package com.tornerix.androidsdk.logging;

public class HttpResponse {
    public final String statusCode;
    public final String body;

    public HttpResponse(String statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
