package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeZoneHelper {
    /** The device's time zone id, such as "Europe/Paris". */
    public static String getTimezone() {
        return TimeZone.getDefault().getID();
    }

    /** The date that text gives in that format, or null when it gives none. */
    public static Date parseDate(String text, SimpleDateFormat format) {
        try {
            return format.parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }
}
