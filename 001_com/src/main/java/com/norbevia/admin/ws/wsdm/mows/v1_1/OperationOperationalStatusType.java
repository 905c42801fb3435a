/*
 * Holds the operational status of one named operation, with its operation name and port type kept
 * as strings. Each setter stores its argument as given, null included, with no checks.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

/**
 * Operational status of one operation of an endpoint.
 */
public class OperationOperationalStatusType implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * OperationOperationalStatusTypeDescriptor reads and writes this field through
     * EnumFieldHandler, as an element in the muws2 namespace.
     */
    private com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType _operationalStatus;
    private java.lang.String _operationName;
    /**
     * Kept as a String, although the descriptor gives it the QName schema type.
     */
    private java.lang.String _portType;

    public OperationOperationalStatusType() {
        super();
    }

    public com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType getOperationalStatus() {
        return this._operationalStatus;
    }

    public void setOperationalStatus(com.norbevia.admin.ws.wsdm.muws2.v1_1.OperationalStatusType operationalStatus) {
        this._operationalStatus = operationalStatus;
    }

    public java.lang.String getOperationName() {
        return this._operationName;
    }

    public void setOperationName(java.lang.String operationName) {
        this._operationName = operationName;
    }

    public java.lang.String getPortType() {
        return this._portType;
    }

    public void setPortType(java.lang.String portType) {
        this._portType = portType;
    }
}
