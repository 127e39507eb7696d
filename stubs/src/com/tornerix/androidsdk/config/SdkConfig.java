// Stand-in for the tornerix SDK's SdkConfig: the publisher id and site name sent with each log.
package com.tornerix.androidsdk.config;

public class SdkConfig {
    public String publisherId;
    public String siteName;
}
