package com.valneza.RedLight.data.cloud.utility;

public enum RequestMethod {

    GET("GET"),
    POST("POST");

    /**
     * METHOD holds the HTTP verb text, such as "POST", that toString returns.
     */
    public String METHOD;

    /**
     * Initialize RequestMethod enum
     * @param requestMethod - specific request method type
     */
    RequestMethod(String requestMethod){
        METHOD = requestMethod;
    }

    public String toString(){
        return METHOD;
    }
}
