/*
 * Holds shared string constants: page addresses, keys for passing values between screens, tags for
 * payment sources and command names. All are static final String literals. The compiler therefore
 * copies their values into each class that uses them, and a changed value takes effect only after
 * those classes are rebuilt as well.
 */
package com.lib.common;

public class KeyConstance {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String URL_AGREEMENT = "https://www.service.example/sd/about/agreement_a.html";
    public static final String URL_VALUEADD = "https://www.service.example/sd/about/valueAdd.html";
    public static final String URL_PRIVACY = "https://www.service.example/sd/about/privacy_a.html";
    public static final String URL_FEEDBACK = "https://www.service.example/feedback";
    public static final String URL_HELP = "https://www.service.example/sd/about/help.html";

    public static final String URL_PAY = "https://www.service.example/sd/discount/index.html";

    public static final String URL_BIND_DOWNLOAD = "https://www.service.example/goto/download";

    /**
     * KEY_ADD_APP_SOURCE and the three ADD_APP_FROM values that follow are four separate strings,
     * so a check that compares with equals can tell each of them apart.
     */
    public static final String KEY_USABLE_APP_LIST = "usable_app_list";
    public static final String KEY_ADD_APP_SOURCE = "add_app_source";
    public static final String ADD_APP_FROM_SETTING = "add_app_from_setting";
    public static final String ADD_APP_FROM_FORBID = "add_app_from_forbid";
    public static final String ADD_APP_FROM_LIMIT = "add_app_from_limit";

    public static final String KEY_APP_LIST = "app_list";
    public static final String KEY_APP_DETAIL = "app_list_detail";

    public static final String KEY_DUID = "duid";
    /**
     * Has the same value as KEY_DUID, so both names read and write the same entry in any map or
     * bundle that uses them as keys.
     */
    public static final String KEY_SELECT_DUID = "duid";
    public static final String KEY_SELECT_INDEX = "index";
    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    public static final String KEY_GROUP_ID = "groupId";

    /**
     * Four separate payment source tags; comparing them with equals tells each one apart.
     */
    public static final String PAY_SOURCE_YELLOWTIPS = "yellowTips";
    public static final String PAY_SOURCE_AUTOALERT = "autoAlert";
    public static final String PAY_SOURCE_LOCKALERT = "lockAlert";
    public static final String PAY_SOURCE_NORMAL = "normal";


    public static final String CMD_ITEM_FREEUSER = "freeUser";//自由模式
    public static final String CMD_ITEM_RESTORENORMAL = "restoreNormal";//恢复正常
    /**
     * Plain command strings beside the two annotated above; code that compares command names must
     * match them exactly, case included.
     */
    public static final String CMD_ITEM_SYSSTOP = "sysStop";
    public static final String CMD_ITEM_LIMITUSER = "limitUser";


}
