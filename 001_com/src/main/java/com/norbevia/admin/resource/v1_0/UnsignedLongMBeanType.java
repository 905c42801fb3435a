/*
 * MBeanType subclass whose clone creates a new instance and fills it through the inherited copy.
 */
package com.norbevia.admin.resource.v1_0;

public class UnsignedLongMBeanType extends MBeanType {
	
	private static final long serialVersionUID = 1L;

	public Object clone() {
		UnsignedLongMBeanType resObj = new UnsignedLongMBeanType();
		copy(resObj);
		return resObj;
	}
}
