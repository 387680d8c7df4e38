/*
 * Subtype of FoundBeanException that can be built with or without a message.
 */
package cn.galrizo.exception;

/**
 * 容器装配时，bean没找到异常
 */
public class BeanNotFoundException extends FoundBeanException {

	public BeanNotFoundException() {
	}
	
	public BeanNotFoundException(String msg) {
		super(msg);
	}
	
}
