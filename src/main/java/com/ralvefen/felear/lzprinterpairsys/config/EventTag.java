/*
 * Holds string constants that name app events, plus one mutable static field shared across the
 * process.
 */
package com.ralvefen.felear.lzprinterpairsys.config;

public class EventTag {
    public static final String EVENT_FILE="event_file";
    public static final String EVENT_FILTRATEDETAILS="event_filtratedetails";
    /**刷新数据*/
    public static final String REFRESHDATA="event_refreshdata";
    public static final String EVENT_QUESTION_REFRESH = "event_question_Refresh";
    public static final String EVENT_INFORMATIONLISTBEAN = "event_informationlistbean";
    public static final String EVENT_INFORMATION_1 = "event_information_1";
    public static final String EVENT_INFORMATION_2 = "event_information_2";
    public static final String EVENT_MAINFRAGMENT = "event_mainfragment";
    /**
     * This field is not final and starts as null, so any class can overwrite it and every reader
     * must handle null.
     */
    public static String CATEGORYID = null;
}
