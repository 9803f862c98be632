/*
 * Formats Date values with SimpleDateFormat and turns "yyyy-MM-dd HH:mm:ss"-style time strings
 * into short relative or trimmed labels for display. The relative-time helpers parse the string,
 * subtract it from the current clock and pick a minute, hour or day bucket, falling back to a date
 * once the gap exceeds five days. The trimming helpers instead compare character ranges against
 * today's formatted date without parsing. A new SimpleDateFormat is built on each call, so no
 * formatter is shared between threads.
 */
package com.quavora.teacher.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MyDateFormat {
    /**
     * Compact pattern with no separators that ends in a millisecond field.
     */
    public final static String FORMAT_YMDHMS = "yyyyMMddHHmmssS";
    public final static String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 格式化时间 返回yyyy-MM-dd HH:mm:ss格式的数据
     *
     * @param date 时间
     * @return 返回yyyy-MM-dd HH:mm:ss格式的数据
     */
    public static String format(Date date) {
        SimpleDateFormat df = new SimpleDateFormat(DEFAULT_FORMAT);
        return df.format(date);
    }

    /**
     * The pattern must be valid for SimpleDateFormat; a bad pattern throws
     * IllegalArgumentException when the formatter is built.
     */
    public static String format(Date date, String format) {
        SimpleDateFormat df = new SimpleDateFormat(format);
        return df.format(date);
    }

    /**
     * 计算距离现在多久，非精确
     */
    private static String calHowLongDistanceNoEnd(String createTime, String format) {
        Calendar nowTime = Calendar.getInstance();
        long nowTimeMill = nowTime.getTimeInMillis();
        long spaceMill = 0;

        SimpleDateFormat df = new SimpleDateFormat(format);
        try {
            // After this line nowTime holds the parsed creation time, not now. A time that does not
            // parse is given back as it is.
            nowTime.setTime(df.parse(createTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return createTime;
        }
        long paramTime = nowTime.getTimeInMillis();
        // The gap is in milliseconds, and a creation time in the past gives a positive value.
        spaceMill = nowTimeMill - paramTime;

        // Gaps up to one hour are bucketed by minute: pass i covers the open range between i-1 and
        // i minutes, so 150000 ms (2.5 minutes) matches i=3 and returns "3分钟前".
        if (spaceMill <= (60 * 60 * 1000)) {
            long seconds = 0;
            long seconds2 = (60 * 1000);
            for (int i = 1; i <= 60; i++) {
                if (spaceMill > seconds && spaceMill < seconds2) {
                    SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                    return i + "分钟前";
                }
                seconds = seconds2;
                seconds2 += (60 * 1000);
            }
            return "1小时前";
        } else if (spaceMill <= (24 * 60 * 60 * 1000)) {
            long hours = (60 * 60 * 1000);
            long hours2 = (2 * 60 * 60 * 1000);
            for (int i = 1; i <= 24; i++) {
                if (spaceMill > hours && spaceMill < hours2) {
                    SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                    return i + "小时前";
                }
                hours = hours2;
                hours2 += (60 * 60 * 1000);
            }
            return "1天前";
        } else if (spaceMill <= (5 * 24 * 60 * 60 * 1000)) {
            long days = (24 * 60 * 60 * 1000);
            long days2 = (2 * 24 * 60 * 60 * 1000);
            for (int i = 1; i <= 5; i++) {
                if (spaceMill > days && spaceMill < days2) {
                    SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                    return i + "天前";
                }
                days = days2;
                days2 += (24 * 60 * 60 * 1000);
            }
            return "5天前";
        } else {
            // Older times show only the creation month and day, with no year and no clock time.
            SimpleDateFormat df2 = new SimpleDateFormat("MM月dd日");
            return df2.format(nowTime.getTime());
        }
    }

    /**
     * A null date is replaced by the current time, so null gives the present moment in the
     * requested pattern.
     */
    public static String formatDateToString(Date date, String format) {
        if (date == null) {
            date = new Date();
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        return simpleDateFormat.format(date);
    }

    /**
     * 时间格式化处理
     */

    public static class TimeCalculation {

        /**
         * 计算距离现在多久，非精确
         */
        public static String getHowLongDistance(String createTime) {

            // Parses with the default "yyyy-MM-dd HH:mm:ss" pattern; unlike
            // getHowLongDistanceNoEnd, the minute, hour and day labels get the creation time as
            // HH:mm appended.
            return calHowLongDistance(createTime, DEFAULT_FORMAT);
        }

        /**
         * 计算距离现在多久，非精确(不带标签结尾)
         */
        public static String getHowLongDistanceNoEnd(String createTime) {
            // Uses the same buckets, but the labels carry no clock time, and times past five days
            // read as month and day rather than a full date.
            return calHowLongDistanceNoEnd(createTime, DEFAULT_FORMAT);
        }

        /**
         * 计算距离现在多久，非精确
         */
        public static String getHowLongDistance(String createTime, String format) {
            // The format must describe createTime; if parsing fails, the input string comes back
            // unchanged.
            return calHowLongDistance(createTime, format);
        }


        /**
         * 计算距离现在多久，非精确
         */
        private static String calHowLongDistance(String createTime, String format) {
            Calendar nowTime = Calendar.getInstance();
            long nowTimeMill = nowTime.getTimeInMillis();
            long spaceMill = 0;

            SimpleDateFormat df = new SimpleDateFormat(format);
            try {
                nowTime.setTime(df.parse(createTime));
            } catch (ParseException e) {
                e.printStackTrace();
                return createTime;
            }
            long paramTime = nowTime.getTimeInMillis();
            spaceMill = nowTimeMill - paramTime;

            if (spaceMill <= (60 * 60 * 1000)) {
                long seconds = 0;
                long seconds2 = (60 * 1000);
                for (int i = 1; i <= 60; i++) {
                    if (spaceMill > seconds && spaceMill < seconds2) {
                        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                        // The bucket label is followed by the creation clock time with no space,
                        // so a post 3 minutes old made at 17:16 gives "3分钟前17:16".
                        return i + "分钟前" + df2.format(nowTime.getTime());
                    }
                    seconds = seconds2;
                    seconds2 += (60 * 1000);
                }
                return "1小时前";
            } else if (spaceMill <= (24 * 60 * 60 * 1000)) {
                long hours = (60 * 60 * 1000);
                long hours2 = (2 * 60 * 60 * 1000);
                for (int i = 1; i <= 24; i++) {
                    if (spaceMill > hours && spaceMill < hours2) {
                        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                        return i + "小时前" + df2.format(nowTime.getTime());
                    }
                    hours = hours2;
                    hours2 += (60 * 60 * 1000);
                }
                return "1天前";
            } else if (spaceMill <= (5 * 24 * 60 * 60 * 1000)) {
                long days = (24 * 60 * 60 * 1000);
                long days2 = (2 * 24 * 60 * 60 * 1000);
                for (int i = 1; i <= 5; i++) {
                    if (spaceMill > days && spaceMill < days2) {
                        SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
                        return i + "天前" + df2.format(nowTime.getTime());
                    }
                    days = days2;
                    days2 += (24 * 60 * 60 * 1000);
                }
                return "5天前";
            } else {
                // Beyond five days the full creation date is shown in yyyy-MM-dd.
                SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
                return df2.format(nowTime.getTime());
            }
        }


        /**
         * 发布需求的创建时间
         */
        public static String getDemandCreateTime(String createtime) {
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
            String currentTime = sdf.format(current);

            // Only the first ten characters, the yyyy-MM-dd part, are compared, as text.
            // createtime must follow the default layout and be at least 16 characters long, or
            // substring throws StringIndexOutOfBoundsException.
            String toDay = currentTime.substring(0, 10);
            String day = createtime.substring(0, 10);

            if (toDay.equals(day)) {
                // Characters 11 to 15 hold HH:mm, so a creation time today reads "今天 HH:mm", and
                // any other day keeps the date and time without the seconds.
                return "今天 " + createtime.substring(11, 16);
            } else {
                return createtime.substring(0, 16);
            }
        }

        /**
         * 评论时间处理
         */
        public static String getCommentTime(String commenttime) {
            Date current = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat(DEFAULT_FORMAT);
            String currentTime = sdf.format(current);

            // Same-day comments show HH:mm, earlier days this year show MM-dd HH:mm starting at
            // index 5, and other years show yyyy-MM-dd HH:mm; the string needs at least 16
            // characters.
            String day = currentTime.substring(0, 10);
            String commentDay = commenttime.substring(0, 10);

            String year = currentTime.substring(0, 4);
            String commentYear = commenttime.substring(0, 4);

            if (day.equals(commentDay)) {
                return commenttime.substring(11, 16);
            } else {
                if (year.equals(commentYear)) {
                    return commenttime.substring(5, 16);
                } else {
                    return commenttime.substring(0, 16);
                }
            }
        }
    }
}
