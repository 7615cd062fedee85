package com.obvatra.supertron.durableprofileapp;

import android.content.Context;
import android.content.Intent;

/**
 * Shared constants for the server, push registration and in-app message broadcasts.
 */
public final class CommonUtilities {
    
    /**
     * Base URL of the server.
     */
    static final String SERVER_URL = "https://app.example/durable_profile/api/user/userprofile/format/json/";
    
    /**
     * Sender id used for push registration.
     */
    static final String SENDER_ID = "YOUR_SENDER_ID";
    
    /**
     * Tag used on log messages.
     */
    static final String TAG = "DURABLE";
    
    /**
     * Intent used to display a message in the screen.
     */
    static final String DISPLAY_MESSAGE_ACTION =
            "com.obvatra.supertron.durableprofileapp.DISPLAY_MESSAGE";
    
    /**
     * Intent's extra that contains the message to be displayed.
     */
    static final String EXTRA_MESSAGE = "message";
    
    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        // The broadcast has only an action and no target package, so any registered receiver for
        // DISPLAY_MESSAGE_ACTION gets it. The message travels under the EXTRA_MESSAGE key.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }
}
