package com.valneza.RedLight.data.cloud.model;

/**
 * A reply of the cloud service.
 */
public class CloudResult {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
