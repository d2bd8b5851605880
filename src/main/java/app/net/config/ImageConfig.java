/*
 * Holds one shared, mutable referer value for image requests, which stays null until assigned.
 */
package app.net.config;

public class ImageConfig {
    // 图片请求的referer
    public static String imgReferer;
}
