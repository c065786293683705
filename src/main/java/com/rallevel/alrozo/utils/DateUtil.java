/*
 * Static helpers for dates and times: parsing and formatting with fixed patterns, signed and
 * unsigned day counts, hour and minute gaps, same-day and today checks, and relative labels such
 * as 昨天 or 前天 followed by HH:mm. The parse helpers return null when text does not fit their
 * pattern, and many string-taking formatters return an empty string for empty input. Three shared
 * SimpleDateFormat instances serve the relative-label path. The other methods build a new
 * formatter on each call, using the default locale and time zone.
 */
package com.rallevel.alrozo.utils;

import android.content.Context;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtil {
	
	public static String week[];
    /**
     * These patterns are not final. The shared formatters below copy three of them at class load,
     * so changing a pattern later affects only formatters built afterwards.
     */
    public static String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static String DEFAULT_DATETIME_FORMAT_GPS = "yyyyMMddHHmmss";
    public static String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    public static String DEFAULT_DATE_FORMAT_ = "yyyyMMdd";
    public static String DEFAULT_TIME_FORMAT = "HH:mm:ss";
    public static String DEFAULT_SIMPLE_DATETIME_FORMAT = "MM-dd HH:mm";
    public static String DEFAULT_SIMPLE_DATE_FORMAT = "MM-dd";
    public static String DEFAULT_SIMPLE_DATE_FORMAT1 = "MM.dd";
    public static String DEFAULT_SIMPLE_DATE_FORMAT_CN = "M月d日";
    public static String DEFAULT_SIMPLE_TIME_FORMAT = "HH:mm";
    public static String DEFAULT_SIMPLE_DAY_FORMAT = "dd";
    
    private static SimpleDateFormat timeFormat = new SimpleDateFormat(DEFAULT_SIMPLE_TIME_FORMAT);
    private static SimpleDateFormat datetimeFormat = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
    private static SimpleDateFormat simpleDatetimeFormat = new SimpleDateFormat(DEFAULT_SIMPLE_DATETIME_FORMAT);
    
    /**
     * 计算date基于现在过了多少天
     *
     * @param date 某个日期
     * @return 一共多少天
     */
    private static int daysFromToday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int yearDaya = calendar.get(Calendar.YEAR);
        int daysOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        Calendar calendarForToday = Calendar.getInstance();
        calendarForToday.setTime(new Date());
        int yearTimeAhead = calendarForToday.get(Calendar.YEAR);
        int daysOfYearAhead = calendarForToday.get(Calendar.DAY_OF_YEAR);
        // Counts days using calendar fields alone, so the time of day is ignored: 365 for each
        // year of gap plus the day-of-year difference, then one more for each leap year from the
        // date's year up to but not including this year. Example: from day 366 of a leap year to
        // day 2 of the next year, 365 + (2 - 366) = 1, and the loop adds 1, giving 2.
        int dayCount = (yearTimeAhead - yearDaya) * 365;
        dayCount += (daysOfYearAhead - daysOfYear);
        // 闰年多一天
        while (yearDaya < yearTimeAhead) {
            if (isLeapYear(yearDaya++)) {
                ++dayCount;
            }
        }
        return dayCount;
    }

    /**
     * Returns the unsigned whole-day gap. Both calendars are cloned so the callers' objects stay
     * unchanged, the later one becomes d, both are cut to midnight, and toD steps forward one day
     * at a time until it is no longer before d. Example: 23:00 on one day and 01:00 two days later
     * become two midnights, giving 2.
     */
    static int countCalendarDays(GregorianCalendar d1, GregorianCalendar d2) {
        GregorianCalendar d;
        GregorianCalendar toD;
        int dayCount;

        if (d2.after(d1)) {
            d = (GregorianCalendar) d2.clone();
            toD = (GregorianCalendar) d1.clone();
        } else {
            d = (GregorianCalendar) d1.clone();
            toD = (GregorianCalendar) d2.clone();
        }

        dayCount = 0;

        toD.clear(Calendar.MILLISECOND);
        toD.clear(Calendar.SECOND);
        toD.clear(Calendar.MINUTE);
        // HOUR_OF_DAY is set rather than cleared because clearing it alone does not reset the
        // hour, which HOUR and AM_PM can still supply.
        toD.set(Calendar.HOUR_OF_DAY, 0);

        d.clear(Calendar.MILLISECOND);
        d.clear(Calendar.SECOND);
        d.clear(Calendar.MINUTE);
        d.set(Calendar.HOUR_OF_DAY, 0);

        while (toD.before(d)) {
            toD.add(Calendar.DAY_OF_MONTH, 1);
            dayCount++;
        }

        return dayCount;
    }

    private static String formatDatetimeSmart(Date time, boolean alwaysFull) {
        // Other years, or alwaysFull, get yyyy-MM-dd HH:mm:ss; dates in the current year drop the
        // year as MM-dd HH:mm.
        if (!isSameYearAsNow(time) || alwaysFull)
            return datetimeFormat.format(time);
        return simpleDatetimeFormat.format(time);
    }

    private static boolean isLeapYear(int year) {
        // && binds tighter than ||, which gives the Gregorian rule: 2000 is a leap year, 1900 is
        // not.
        return year % 400 == 0 || year % 4 == 0 && year % 100 != 0;
    }

    private static boolean isSameYearAsNow(Date date) {
        // getYear counts from 1900 in the default time zone, and comparing two such values still
        // tests the same calendar year.
        return date.getYear() == new Date().getYear();
    }

    private static String formatTime(Date time) {
        return timeFormat.format(time);
    }

    /**
     * 比较两个日期，同一天返回0，date1较晚返回1，否则返回-1
     * 
     * @param date1
     * @param date2
     * @return
     */
    public static int compareDate(Date date1, Date date2){
    	// Being on the same calendar day wins over order, so 08:00 and 20:00 of one day give 0.
    	// Otherwise the millisecond comparison gives 1 when date1 is later and -1 when it is
    	// earlier.
    	boolean equals = isSameDay(date1, date2);
    	if(equals){
    		return 0;
    	}
    	if(date1.getTime() > date2.getTime()){
    		return 1;
    	}
    	return -1;
    }
    
    /**
     * 计算两个日期之间相差多少天
     * @param date1
     * @param date2
     * @return
     */
    public static int countDays(Date date1, Date date2) {
        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(date1);
        cal2.setTime(date2);
        // countCalendarDays orders the pair itself, so the result is the same whichever date comes
        // first and is never negative.
        return countCalendarDays(cal1, cal2);

    }

    /**
     * 获取某日期addedDays天之后的日期
     */
    public static Date dateAfterDays(Date date, int addedDays){
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(date);
    	// Adding to DAY_OF_MONTH carries into the month and year, and a negative addedDays moves
    	// backwards; the time of day is kept.
    	cal.add(Calendar.DAY_OF_MONTH, addedDays);
    	return cal.getTime();
    }
    
    /**
     * 计算两个日期之间相差多少天
     * @param date1
     * @param date2
     * @return
     * @throws ParseException
     */
    public static int daysBetween(String date1,String date2) throws ParseException
    {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(myFormatter.parse(date1));
        long time1 = cal.getTimeInMillis();                 
        cal.setTime(myFormatter.parse(date2));        
        long time2 = cal.getTimeInMillis();         
        // Both strings are parsed to midnight in the default zone, and the millisecond gap is
        // divided by 86,400,000, truncating toward zero. The result is signed: a date2 three days
        // before date1 gives -3. Text the pattern cannot read throws ParseException.
        long between_days=(time2-time1)/(1000*3600*24);
         
       return Integer.parseInt(String.valueOf(between_days));           
    } 
    
    /**
     * 计算两个日期之间相差多少天
     * @param date3
     * @param date4
     * @return
     * @throws ParseException
     */
    public static int daysBetween(Date date3,Date date4) throws ParseException
    {
    	SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
    	// Formatting to yyyy-MM-dd and parsing back drops the time of day, so 23:59 on one day and
    	// 00:01 on the next count as one day apart, not zero.
    	String date1 = myFormatter.format(date3);
    	String date2 = myFormatter.format(date4);
    	 
       SimpleDateFormat myFormatter2 = new SimpleDateFormat("yyyy-MM-dd");
       Calendar cal = Calendar.getInstance();
        cal.setTime(myFormatter2.parse(date1));      
        long time1 = cal.getTimeInMillis();                 
        cal.setTime(myFormatter2.parse(date2));        
        long time2 = cal.getTimeInMillis();         
       long between_days=(time2-time1)/(1000*3600*24);
       return Integer.parseInt(String.valueOf(between_days));           
    } 
    
    /**
     * 计算两个时间差，返回的是天数
     * @param date1
     * @param date2
     * @return
     */
    public static int diffDate(Date date1,Date date2){
    	// Null input, or a date1 that is not after date2, gives 0. Otherwise whole days are
    	// truncated, so a gap of 47 hours gives 1.
    	if(date1==null||date2==null)return 0;
    	else{
    		long diff = date1.getTime() - date2.getTime();//这样得到的差值是毫秒级别
    		int days = 0;
    		if(diff>0){
    			days = (int) ((diff/1000)/60/60/24);
    		}
    		return days;
    	}
    }
    
    /**
     * 计算两个时间差，返回的是分钟
     * @param date1
     * @param date2
     * @return
     */
    public static int diffMinute(Date date1,Date date2){
    	// Follows the same rules as diffDate in whole minutes: a gap of 119 seconds gives 1.
    	if(date1==null||date2==null)return 0;
    	else{
    		long diff = date1.getTime() - date2.getTime();//这样得到的差值是毫秒级别
    		int days = 0;
    		if(diff>0){
    			days = (int) ((diff/1000)/60);
    		}
    		return days;
    	}
    }
    
    
    
    /**
     * 计算两个时间差，返回的是小时
     * @param date1
     * @param date2
     * @return
     */
    public static int diffHour(Date date1,Date date2){
    	// Follows the same rules as diffDate in whole hours: a gap of 150 minutes gives 2.
    	if(date1==null||date2==null)return 0;
    	else{
    		long diff = date1.getTime() - date2.getTime();//这样得到的差值是毫秒级别
    		int days = 0;
    		if(diff>0){
    			days = (int) ((diff/1000)/60/60);
    		}
    		return days;
    	}
    }
    
    public static boolean isToday(Date date) {
        // Only the calendar day in the default zone counts.
        return daysFromToday(date) == 0;
    }
    
    /**
     * 获取当前日期时间的字符串形式
     *
     */
    public static String getDatetime() {
        return new SimpleDateFormat(DEFAULT_DATETIME_FORMAT).format(new Date());
    }
    
    public static String getDatetime(long time) {
        return new SimpleDateFormat(DEFAULT_DATETIME_FORMAT).format(new Date(time));
    }
    
    public static String getDate(){
    	// subDate keeps the first ten characters, which are the yyyy-MM-dd part of the datetime.
    	return subDate(getDatetime());
    }

    /**
     * 获取格式后的日期
     */
    public static String getDate(String date_str) {
    	if(TextUtils.isEmpty(date_str))return "";
        // Input must be in yyyy-MM-dd HH:mm:ss form, since parseDatetime uses that pattern; a
        // date-only string does not parse.
        return new SimpleDateFormat(DEFAULT_DATE_FORMAT).format(parseDatetime(date_str));
    }
    
    /**
     * 获取格式后的日期
     */
    public static String getDate(String date_str, String pattern) {
    	if(TextUtils.isEmpty(date_str))return "";
        // Only the output pattern is chosen here; the input is still read as yyyy-MM-dd HH:mm:ss.
        return new SimpleDateFormat(pattern).format(parseDatetime(date_str));
    }

    public static Date getDate(long time) {
        return new Date(time);
    }

    /**
     * 按yyyy-MM-dd格式解析日期，失败返回null
     */
    public static Date getDateByStr(String date_str) {
    	Date date = null;
    	try {
    		// Parsing is lenient and reads from the start of the text, so a month of 13 rolls into
    		// the next year and a trailing time part is ignored.
    		date = new SimpleDateFormat(DEFAULT_DATE_FORMAT).parse(date_str);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return date;
    }

    /**
     * 按指定格式解析日期，失败返回null
     */
    public static Date getDateByStr(String date_str, String pattern) {
    	Date date = null;
    	try {
    		date = new SimpleDateFormat(pattern).parse(date_str);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return date;
    }
    
    /**
     * 获取格式后的时间
     */
    public static String getSimpleTime(String date_str) {
    	if(TextUtils.isEmpty(date_str))return "";
        // Needs full datetime text; 08:05:00 on any day gives 08:05.
        return new SimpleDateFormat(DEFAULT_SIMPLE_TIME_FORMAT).format(parseDatetime(date_str));
    }
    
    /**
     * 获取格式后的时间
     */
    public static String getSimpleDate(String date_str) {
    	if(TextUtils.isEmpty(date_str))return "";
        // Gives the month and day as MM-dd, for example 06-30 for the thirtieth of June.
        return new SimpleDateFormat(DEFAULT_SIMPLE_DATE_FORMAT).format(parseDatetime(date_str));
    }
    
    /**
     * 获取格式后的时间
     */
    public static String getSimpleDate1(String date_str) {
    	if(TextUtils.isEmpty(date_str))return "";
        return new SimpleDateFormat(DEFAULT_SIMPLE_DATE_FORMAT1).format(parseDatetime(date_str));
    }
    
    /**
     * 获取格式后的时间
     */
    public static String getSimpleDateCN(String date_str) {
    	if(TextUtils.isEmpty(date_str))return "";
        // Gives the month and day in Chinese without zero padding, for example 6月30日.
        return new SimpleDateFormat(DEFAULT_SIMPLE_DATE_FORMAT_CN).format(parseDatetime(date_str));
    }

    /**
     * 获取格式后的日期时间
     */
    public static String getSimpleDatetime(String date_str) {
    	if(TextUtils.isEmpty(date_str))return "";
        return new SimpleDateFormat(DEFAULT_SIMPLE_DATETIME_FORMAT).format(parseDatetime(date_str));
    }

    /**
     * 生成时间戳
     */
    public static String getTimeStamp() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int mins = c.get(Calendar.MINUTE);
        int secs = c.get(Calendar.SECOND);
        StringBuilder builder = new StringBuilder();
        // MONTH is zero-based, hence the +1 above. Fields are appended without zero padding, so
        // 08:05:03 on the third of June appears as 6-3 8:5:3 after the year.
        return builder.append(year).append("-").append(month).append("-").
                append(day).append(" ").append(hour).append(":").append(mins).append(":").
                append(secs).toString();
    }
    
    public static Date parseDatetime(String date_str){
    	Date date = null;
    	try {
    		// When the text does not start with a yyyy-MM-dd HH:mm:ss value, the stack trace is
    		// printed and null is returned.
    		date = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT).parse(date_str);
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	return date;
    }
    
    public static Date parseDate(String date_str){
    	Date date = null;
    	try {
    		date = new SimpleDateFormat(DEFAULT_DATE_FORMAT).parse(date_str);
    	} catch (ParseException e) {
    		e.printStackTrace();
    	}
    	return date;
    }
    
    public static String getRelativeDateTime(long datetime) {
        return getRelativeDateTime(new Date(datetime));
    }

    public static String getRelativeDateTime(Date datetime) {
        // An age of 0, 1 or 2 days gives HH:mm with no prefix, with 昨天 or with 前天. Any other age,
        // including future days, falls through to formatDatetimeSmart.
        int ageInDays = daysFromToday(datetime);
        if (ageInDays == 0)
            return formatTime(datetime);
        if (ageInDays == 1)
            return String.format("昨天 %s", formatTime(datetime));
        if (ageInDays == 2)
            return String.format("前天 %s", formatTime(datetime));
        return formatDatetimeSmart(datetime, false);
    }
    
    /**
     * * 判断是否同一天
     */
    public static boolean isSameDay(Date date1,Date date2){
    	boolean flag = false;  
        if (date1 == null || date2 == null) { 
        	return flag;  
        }  
        // The 24-hour window only filters out pairs that cannot share a day; inside it, the
        // yyyy.MM.dd strings decide. For example, 23:00 and 01:00 the next morning are two hours
        // apart, yet the result is false.
        if (Math.abs(date1.getTime() - date2.getTime()) <= (24 * 60 * 60 * 1000) ) {  
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");  
            flag = sdf.format(date1).equalsIgnoreCase(sdf.format(date2));  
        } 
    	return flag;
    }
    
    /**
     * 判断是否过期
     * 
     * @param date
     * @return
     */
    public static boolean isExpire(String date){
    	boolean flag = false;
    	try {
    		// Expects yyyy-MM-dd HH:mm:ss text, and the exact moment counts as expired because of
    		// >=. Text that does not parse leaves time null, the dereference throws inside the
    		// try, and the result stays false.
    		Date time = parseDatetime(date);
    		Date now = new Date();
    		if(now.getTime() >= time.getTime()){
            	flag = true;
            }
    	} catch (Exception e) {
    	}
    	return flag;
    }
    
    /**
     * 判断是否今天
     * 
     * @param date
     * @return
     */
    public static boolean isToday(String date){
    	boolean flag = false;
    	try {
    		// Compares the first ten characters with today's, so the input must start with a
    		// zero-padded yyyy-MM-dd; null or shorter input throws inside the try and gives false.
    		String nowString = DateUtil.getDatetime().substring(0, 10);
    		String dateString = date.substring(0, 10);
    		flag = nowString.equals(dateString);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return flag;
    }
    
    
    /**
     * 截取日期 
     */
	public static String subDate(String date_str){
    	// Non-empty input shorter than ten characters makes substring throw; null or empty input
    	// is returned unchanged.
    	if(!TextUtils.isEmpty(date_str)){
    		return date_str.substring(0, 10);
    	}else{
    		return date_str;
    	}
    }
    
    /**
     * 根据时间距今的天数获取显示用的时间或日期
     * 
     * @param date
     * @return
     */
    public static String getCommonFormatDate(Context context, String date){
    	String datetime = date;
    	try {
			Date src = parseDate(date);
			// src and today are both at midnight, so diff is the number of whole days that src
			// lies before today, and 0 for today or any later day. A diff of 0 gives HH:mm through
			// getSimpleTime, 1 gives null, and 2 or more give MM-dd. If any exception occurs, the
			// catch leaves the input string as the result.
			int diff = diffDate(parseDate(DateUtil.getDatetime()), src);
			if(diff <= 0){
				datetime = getSimpleTime(date);
			}else{
				if(diff <= 1){
					datetime = null;
				}else{
					datetime = DateUtil.getSimpleDate(date);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return datetime;
    }
    
    /**
     * 获取当前的月天数
     * @return
     */
    public static int getCurrentMonthDays(){  
        Calendar calendar = Calendar.getInstance(Locale.CHINA);  
        // Returns the actual length of the current month, 28 to 31, for example 29 in February of
        // a leap year.
        int maximum = calendar.getActualMaximum(Calendar.DATE);  
        return maximum;  
    }  
    
    /**
     * 获取某日期days天之后的日期
     * @param date
     * @param days
     * @return
     */
    public static String getTodayAddedDaysDate(Date date, int days){
    	Calendar calendar = new GregorianCalendar();
     	calendar.setTime(date);
     	calendar.add(Calendar.DAY_OF_MONTH, days);
    	// The shifted moment is turned into datetime text and cut back to yyyy-MM-dd by
    	// getDate(String), so only the date part is returned.
    	return getDate(getDatetime(calendar.getTime().getTime()));
    } 

    /**
     * 获取明天此时的时间
     */
    public static Date getTomorrowDate(){
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(new Date());
    	calendar.add(Calendar.DAY_OF_MONTH, 1);
    	return calendar.getTime();
    }
    
    /**
     * 根据日期获得某天范围内所有日期
     * 
     * @param startDate
     * @param endDate
     * @return
     */
    public static ArrayList<String> getRangeDate(String startDate, String endDate){
    	SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
    	ArrayList<String> dates = new ArrayList<String>();
    	try {
			Date startD = format.parse(startDate);
			Date endD = format.parse(endDate);
	    	Calendar targetDay= Calendar.getInstance();
	    	
	    	targetDay.setTime(startD);
	    	// The range excludes the end: start day 1 and end day 4 of a month give days 1, 2 and
	    	// 3, and a start on or after the end gives an empty list. A parse failure also returns
	    	// an empty list, since both dates are parsed before the loop.
	    	while (targetDay.getTime().before(endD)){
	    		dates.add(format.format(targetDay.getTime()));
	    		targetDay.add(Calendar.DAY_OF_MONTH, 1); 
	    	}
	    	return dates;
		} catch (Exception e) {
			e.printStackTrace();
		}
    	return dates;
    }
    
    /**
     * 始终返回空字符串
     * @param date
     * @return
     */
    public static String getDateString1(String date,String dateStyle){
    	return "";
    }
    
    /**
     * 按指定格式解析时间后再按同一格式输出
     * @param date
     * @return
     */
    public static String getDateString(String date,String dateStyle){

    	// Parses and formats with the same pattern, so the output follows the pattern's field
    	// widths. A date that does not match the pattern gives an empty string.
    	SimpleDateFormat format1 = new SimpleDateFormat(dateStyle);
    	Date date1 = null;
		try {
			date1 = format1.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return date1 == null ? "" : format1.format(date1);
    }
    
    /**
     * 获取日期的中文日期，例如6月30日
     * 
     * @param date
     * @return
     */
    public static String getDateMonthAndDayStr(String date){
    	if(TextUtils.isEmpty(date)){
    		return "";
    	}
    	Date date1 = getDateF(date);
    	SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SIMPLE_DATE_FORMAT_CN);
    	return date1 == null ? "" : sdf.format(date1);
    }
    
    /**
     * 获取日期的声明日期，例如02.21
     * 
     * @param date
     * @return
     */
    public static String getDateStr(String date){
    	if(TextUtils.isEmpty(date)){
    		return "";
    	}
    	Date date1 = getDateF(date);
    	SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SIMPLE_DATE_FORMAT1);
    	return date1 == null ? "" : sdf.format(date1);
    }
    
    /**
     * 获取日期的声明日期，例如02
     * 
     * @param date
     * @return
     */
    public static String getDay(String date){
    	if(TextUtils.isEmpty(date)){
    		return "";
    	}
    	Date date1 = getDateF(date);
    	SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_SIMPLE_DAY_FORMAT);
    	return date1 == null ? "" : sdf.format(date1);
    }

    public static Date getDateF(String params){
    	// Parses like parseDate: yyyy-MM-dd read from the start of the text, with null on failure.
    	// getDateMonthAndDayStr, getDateStr and getDay all depend on it.
    	SimpleDateFormat simpledate = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
    	Date d = null;
    	try {
    		d = simpledate.parse(params);
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    	return d;
    }
    
    /**
     * 取入离两个日期之间的日期字符串
     * 
     * @param date1
     * @param date2
     * @return
     */
    public static String getStringOfCheckinAndCheckout(Date date1, Date date2){
    	return getStringOfCheckinAndCheckout(date1, date2, true);
    }
    
    /**
     * 取入离两个日期之间的日期字符串
     * 
     * @param date1
     * @param date2
     * @return
     */
    public static String getStringOfCheckinAndCheckout(Date date1, Date date2, boolean year){
    	String checkin = "";
    	String checkout = "";
    	SimpleDateFormat simpleDateFormat = null;
		if(year){
			simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
		}else{
    		simpleDateFormat = new SimpleDateFormat("MM.dd");
    	}
		checkin = simpleDateFormat.format(date1);
		checkout = simpleDateFormat.format(date2);
    	// With the year, the pair reads yyyy.MM.dd - yyyy.MM.dd with spaces around the dash;
    	// without it, MM.dd-MM.dd with no spaces.
    	return year?(checkin + " - " + checkout):(checkin + "-" + checkout);
    }

    /**
     * 获取日期的yyyy-MM-dd字符串
     */
    public static String getStringOfDate(Date date){
    	return new SimpleDateFormat(DEFAULT_DATE_FORMAT).format(date);
    }

    /**
     * 按指定格式获取日期字符串
     */
    public static String getStringOfDate(Date date, String pattern){
    	return new SimpleDateFormat(pattern).format(date);
    }

}
