// Stand-in for the BlinkUp SDK's retrofit Token: a setup token as the Imp cloud returns it.
package com.drarevel.blinkup.retrofit;

public class Token {
    public String id;
    public String plan_id;
}
