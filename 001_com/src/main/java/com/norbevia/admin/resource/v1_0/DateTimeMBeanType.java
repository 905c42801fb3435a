/*
 * Turns a Date into a formatted string before storing it as the MBean value. Anything else is
 * logged and stored as an empty string.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.logging.CogAdminLogger;

import java.util.Date;

public class DateTimeMBeanType extends MBeanType {
	private static final long serialVersionUID = 1L;
	public DateTimeMBeanType() {
	}
	public void setValue(Object value) {
		super.setValue(format(value));
	}
	
	
	private String format(Object value) {
		try {
			// Compares exact classes, so subclasses of Date such as java.sql.Timestamp take the
			// error branch. A null value throws here and lands in the catch, which also gives "".
			if (Date.class == value.getClass()) {
				return formatDateTime((Date)value);
			} else {
				CogAdminLogger.getInstance().error("DateTimeMBeanType::format - name: " + getID() + ", value type is invalid: " +
					value.getClass().getName());
				return "";
			}
		} catch (Exception e) {
			CogAdminLogger.getInstance().error("DateTimeMBeanType::format - name: " + getID(), e);
			return "";
		}
	}
    
    public Object clone() {
        DateTimeMBeanType resObj = new DateTimeMBeanType();

        copy(resObj);

        return resObj;
    }
}
