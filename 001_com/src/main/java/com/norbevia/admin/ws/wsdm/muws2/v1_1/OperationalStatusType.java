/*
 * Fixed set of four operational status constants, each pairing an int code with its schema text. A
 * static Hashtable keyed by that text backs both lookup through valueOf and listing through
 * enumerate. readResolve sends deserialization back through the same table, so each status stays a
 * single shared instance.
 */
package com.norbevia.admin.ws.wsdm.muws2.v1_1;

import java.util.Hashtable;

/**
 * Type-safe enumeration of the muws2 OperationalStatus values. The type codes order the values
 * from best to worst, with Unknown last.
 */
public class OperationalStatusType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public final static int AVAILABLE_TYPE = 0;
    public final static OperationalStatusType AVAILABLE = new OperationalStatusType(AVAILABLE_TYPE, "Available");
    public final static int PARTIALLYAVAILABLE_TYPE = 1;
    public final static OperationalStatusType PARTIALLYAVAILABLE = new OperationalStatusType(PARTIALLYAVAILABLE_TYPE, "PartiallyAvailable");
    public final static int UNAVAILABLE_TYPE = 2;
    public final static OperationalStatusType UNAVAILABLE = new OperationalStatusType(UNAVAILABLE_TYPE, "Unavailable");
    public final static int UNKNOWN_TYPE = 3;
    public final static OperationalStatusType UNKNOWN = new OperationalStatusType(UNKNOWN_TYPE, "Unknown");

    /**
     * Must follow the constants, which init() puts into the table.
     */
    private static Hashtable _memberTable = init();

    private int type = -1;
    private java.lang.String stringValue = null;

    private OperationalStatusType(int type, java.lang.String value) {
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Walks the Hashtable, whose iteration order does not follow the type codes; to get
     * best-to-worst order, sort the results by getType.
     */
    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return type;
    }

    private static Hashtable init() {
        Hashtable members = new Hashtable();
        members.put("Available", AVAILABLE);
        members.put("PartiallyAvailable", PARTIALLYAVAILABLE);
        members.put("Unavailable", UNAVAILABLE);
        members.put("Unknown", UNKNOWN);
        return members;
    }

    /**
     * Returns the shared constant for the stored text, so a deserialized copy is the same object
     * as AVAILABLE and the others and == comparisons keep working. The text must match a table
     * key, or valueOf throws.
     */
    private java.lang.Object readResolve() {
        return valueOf(stringValue);
    }

    /**
     * Returns the schema text, e.g. "PartiallyAvailable" for PARTIALLYAVAILABLE, which valueOf
     * turns back into the same constant.
     */
    public java.lang.String toString() {
        return stringValue;
    }

    /**
     * The lookup is exact and case-sensitive; null or unknown text throws IllegalArgumentException.
     */
    public static OperationalStatusType valueOf(java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid OperationalStatusType");
        }
        return (OperationalStatusType) obj;
    }
}
