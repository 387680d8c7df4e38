/*
 * Unchecked runtime exception, thrown at startup when the base package name is blank.
 */
package cn.galrizo.exception;

public class FrameworkException extends RuntimeException {
    public FrameworkException() {
        super();
    }
    public FrameworkException(String msg) {
        super(msg);
    }
}
