/*
 * Unchecked exception that carries only a message, so callers need not declare it.
 */
package cn.galrizo.exception;

/**
 * 断言异常
 */
public class AssertFailedException extends RuntimeException {

    public AssertFailedException(String msg) {
        super(msg);
    }
}
