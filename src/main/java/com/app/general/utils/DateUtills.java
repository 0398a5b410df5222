/*
 * Converts, parses, formats and compares dates and times. It uses Joda-Time types for ISO strings
 * and time zones, and SimpleDateFormat and Calendar for pattern strings and time-of-day checks.
 * ISO inputs without an offset are read as UTC, then either kept in UTC or shifted to the device's
 * default zone, depending on the method. Several methods build on others: compareEventDateTime
 * goes through changeDateFormat, getTimeDifferenceInMinute through getTimeStampForISODateTime, and
 * isTimeBeforeEndOfTheDay through getEndOfTheDayCalendar and isEndTimeAfterStartTime. Empty or
 * failing input is handled per method: some return null, some an empty string, some the current
 * time.
 */
package com.app.general.utils;

import android.support.annotation.Nullable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * This type is utils class for  date.
 */
@Singleton
public class DateUtills {
    /**
     * Dagger creates this through DateUtills_Factory. The class holds no fields, so one injected
     * instance can serve every caller.
     */
    @Inject
    public DateUtills() {

    }

    /**
     * Convert date to other type.
     *
     * @param fromDateFormat fromDate date format
     * @param toDateFormat   to date format
     * @param dateToConver   date to convert another format
     * @return the converted date, or null if it could not be parsed
     */
    public String changeDateFormat(String fromDateFormat, String toDateFormat, String dateToConver) {
        // Stays null when the input does not match fromDateFormat. Both formats use the default
        // locale.
        String output = null;
        SimpleDateFormat sromDateFormat1 = new SimpleDateFormat(fromDateFormat);
        SimpleDateFormat sromDateFormat2 = new SimpleDateFormat(toDateFormat);
        try {
            Date date = sromDateFormat1.parse(dateToConver);
            output = sromDateFormat2.format(date);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return output;
    }

    /**
     * Empty input returns the current local date-time instead of failing. Malformed non-empty
     * input throws from the Joda parser.
     */
    public LocalDateTime parseIsoDateTime(String input) {
        DebugLog.d("parseIsoDateTime() called with: input = [" + input + "]");
        if (StringUtils.isEmpty(input)) {
            DebugLog.e("parseIsoDateTime: input is null or empty");

            return new LocalDateTime();
        }
        // withZoneUTC reads a string without an offset as UTC, and converts one with an offset to
        // UTC.
        DateTime dateTime = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(input);
        // Rebuilding from fields in the same UTC zone drops the milliseconds, for example
        // 10:15:30.500Z becomes 10:15:30Z.
        DateTime dateTime1 = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(),
                dateTime.getHourOfDay(), dateTime.getMinuteOfHour(),
                dateTime.getSecondOfMinute(),
                dateTime.getZone());
        DebugLog.d("parseIsoDateTime() returned: " + dateTime1);
        // The instant is then expressed in the default zone. With a default of UTC+05:30,
        // 10:15:30Z gives local 15:45:30.
        return dateTime1.withZone(DateTimeZone.getDefault()).toLocalDateTime();

    }

    public boolean isDateBetweenInterval(LocalDate today, LocalDate givenStartDate, LocalDate givenEndDate) {

        // True when today lies within givenStartDate and givenEndDate, both included.
        return !today.isBefore(givenStartDate) && !today.isAfter(givenEndDate);
    }

    /**
     * Reads date as wall time in the default zone and returns the same instant as an ISO string in
     * UTC. With a default of UTC+02:00, 14:00 gives 12:00 with a Z offset. An empty pattern or
     * date returns an empty string.
     */
    public String convertDateToIsoDateTime(String datePattern, String date) {
        String isoDateTime = "";
        DebugLog.d("convertDateToIsoDateTime() called with: inputPattern = [" + datePattern + "], input = [" + date + "]");
        if (StringUtils.isEmpty(datePattern) || StringUtils.isEmpty(date)) {
            DebugLog.e("convertDateToIsoDateTime: one of parameter is null or empty");
            return isoDateTime;
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern(datePattern);
        DateTime localDateTime = formatter.withZone(DateTimeZone.getDefault()).parseDateTime(date);
        DateTime utcDateTime = localDateTime.withZone(DateTimeZone.UTC);
        DebugLog.d("convertDateToIsoDateTime() returned: " + utcDateTime.toString());
        DebugLog.d("convertDateToIsoDateTime() returned: " + utcDateTime.toString());
        // Logging only; this call plays no part in the returned value.
        DebugLog.d("convertDateToIsoDateTime() convertLocalDateTimeToUTC -- : " + convertLocalDateTimeToUTC(utcDateTime));
        return utcDateTime.toString();
    }

    /**
     * Unlike the one-argument overload, the result is formatted in UTC rather than the default
     * zone, and milliseconds are dropped. Empty arguments give an empty string.
     */
    public String parseIsoDateTime(@Nullable String outputPattern, String input) {
        String date = "";
        DebugLog.d("parseIsoDateTime() called with: outputPattern = [" + outputPattern + "], input = [" + input + "]");
        if (StringUtils.isEmpty(outputPattern) || StringUtils.isEmpty(input)) {
            DebugLog.e("parseIsoDateTime: one of parameter is null or empty");
            return date;
        }
        DateTime dateTime = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(input);
        DateTime dateTime1 = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(),
                dateTime.getHourOfDay(), dateTime.getMinuteOfHour(),
                dateTime.getSecondOfMinute(),
                dateTime.getZone());
        date = dateTime1.toString(outputPattern);
        DebugLog.d("parseIsoDateTime() returned: " + date);
        return date;
    }

