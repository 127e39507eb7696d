// Stand-in for the BlinkUp SDK's TokenStatusCallback: the outcome of polling a setup token.
package com.drarevel.blinkup;

import org.json.JSONObject;

public interface TokenStatusCallback {
    void onSuccess(JSONObject tokenInfo);

    void onError(String message);

    void onTimeout();
}
