/*
 * Static string constants holding the app IDs used to set up third-party SDK services.
 */
package com.example.base.base;

public class SDKConstant {

    public static final String DF_APP_ID = "YOUR_DF_APP_ID";

    public static final String UM_APP_ID = "YOUR_UM_APP_ID";

    public static final String TALKING_DATA_ID = "YOUR_TALKING_DATA_ID";
}
