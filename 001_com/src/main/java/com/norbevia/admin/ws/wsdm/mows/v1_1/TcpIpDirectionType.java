/*
 * Fixed set of two direction values, TO and FROM, each with an int code and the text used in XML.
 * valueOf maps the text to the shared instance through _memberTable, and toString gives the text
 * back. readResolve routes deserialized objects through valueOf, so only the two constants are
 * ever in use.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Type-safe enumeration of the directions of a TCP/IP message: to or from the endpoint.
 */
public class TcpIpDirectionType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public static final int TO_TYPE = 0;

    public static final TcpIpDirectionType TO = new TcpIpDirectionType(TO_TYPE, "to");

    public static final int FROM_TYPE = 1;

    public static final TcpIpDirectionType FROM = new TcpIpDirectionType(FROM_TYPE, "from");

    /**
     * Must follow the constants, which init() puts into the table.
     */
    private static java.util.Hashtable _memberTable = init();

    /**
     * Holds TO_TYPE (0) or FROM_TYPE (1) as passed to the constructor; -1 is only the field
     * initializer's value.
     */
    private int type = -1;

    private java.lang.String stringValue = null;

    /**
     * Private and called only for the two constants above, so TO and FROM are the only instances
     * this class builds.
     */
    private TcpIpDirectionType(final int type, final java.lang.String value) {
        super();
        this.type = type;
        this.stringValue = value;
    }

    /**
     * Follows Hashtable order, so the two values may come back in either order.
     */
    public static java.util.Enumeration enumerate() {
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable init() {
        final java.util.Hashtable members = new java.util.Hashtable();
        members.put("to", TO);
        members.put("from", FROM);
        return members;
    }

    /**
     * Replaces a deserialized copy with the matching constant; for example, a stream holding
     * "from" resolves to FROM, so identity comparisons keep working.
     */
    private java.lang.Object readResolve() {
        return TcpIpDirectionType.valueOf(this.stringValue);
    }

    @Override
    public java.lang.String toString() {
        return this.stringValue;
    }

    /**
     * The lookup is exact and case-sensitive; null or unknown text throws IllegalArgumentException.
     */
    public static TcpIpDirectionType valueOf(final java.lang.String string) {
        java.lang.Object obj = null;
        if (string != null) {
            obj = _memberTable.get(string);
        }
        if (obj == null) {
            throw new IllegalArgumentException("'" + string + "' is not a valid TcpIpDirectionType");
        }
        return (TcpIpDirectionType) obj;
    }
}
