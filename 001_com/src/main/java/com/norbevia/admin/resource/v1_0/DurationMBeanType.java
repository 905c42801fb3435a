/*
 * Converts a numeric duration, in milliseconds or seconds, into an XML Schema duration string
 * before storing it. setUnits must be called before setValue for the seconds scaling to apply, and
 * clone carries the chosen unit over.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.common.logging.CogAdminLogger;

import javax.xml.datatype.DatatypeFactory;

public class DurationMBeanType extends MBeanType {
	private static final long serialVersionUID = 1L;

	private final static String SECONDS = "seconds";
	private final static int DEFAULT_UNITS_MULTIPLIER = 1; 
	private int unitsMultiplier = DEFAULT_UNITS_MULTIPLIER;

	public void setValue(Object value) {
		// Null values and anything other than Long or Float are stored unchanged.
		super.setValue(
			(value == null || (!(value instanceof Long) && !(value instanceof Float))) ? value :
				format(value));
	}

	public void setUnits(String units) {
		// Any other unit text resets the multiplier to 1, and a null units string throws.
		if (units.equalsIgnoreCase(SECONDS)) {
			unitsMultiplier = 1000;
		}
		else {
			unitsMultiplier = 1;
		}
	}
	
	private String format(Object value) {
		String str = "";
		try {
			long durationInMilliSeconds = 0;
			if (value instanceof Long) {
			    durationInMilliSeconds = ((Long)value).longValue() * unitsMultiplier;
			}
			else if (value instanceof Float) {
			    // Fractions below a millisecond are cut off: 1.5 seconds gives 1500, and 0.0004
			    // seconds gives 0.
			    durationInMilliSeconds = (long)(((Float)value).floatValue() * unitsMultiplier);
			}
			
			
			str = DatatypeFactory.newInstance() .newDuration(durationInMilliSeconds).toString();
		} catch (Exception e) {
			CogAdminLogger.getInstance().error("format", e);
			str = "";
		}
		return str;
	}
    
    public Object clone() {
        DurationMBeanType resObj = new DurationMBeanType();
        resObj.unitsMultiplier = this.unitsMultiplier;
        copy(resObj);
        return resObj;
    }
}
