/*
 * Groups integer error codes as static constants in separate ranges: small negative values, a
 * consecutive block from 80000 to 80014, a block from 5000001 to 5000003, and the pair 100000 and
 * 100001.
 */
package com.example.module_music.model;

public class ErrorcodeConstants {

    public final static int ErrorJSONFormatInvalid = -1;
    public final static int ErrorFailNetwork = -2;

    /**
     * GoChatErrorFailNetwork shares -2 with ErrorFailNetwork, and ERROR_KTV_SDK_NOT_INITIALIZED
     * below shares -1 with ErrorJSONFormatInvalid. A code compared by value matches both constants
     * of a pair, and a switch cannot list both as case labels.
     */
    public final static int GoChatErrorFailNetwork = -2;
    public final static int GoChatErrorJSONFormatInvalid = -3;

    public static final int ERROR_KTV_SDK_NOT_INITIALIZED = -1;

    public static final int ERROR_NICK_NAME_ALREADY_IN_USE = 80000;
    public static final int ERROR_REQUEST_HAVE_INVALID_PARAMETERS = 80001;
    public static final int ERROR_ROOM_NOT_EXIST = 80002;
    public static final int ERROR_ROOM_FULL = 80003;
    public static final int ERROR_ALREADY_IN_ROOM = 80004;
    public static final int ERROR_SPEAKING_COUNT_TOUCH_LIMIT = 80005;
    public static final int ERROR_ALREADY_SPEAKING = 80006;
    public static final int ERROR_GET_ROOM_ACCESS_CODE = 80007;
    public static final int ERROR_CLEAR_ROOM = 80008;
    public static final int ERROR_SEND_MESSAGE_TO_ROOM = 80009;
    public static final int ERROR_USER_HAS_NO_PERM = 80010;
    public static final int ERROR_USER_NOT_IN_ROOM = 80011;
    public static final int ERROR_USER_OFF_LINE = 80012;
    public static final int ERROR_JOIN_LIVE_ALREADY_JOINED = 80013;
    public static final int ERROR_JOIN_LIVE_INVALID_INVITE_TOKEN = 80014;

    /**
     * The values from 5000001 to 5000003 lie above the 100000 pair, so a test such as code >=
     * 100000 matches them too.
     */
    public static final int ERROR_RTC_SDK_NOT_INITIALIZED = 5000001;
    public static final int ERROR_RTC_SDK_INVALID_USERID = 5000002;
    public static final int ERROR_RTC_SDK_NOT_IN_ROOM = 5000003;

    public static final int ERROR_SYSTEM_ERROR = 100000;
    public static final int ERROR_PANIC_ERROR = 100001;

}
