/*
 * Defines a fixed set of three time-scope constants (Interval, PointInTime, SinceReset), each
 * pairing an int code with the string used for it. Every valid instance lives in a static table
 * keyed by that string, and valueOf looks instances up there. Deserialization also goes through
 * the table, so the constants stay unique objects and can be compared with ==.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.util.Hashtable;

public class TimeScopeType implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	
	public final static int INTERVAL_TYPE = 0;
    public final static TimeScopeType INTERVAL = new TimeScopeType(INTERVAL_TYPE, "Interval");
    public final static int POINTINTIME_TYPE = 1;
    public final static TimeScopeType POINTINTIME = new TimeScopeType(POINTINTIME_TYPE, "PointInTime");
    public final static int SINCERESET_TYPE = 2;
    public final static TimeScopeType SINCERESET = new TimeScopeType(SINCERESET_TYPE, "SinceReset");
    /**
     * Set only by the private constructor; the -1 default is never seen on a built constant.
     */
    private int type = -1;
    private String stringValue = null;
    /**
     * Must be declared after the three constants: static initializers run in text order, and
     * Hashtable rejects null values, so moving this above them would make class loading fail.
     */
    private static java.util.Hashtable _memberTable = init();
    
    private TimeScopeType(int type, java.lang.String value) {
        this.type = type;
        stringValue = value;
    }

    /**
     * Returns the three constants in Hashtable order, which is not the order of declaration.
     */
    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return type;
    }

    private static java.util.Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Interval", INTERVAL);
        members.put("PointInTime", POINTINTIME);
        members.put("SinceReset", SINCERESET);
        
        return members;
    }
    
    /**
     * Swaps a deserialized copy for the canonical constant with the same string, so == keeps
     * working after a round trip.
     */
    private java.lang.Object readResolve() {
        return TimeScopeType.valueOf(stringValue);
    }

    public java.lang.String toString() {
        return stringValue;
    }

    /**
     * Lookup is exact and case-sensitive: "Interval" returns INTERVAL, while "interval", null or
     * any other string throws IllegalArgumentException.
     */
    public static TimeScopeType valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            String err = "'" + string + "' is not a valid TimeScopeType";
            throw new IllegalArgumentException(err);
        }
        return (TimeScopeType) obj;
    }
}
