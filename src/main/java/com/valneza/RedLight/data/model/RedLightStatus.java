/*
 * Mutable holder of four public string fields, with no validation or value equality.
 */
package com.valneza.RedLight.data.model;

public class RedLightStatus {

    public String status;
    public String model;
    public String brand;
    public String version;
}
