/*
 * Parses a JSON response body into a CloudResult holding its "message" string, in one static call
 * with no shared state.
 */
package com.valneza.RedLight.data.cloud.parser;

import com.valneza.RedLight.data.cloud.model.CloudResult;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudResultJSONParser {

    public static CloudResult parseData(String dataJsonStr){

        CloudResult opResult = null;
        try{
            JSONObject dataJSONObject = new JSONObject(dataJsonStr);

            opResult = new CloudResult();
            opResult.setMessage(dataJSONObject.getString("message"));

        }catch(JSONException ex){
            ex.printStackTrace();
        }

        // Null when the text is not parseable JSON; when "message" is absent the result already
        // exists, so a CloudResult with no message set is returned.
        return opResult;
    }

}
