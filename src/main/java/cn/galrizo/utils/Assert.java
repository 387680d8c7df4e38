package cn.galrizo.utils;

public class Assert {
    /**
     * 判断条件是否成立
     * @param expression 表达式
     * @param msg 异常信息
     */
    public static void isTrue(boolean expression, String msg) {
        // A false condition throws IllegalArgumentException carrying msg; true does nothing.
        if (!expression) {
            throw new IllegalArgumentException(msg);
        }
    }
}
