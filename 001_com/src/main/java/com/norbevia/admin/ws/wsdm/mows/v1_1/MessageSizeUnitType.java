/*
 * Type-safe enumeration of five size units (bit, byte, word, dword and qword), each a single
 * shared instance with an int code from 0 to 4 and a string name. A static table maps each name to
 * its instance. valueOf looks names up there, and enumerate lists the table's values. readResolve
 * sends deserialization through valueOf, so a deserialized unit is the same shared instance and ==
 * comparison still works.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class MessageSizeUnitType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    public static final int BIT_TYPE = 0;

    public static final MessageSizeUnitType BIT = new MessageSizeUnitType(
            BIT_TYPE, "bit");

    public static final int BYTE_TYPE = 1;

    public static final MessageSizeUnitType BYTE = new MessageSizeUnitType(
            BYTE_TYPE, "byte");

    public static final int WORD_TYPE = 2;

    public static final MessageSizeUnitType WORD = new MessageSizeUnitType(
            WORD_TYPE, "word");

    public static final int DWORD_TYPE = 3;

    public static final MessageSizeUnitType DWORD = new MessageSizeUnitType(
            DWORD_TYPE, "dword");

    public static final int QWORD_TYPE = 4;

    public static final MessageSizeUnitType QWORD = new MessageSizeUnitType(
            QWORD_TYPE, "qword");

    /**
     * Declared after the five constants so that init runs once they are all assigned; placed above
     * them, it would pass null values to Hashtable.put, which throws NullPointerException during
     * class loading.
     */
    private static java.util.Hashtable _memberTable = init();

    private int type = -1;

    private java.lang.String stringValue = null;

    /**
     * Private, so the five constants above are the only instances apart from deserialized copies,
     * which readResolve swaps for them.
     */
    private MessageSizeUnitType(final int type, final java.lang.String value) {
        super();
        this.type = type;
        this.stringValue = value;
    }

    public static java.util.Enumeration enumerate() {
        // Hashtable gives its elements in no specified order, so callers cannot rely on
        // declaration order.
        return _memberTable.elements();
    }

    public int getType() {
        return this.type;
    }

    private static java.util.Hashtable init() {
        final java.util.Hashtable members = new java.util.Hashtable();
        members.put("bit", BIT);
        members.put("byte", BYTE);
        members.put("word", WORD);
        members.put("dword", DWORD);
        members.put("qword", QWORD);
        return members;
    }

    private java.lang.Object readResolve() {
        // Swaps a deserialized copy for the shared constant; for example, a stream holding "word"
        // resolves to WORD, whose type is 2.
        return MessageSizeUnitType.valueOf(this.stringValue);
    }

    @Override
    public java.lang.String toString() {
        return this.stringValue;
    }

    public static MessageSizeUnitType valueOf(final java.lang.String string) {
        java.lang.Object obj = null;
        // Lookup is exact and case-sensitive: "byte" gives BYTE, while "Byte" finds nothing.
        if (string != null) {
            obj = _memberTable.get(string);
        }
        // Covers both a null argument and an unknown name; either throws IllegalArgumentException
        // quoting the string, for example 'null' for a null argument.
        if (obj == null) {
            final String err = "'" + string + "' is not a valid MessageSizeUnitType";
            throw new IllegalArgumentException(err);
        }
        return (MessageSizeUnitType) obj;
    }
}
