/*
 * Builds media URLs from file names. Every image helper funnels into the private five-argument
 * getImageUrl, which appends an imageView2 query made of mode, width, height and interlace
 * segments. getVideoUrl and getVideoFrame build video and first-frame URLs on the same host
 * prefix. That prefix is written out in three builders, so changing it means changing all three.
 */
package com.quavora.teacher.util;

public class MaterialUrlUtil {
    public final static Integer MODE_WH_CENTER = 1;
    public final static Integer MODE_WOH_CENTER = 2;
    public final static Integer INTERLACE_ASYMPTOTIC = 1;
    public final static Integer INTERLACE_NOT_ASYMPTOTIC = 0;

    public static String getImageUrl(String imgName) {
        // The default is 640x480 with mode 1 and no interlace, so "a.jpg" gives
        // "a.jpg?imageView2/1/w/640/h/480" after the host.
        return MaterialUrlUtil.getImageUrl(imgName, MODE_WH_CENTER, 640, 480, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrl00(String imgName) {
        // Zero width and height are both skipped, so the query is just "?imageView2/1" with no
        // size.
        return getImageUrl(imgName, MODE_WH_CENTER, 0, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrl240(String imgName) {
        return MaterialUrlUtil.getImageUrl(imgName, MODE_WH_CENTER, 240, 240, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrl(String imgName, int width, int height) {
        return MaterialUrlUtil.getImageUrl(imgName, MODE_WH_CENTER, width, height, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrl(String imgName, int width) {
        return MaterialUrlUtil.getImageUrl(imgName, MODE_WH_CENTER, width, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getImageUrlByWith(String imgName, int width) {
        return MaterialUrlUtil.getImageUrl(imgName, MODE_WOH_CENTER, width, 0, INTERLACE_NOT_ASYMPTOTIC);
    }

    public static String getVideoUrl(String videoName) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://media.example/").append(videoName);
        return sb.toString();
    }

    public static String getVideoFrame(String videoName, int width) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://media.example/").append(videoName);
        // The frame is taken at offset 0 as PNG. A positive width also sets the height, so 120
        // yields "/w/120/h/120", and a width of 0 or less adds no size.
        sb.append("?vframe");
        sb.append("/png");
        sb.append("/offset");
        sb.append("/0");
        if (width > 0) {
            sb.append("/w/").append(width);
            sb.append("/h/").append(width);
        }
        return sb.toString();
    }

    private static String getImageUrl(String imgName, int mode, int width, int height, int interlace) {
        StringBuilder sb = new StringBuilder();
        sb.append("http://media.example/").append(imgName);
        sb.append("?imageView2");
        // Any mode of 1 or less, including 0 or a negative value, is written as "/1".
        if (mode > 1) {
            sb.append("/").append(mode);
        } else {
            sb.append("/1");
        }
        if (width > 0) {
            sb.append("/w/").append(width);
        }
        if (height > 0) {
            sb.append("/h/").append(height);
        }
        if (interlace > 0) {
            sb.append("/interlace/").append(interlace);
        }
        return sb.toString();
    }

    public static void main(String[] args) {
        System.out.println(getImageUrl240("main_20160523171630_843415.jpg"));
    }
}
