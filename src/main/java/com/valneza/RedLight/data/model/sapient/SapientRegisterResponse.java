/*
 * Holds one public message string and, unlike the request classes, carries no Gson annotations.
 */
package com.valneza.RedLight.data.model.sapient;

public class SapientRegisterResponse {
    public String message;
}
