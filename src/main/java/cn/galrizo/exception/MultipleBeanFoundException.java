/*
 * Subtype of FoundBeanException with the same two constructors as BeanNotFoundException, so
 * callers can catch the two cases separately.
 */
package cn.galrizo.exception;

/**
 * 注入容器装配时，未指定首选项，而应用上下文只有找到多个匹配bean，抛出该异常。
 */
public class MultipleBeanFoundException extends FoundBeanException {

	public MultipleBeanFoundException() {
	}
	
	public MultipleBeanFoundException(String msg) {
		super(msg);
	}
	
}
