/*
 * Turns the server's version reply into a VersionResult. It reads every field from the object
 * under the "version" key, then parses the date field to compute the whole days left and forces
 * the update when fewer than two remain. A reply that is not JSON or lacks that object yields
 * null, with the exception printed.
 */
package com.valneza.RedLight.migration.data.parser;

import com.valneza.RedLight.migration.data.model.VersionResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionResultJSONParser
{
	private static final String TAG = "Buzz - " + VersionResultJSONParser.class.getSimpleName();

	/**
	 * The result can be null, so callers must check it before use.
	 */
	public static VersionResult parseData(String result)
	{
		VersionResult finalResult = null;

		try
		{
            JSONObject jobj = new JSONObject(result);
			JSONObject jsonObject = jobj.getJSONObject("version");

			// Created before the fields are read, so a later missing or mistyped key throws into
			// the outer catch and this partly filled object is still returned.
			finalResult = new VersionResult();
			finalResult.setCurrentVersion(jsonObject.getString("current"));
			finalResult.setForce(jsonObject.getBoolean("force"));
			finalResult.setNotify(jsonObject.getBoolean("notify"));
			finalResult.setDueDate(jsonObject.getString("date"));
            finalResult.setShowStaticTitle(jsonObject.getBoolean("showStaticTitle"));
            finalResult.setStaticTitle_en(jsonObject.getString("staticTitle_en"));
            finalResult.setStaticTitle_fr(jsonObject.getString("staticTitle_fr"));
            finalResult.setShowImage(jsonObject.getBoolean("showImage"));
            finalResult.setShowStaticMessage(jsonObject.getBoolean("showStaticMessage"));
            finalResult.setStaticMessage_en(jsonObject.getString("staticMessage_en"));
            finalResult.setStaticMessage_fr(jsonObject.getString("staticMessage_fr"));
            finalResult.setShowDismiss(jsonObject.getBoolean("showDismiss"));
            finalResult.setDismissButton_en(jsonObject.getString("dismissButton_en"));
            finalResult.setDismissButton_fr(jsonObject.getString("dismissButton_fr"));
            finalResult.setShowLink(jsonObject.getBoolean("showLink"));
            finalResult.setLinkButton_en(jsonObject.getString("linkButton_en"));
            finalResult.setLinkButton_fr(jsonObject.getString("linkButton_fr"));
            finalResult.setLinkUrl_en(jsonObject.getString("linkUrl_en"));
            finalResult.setLinkUrl_fr(jsonObject.getString("linkUrl_fr"));

            try
            {
                // Whole days left until the due date; fewer than two forces the update
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
                Date dueDate = df.parse(finalResult.getDueDate());
                long diff = dueDate.getTime() - new Date().getTime();
                // 86,400,000 ms per day fits in an int; the division truncates toward zero, e.g.
                // 36 hours left gives 1 and 12 hours past gives 0, both of which force.
                int days =  (int)(diff / (1000 * 60 * 60 * 24));

                finalResult.setDaysRemaining(days);

                // Overrides a false force from the JSON, so a due date that is near or past always
                // forces the update.
                if(days < 2)
                {
                    finalResult.setForce(true);
                }
            }
            catch (ParseException e)
            {
                // With a bad date, the days stay 0 and force keeps its JSON value; the inner try
                // keeps this from discarding the fields already read.
                e.printStackTrace();
            }
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return finalResult;
	}

}
