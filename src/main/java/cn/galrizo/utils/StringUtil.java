package cn.galrizo.utils;

/**
 * 字符串工具类
 */
public class StringUtil {
    /**
     * 判断字符串是否为空：null、空串或只含空白字符
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isBlank(String str) {
        // trim removes only characters up to U+0020, so other Unicode spaces count as content.
        return str == null || str.trim().isEmpty();
    }

    /**
     * 判断字符串是否不为空
     * @param str 字符串
     * @return 是否不为空
     */
    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }
}