    /**
     * Treats input as wall time in the default zone and formats it with outputPattern. Seconds are
     * kept and milliseconds dropped.
     */
    public String parseLocalDateTime(@Nullable String outputPattern, LocalDateTime input) {
        String date = "";
        DebugLog.d("parseIsoDateTime() called with: outputPattern = [" + input + "], input = [" + input + "]");
        if (StringUtils.isEmpty(outputPattern)) {
            DebugLog.e("parseLocalDateTime: outputPattern is null or empty");
            return date;
        }
        DateTime dateTime = new DateTime(input.getYear(), input.getMonthOfYear(), input.getDayOfMonth(), input.getHourOfDay(),
                input.getMinuteOfHour(), input.getSecondOfMinute(), DateTimeZone.getDefault());
        date = dateTime.toString(outputPattern);
        DebugLog.d("parseIsoDateTime() returned: " + date);
        return date;
    }


    /**
     * Empty arguments give the current time. Otherwise input is read as wall time in the default
     * zone.
     */
    public DateTime getDateTimeFromInput(String input, String inputPattern) {
        DebugLog.d("getDateTimeFromInput() called with: input = [" + input + "], inputPattern = [" + inputPattern + "]");
        if (StringUtils.isEmpty(input) || StringUtils.isEmpty(inputPattern)) {
            DebugLog.e("getDateTimeFromInput: one of parameter is null or empty");
            return new DateTime();
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern(inputPattern);
        DateTime dateTime = formatter.withZone(DateTimeZone.getDefault()).parseDateTime(input);
        return dateTime;
    }

    /**
     * Without withZoneUTC, a string without an offset is read in the default zone, and the result
     * is expressed in that zone. Empty input gives the current time.
     */
    public DateTime formatISODateTime(String dateTimeString) {
        DebugLog.d("formatISODateTime() called with: input = [" + dateTimeString + "]");
        if (StringUtils.isEmpty(dateTimeString)) {
            DebugLog.e("formatISODateTime: one of parameter is null or empty");
            return new DateTime();
        }
        DateTime dateTime = ISODateTimeFormat.dateTimeParser().parseDateTime(dateTimeString);
        return dateTime;
    }

    /**
     * Both formats use Locale.ENGLISH, so month and day names must be English. If parsing fails,
     * newDate keeps the current time, so the current moment is formatted with toPresentDateFormat
     * rather than an error value.
     */
    public String parseIsoDateTime(String fromPredicDateFormat,
                                   String toPresentDateFormat,
                                   String requiredISTDateTime) {


        SimpleDateFormat form = new SimpleDateFormat(fromPredicDateFormat,Locale.ENGLISH);
        SimpleDateFormat postFormater = new SimpleDateFormat(toPresentDateFormat,Locale.ENGLISH);
        Date newDate = new Date();
        try {
            newDate = form.parse(requiredISTDateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String stringDate = postFormater.format(newDate);
        return stringDate;
    }

    /**
     * Keeps the same instant and only changes the zone it is written in. A DateTime at 10:00Z with
     * a default zone of UTC+01:00 returns an ISO string for 11:00+01:00.
     */
    public String convertUTCDateTimeToLocal(DateTime dateTime) {
        String localDateTimeString = "";
        DebugLog.d("convertUTCDateTimeToLocal() called with: dateTime = [" + dateTime + "]");
        DebugLog.d("convertUTCDateTimeToLocal() timezone for = [" + dateTime + "] is : " + dateTime.getZone());
        DateTime localDateTime = dateTime.toDateTime(DateTimeZone.getDefault());
        localDateTimeString = localDateTime.toString();
        DebugLog.d("convertUTCDateTimeToLocal() returned: " + localDateTimeString);
        DebugLog.d("convertUTCDateTimeToLocal() returned localDateTimeString " + localDateTimeString + " with time zone : " + localDateTime.getZone());
        return localDateTimeString;
    }

    /**
     * The same instant rewritten in UTC, so 11:00+01:00 returns the string for 10:00Z.
     */
    public String convertLocalDateTimeToUTC(DateTime dateTime) {
        String utcDateTimeString = "";
        DebugLog.d("convertLocalDateTimeToUTC() called with: dateTime = [" + dateTime + "]");
        DebugLog.d("convertLocalDateTimeToUTC() timezone for = [" + dateTime + "] is : " + dateTime.getZone());
        DateTime utcDateTime = dateTime.toDateTime(DateTimeZone.UTC);
        utcDateTimeString = utcDateTime.toString();
        DebugLog.d("convertLocalDateTimeToUTC() returned: " + utcDateTimeString);
        DebugLog.d("convertLocalDateTimeToUTC() returned utcDateTimeString " + utcDateTimeString + " with time zone : " + utcDateTime.getZone());
        return utcDateTimeString;
    }
    /**
     * A LocalDate has no time, so the current time of day in the default zone is attached. That
     * wall time is then read as UTC, not converted: at local 09:30 the result carries 09:30Z.
     */
    public String convertLocalDateTimeToUTC(LocalDate dateTime) {
        String utcDateTimeString = "";
        DebugLog.d("convertLocalDateTimeToUTC() called with: dateTime = [" + dateTime + "]");
        DebugLog.d("convertLocalDateTimeToUTC() timezone for = [" + dateTime + "] is : " + dateTime.getChronology());
        DateTime utcDateTime = dateTime.toDateTime(new LocalTime(),DateTimeZone.UTC);
        utcDateTimeString = utcDateTime.toString();
        DebugLog.d("convertLocalDateTimeToUTC() returned: " + utcDateTimeString);
        DebugLog.d("convertLocalDateTimeToUTC() returned utcDateTimeString " + utcDateTimeString + " with time zone : " + utcDateTime.getZone());
        return utcDateTimeString;
    }

    /**
     * True only when eTime is strictly after sTime under pattern. Equal times and unparseable
     * input give false.
     */
    public boolean isEndTimeGreaterStartTime(String pattern, String sTime, String eTime) {
        boolean isTrueTime = false;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date d1 = sdf.parse(sTime);
            Date d2 = sdf.parse(eTime);
            if (d2.after(d1)) {
                isTrueTime = true;
                return isTrueTime;
            }
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return isTrueTime;
    }

    public int compareEventDateTime(String pattern, String sDate, String eDate) {
        int diff = -1;
        // Both dates are cut to day precision before comparing, so two times on the same day
        // compare as equal.
        String fiter_date_format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(fiter_date_format);
        try {
            sDate = changeDateFormat(pattern, fiter_date_format, sDate);
            eDate = changeDateFormat(pattern, fiter_date_format, eDate);
            // changeDateFormat gives null for a date that does not match the pattern.
            if (sDate == null || eDate == null) {
                return diff;
            }
            Date d1 = sdf.parse(sDate);
            Date d2 = sdf.parse(eDate);
            // Date.compareTo gives -1, 0 or 1. A failed conversion or parse also returns -1.
            diff = d1.compareTo(d2);
            return diff;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diff;
    }


    /**
     * On the same calendar day, the time-of-day fields of the Calendars decide, with minDiffMinute
     * as the required gap. On different days, the DateTime instants are compared.
     */
    public boolean isEndDateTimeAfterStartDateTime(DateTime startDateTime, DateTime endDateTime, Calendar startCal, Calendar endCal, int minDiffMinute) {
        boolean canEnable = false;
        if (areBothSameDays(startDateTime, endDateTime)) {
            canEnable = isEndTimeAfterStartTime(startCal, endCal, minDiffMinute, false);
        } else {
            canEnable = endDateTime.isAfter(startDateTime);
        }
        return canEnable;
    }

    public boolean areBothSameDays(DateTime startDateTime, DateTime endDateTime) {
        // Compares calendar dates, so 23:00 to 01:00 on the next day is a different day.
        int diff = Days.daysBetween(startDateTime.toLocalDate(), endDateTime.toLocalDate()).getDays();
        return diff == 0;
    }

    /**
     * Compares hours first; within the same hour the gap must exceed minIntervalInMinutes. With
     * checkSeconds set, equal hours and minutes fall back to the seconds fields.
     */
    public boolean isEndTimeAfterStartTime(Calendar calStartTime, Calendar calEndTime, long minIntervalInMinutes, boolean checkSeconds) {
        DebugLog.d("isEndTimeAfterStartTime() called with: calStartTime = [" + calStartTime + "], calEndTime = [" + calEndTime + "], minIntervalInMinutes = [" + minIntervalInMinutes + "], checkSeconds = [" + checkSeconds + "]");
        boolean endTimeAfterStartTime = false;

        // Without seconds, a later end hour is enough, so 10:59 to 11:00 passes whatever the
        // minimum. Within the same hour, the whole-minute gap from getTimeDifferenceInMinutes must
        // exceed the minimum: 10:05 to 10:20 passes with 10 but not with 15.
        if (!checkSeconds) {
            if (calStartTime.get(Calendar.HOUR_OF_DAY) < calEndTime.get(Calendar.HOUR_OF_DAY)) {
                endTimeAfterStartTime = true;
            } else if ((calStartTime.get(Calendar.HOUR_OF_DAY) == calEndTime.get(Calendar.HOUR_OF_DAY))
                    && getTimeDifferenceInMinutes(calStartTime, calEndTime) > minIntervalInMinutes) {
                endTimeAfterStartTime = true;
            }
        } else {
            // With seconds, the minute-level check runs first. Failing that, the same hour and
            // minute with a later second still counts, so 10:05:10 to 10:05:40 passes with a
            // minimum of 0 even though the minute gap is 0.
            if (isEndTimeAfterStartTime(calStartTime, calEndTime, minIntervalInMinutes, false)) {
                endTimeAfterStartTime = true;
            } else if (calStartTime.get(Calendar.HOUR_OF_DAY) == calEndTime.get(Calendar.HOUR_OF_DAY)
                    && calStartTime.get(Calendar.MINUTE) == calEndTime.get(Calendar.MINUTE) && calStartTime.get(Calendar.SECOND) < calEndTime.get(Calendar.SECOND)) {
                endTimeAfterStartTime = true;
            }
        }

        return endTimeAfterStartTime;
    }

    public long getTimeDifferenceInMinutes(Calendar calStartTime, Calendar calEndTime) {
        // Uses the full timestamps, so dates count as well as times. Integer division truncates,
        // so 119 seconds gives 1, and a negative span truncates toward zero.
        long duration = calEndTime.getTimeInMillis() - calStartTime.getTimeInMillis();
        long diffInMinutes = duration / (60 * 1000);
        return diffInMinutes;
    }

    /**
     * Formats epoch milliseconds in the default locale and zone. An empty format gives an empty
     * string.
     */
    public String formatTimeStamp(long timeStamp, String dateFormat) {
        DebugLog.d("formatTimeStamp() called with: timestamp = [" + timeStamp + "], format = [" + dateFormat + "]");
        if (StringUtils.isEmpty(dateFormat)) {
            DebugLog.e("formatTimeStamp: one of parameter is null or empty");
            return "";
        }
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        String formatedDateString = sdf.format(date);
        return formatedDateString;
    }

    /**
     * Both empty input and a parse failure give the current time, since dateTime starts as now and
     * is only replaced by a successful parse.
     */
    public long getTimeStamp(String date, String dateFormat) {
        DebugLog.d("getTimeStamp() called with: dateString = [" + date + "], dateFormat = [" + dateFormat + "]");
        if (StringUtils.isEmpty(date) || StringUtils.isEmpty(dateFormat)) {
            DebugLog.e("getTimeStamp: one of parameter is null or empty");
            return System.currentTimeMillis();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date dateTime = new Date(System.currentTimeMillis());
        try {
            dateTime = sdf.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateTime.getTime();
    }

    /**
     * Empty input returns 0. DateTime.parse honours an offset in the string, so the result is the
     * epoch milliseconds of that instant.
     */
    public long getTimeStampForISODateTime(String isoDateTime) {
        long timeStamp = 0;
        if (StringUtils.isEmpty(isoDateTime)) {
            DebugLog.e("getTimeStampForISODateTime: one of param is blank");
            return timeStamp;
        }
        timeStamp = DateTime.parse(isoDateTime).getMillis();
        return timeStamp;
    }

    /**
     * Unlike changeDateFormat, failure here gives an empty string, not null. Both formats use the
     * default locale.
     */
    public String convertDateFormat(String date, String oldDateFormat, String newDateFormat) {
        DebugLog.d("convertDateFormat() called with: oldDate = [" + date + "], oldDateFormat = [" + oldDateFormat + "], newDateFormat = [" + newDateFormat + "]");
        String output = "";
        if (StringUtils.isEmpty(date) || StringUtils.isEmpty(oldDateFormat) || StringUtils.isEmpty(newDateFormat)) {
            DebugLog.e("convertDateFormat: one of parameter is null or empty");
            return output;
        }

        SimpleDateFormat sromDateFormat1 = new SimpleDateFormat(oldDateFormat, Locale.getDefault());
        SimpleDateFormat sromDateFormat2 = new SimpleDateFormat(newDateFormat, Locale.getDefault());
        Date parseCreatedDate = new Date();
        try {
            parseCreatedDate = sromDateFormat1.parse(date);

        } catch (Exception e) {
            e.printStackTrace();
            return output;
        }
        output = sromDateFormat2.format(parseCreatedDate);
        return output;
    }

    /**
     * Period splits the gap into years, months, weeks, days, hours and minutes, and the branches
     * test the larger units first. For example, 26 hours gives days 1 and hours 2, so the result
     * is Yesterday at the local time. 90 minutes gives hours 1, so 1 Hour ago. 40 seconds gives
     * Just Now.
     */
    public String getTimeDifferenceFromNow(String createdDate) {
        DebugLog.d("getTimeDifferenceFromNow() called with: utcDateTimeString = [" + createdDate + "]");
        String time_ago = "";
        if (StringUtils.isEmpty(createdDate)) {
            DebugLog.e("getTimeDifferenceFromNow: one of parameter is null or empty");
            return time_ago;
        }
        // The creation time is read as UTC and compared with the current UTC instant. A time in
        // the future gives negative fields, which fall through to Just Now.
        DateTime startDate = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(createdDate);
        DateTime endDate = new DateTime(DateTimeZone.UTC);

        Period period = new Period(startDate, endDate);
        // Two days old or more, weeks included, shows a date.
        if (period.getYears() > 0 || period.getMonths() > 0 || period.getWeeks() > 0 || period.getDays() > 1) {
            time_ago = parseIsoDateTimeToLocal("MMMM dd, hh:mm:a", createdDate);
            return time_ago;
        } else if (period.getDays() == 1) {
            String parsedTime = parseIsoDateTimeToLocal("hh:mm a", createdDate);
            String formatedTime = String.format(Locale.ENGLISH, "Yesterday at %s", parsedTime);
            return formatedTime;
        } else if (period.getHours() > 0) {
            time_ago = period.getHours() == 1 ? "1 Hour ago" : String.format(Locale.ENGLISH, "%d Hours ago", period.getHours());
            return time_ago;
        } else if (period.getMinutes() > 0) {
            time_ago = period.getMinutes() == 1 ? "1 Minute ago" : String.format(Locale.ENGLISH, "%d Minutes ago", period.getMinutes());
        } else {
            time_ago = "Just Now";
        }
        return time_ago;
    }

    /**
     * Same parse and millisecond drop as parseIsoDateTime(outputPattern, input), but the result is
     * shifted to the default zone before formatting. getTimeDifferenceFromNow uses it for its date
     * and Yesterday labels.
     */
    private String parseIsoDateTimeToLocal(String outputPattern, String input) {
        String date = "";

        DebugLog.d("parseIsoDateTime() called with: outputPattern = [" + outputPattern + "], input = [" + input + "]");
        if (StringUtils.isEmpty(outputPattern) || StringUtils.isEmpty(input)) {
            DebugLog.e("parseIsoDateTime: one of parameter is null or empty");
            return date;
        }
        DateTime dateTime = ISODateTimeFormat.dateTimeParser().withZoneUTC().parseDateTime(input);
        DateTime dateTime1 = new DateTime(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(),
                dateTime.getHourOfDay(), dateTime.getMinuteOfHour(),
                dateTime.getSecondOfMinute(),
                dateTime.getZone());
        date = dateTime1.toDateTime(DateTimeZone.getDefault()).toString(outputPattern);
        DebugLog.d("parseIsoDateTime() returned: " + date);
        return date;
    }

    /**
     * Sets the time of day parsed from timeStr onto a copy of dateStr.
     *
     * @param dateStr   date need to add time
     * @param timeStr   time to add
     * @param timeZone  pattern used to parse timeStr
     * @return dateTime including time
     */
    public DateTime mergeDateAndStringTime(DateTime dateStr, String timeStr, String timeZone) {
        // timeZone is used as the pattern for timeStr, such as HH:mm. Only the parsed time fields
        // are used afterwards, so any date part it yields is ignored.
        DateTimeFormatter parser = DateTimeFormat.forPattern(timeZone);
        DateTime dateTime = parser.parseDateTime(timeStr);
        DateTime utcDateTime = new DateTime(dateStr);
        // withTime keeps the date and zone of dateStr and replaces hour, minute, second and
        // millisecond. Merging 14:30 onto a DateTime at 09:00 gives 14:30 on that same date.
        utcDateTime = utcDateTime.withTime(dateTime.getHourOfDay(), dateTime.getMinuteOfHour(), dateTime.getSecondOfMinute(), dateTime.getMillisOfSecond());
        return utcDateTime;
    }


    public String changeTimeFormat(String inputTime, String inputFormat, String outputFormat) {
        String outputDateStr = null;
        // Both formats use the default locale.
        DateFormat inputDateFormat = new SimpleDateFormat(inputFormat);
        Date date = null;
        try {
            date = inputDateFormat.parse(inputTime);
        } catch (ParseException e) {
            e.printStackTrace();
            // A time that does not match inputFormat gives null.
            return outputDateStr;
        }
        DateFormat outputDateFormat = new SimpleDateFormat(outputFormat);
        outputDateStr = outputDateFormat.format(date);
        // Lowercasing turns markers such as PM into pm, so 14:30 with hh:mm a gives 02:30 pm in an
        // English locale.
        outputDateStr = outputDateStr.toLowerCase();
        return outputDateStr;
    }


    /**
     * Given time strings in format should compare and get the minutes is the difference.
     *
     * @param startTime the start time in String format
     * @param endTime   the end time in String format
     * @return the time difference
     */
    public int getTimeDifferenceInMinute(String startTime, String endTime) {
        // Start minus end, so a start 30 minutes after the end gives 30, and an end after the
        // start gives a negative count. An empty string counts as timestamp 0.
        long timeDiff = getTimeStampForISODateTime(startTime) - getTimeStampForISODateTime(endTime);
        timeDiff = timeDiff / 60000;
        DebugLog.e("getTimeDifferenceInMinute()--" + timeDiff);
        // The division truncates before the cast to int.
        return (int) timeDiff;
    }



    /**
     * Starts from a copy of startCal, or from now when it is null, and moves to 23:59:59.999 of
     * that day. It then subtracts the positive offsets, so baseHr 1 and baseMin 30 give
     * 22:29:59.999. Zero or negative offsets are skipped.
     */
    public Calendar getEndOfTheDayCalendar(@Nullable Calendar startCal, int baseHr, int baseMin, int baseSec) {
        Calendar cal = Calendar.getInstance();
        if (startCal != null) {
            cal.setTimeInMillis(startCal.getTimeInMillis());
        }
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        if (baseHr > 0) {
            cal.add(Calendar.HOUR_OF_DAY, -baseHr);

        }
        if (baseMin > 0) {
            cal.add(Calendar.MINUTE, -baseMin);
        }
        if (baseSec > 0) {
            cal.add(Calendar.SECOND, -baseSec);
        }
        return cal;
    }

    public boolean isTimeBeforeEndOfTheDay(Calendar checkingTime, @Nullable Calendar startCal, int baseHr, int baseMin, int baseSec) {
        Calendar endOfDayCal = getEndOfTheDayCalendar(startCal, baseHr, baseMin, baseSec);
        DebugLog.e("isTimeBeforeEndOfTheDay: endOfDayCal " +endOfDayCal);
        // Passing a zero gap with seconds checked means each of these counts as before the cutoff:
        // an earlier hour, a positive whole-minute gap in the same hour, or an earlier second in
        // the same minute.
        return isEndTimeAfterStartTime(checkingTime, endOfDayCal, 00, true);
    }
    /**
     * Compares the calendar date in dateTime's own zone with today's date in the default zone.
     */
    public boolean isTodayDate(DateTime dateTime){
       return dateTime.toLocalDate().equals(new LocalDate());
    }
}
