package com.jalriza.locator.models.soap;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.kobjects.base64.Base64;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Conversions shared by the DTOs and the envelopes: dates to and from xsd:dateTime text, base64
 * element text to bytes, and the reverse lookup in the classNames maps.
 */
public class Helper {

    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /** yyyy-MM-dd, then optionally Thh:mm:ss with a fraction, then Z, +hh:mm, +hhmm or nothing. */
    private static final Pattern DATE_TIME = Pattern.compile(
            "(\\d{4}-\\d{2}-\\d{2})(?:T(\\d{2}:\\d{2}:\\d{2})(?:\\.(\\d+))?)?(Z|[+-]\\d{2}:?\\d{2})?");

    /**
     * Parses what getDateTimeFormat writes and the other xsd:dateTime forms listed at DATE_TIME.
     * Text without a zone is taken as UTC. Text that does not parse gives null, so one bad date
     * does not abort the DTO being read.
     */
    public static Date ConvertFromWebService(String text) {
        Matcher m = DATE_TIME.matcher(text);
        if (!m.matches())
            return null;
        String time = m.group(2) != null ? m.group(2) : "00:00:00";
        // Milliseconds: a shorter fraction is padded, a longer one cut.
        String millis = m.group(3) != null ? (m.group(3) + "00").substring(0, 3) : "000";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        format.setTimeZone(UTC);
        format.setLenient(false);
        long utc;
        try {
            utc = format.parse(m.group(1) + "T" + time + "." + millis).getTime();
        } catch (ParseException e) {
            return null;
        }
        String zone = m.group(4);
        if (zone != null && !zone.equals("Z")) {
            String digits = zone.substring(1).replace(":", "");
            long offset = (Integer.parseInt(digits.substring(0, 2)) * 60 + Integer.parseInt(digits.substring(2))) * 60000L;
            utc -= zone.charAt(0) == '-' ? -offset : offset;
        }
        return new Date(utc);
    }

    /**
     * Format for outgoing dates, in UTC with a trailing Z. A new instance on each call, because
     * DTOs are also read and written on background threads.
     */
    public static SimpleDateFormat getDateTimeFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(UTC);
        return format;
    }

    /**
     * Bytes of a base64 element: a SoapPrimitive or String is decoded, a byte[] is returned as it
     * is, anything else (an empty element) gives null. Every caller passes false (base64);
     * hexBinary is never asked for.
     */
    public static byte[] getBinary(Object value, boolean hex) {
        if (value instanceof byte[])
            return (byte[]) value;
        if (value instanceof SoapPrimitive || value instanceof String)
            return Base64.decode(value.toString());
        return null;
    }

    /** The first key mapped to value, or null. */
    public static <T, E> T getKeyByValue(Map<T, E> map, E value) {
        for (Map.Entry<T, E> entry : map.entrySet()) {
            if (value.equals(entry.getValue()))
                return entry.getKey();
        }
        return null;
    }
}
