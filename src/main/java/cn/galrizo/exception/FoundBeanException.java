/*
 * Unchecked runtime exception built with or without a message.
 */
package cn.galrizo.exception;

public class FoundBeanException extends RuntimeException {
    public FoundBeanException() {
        super();
    }
    public FoundBeanException(String msg) {
        super(msg);
    }
}
