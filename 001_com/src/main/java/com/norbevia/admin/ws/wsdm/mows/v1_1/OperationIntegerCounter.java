/*
 * An integer counter for one operation: adds an operation name and a port type to the
 * IntegerCounter base and keeps its own int content with a presence flag. setContent stores the
 * value and sets the flag, and deleteContent clears only the flag. hasContent therefore tells an
 * explicit 0 apart from a value that was never set.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class OperationIntegerCounter extends
        com.norbevia.admin.ws.wsdm.mows.v1_1.IntegerCounter implements
        java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private int _content;

    /**
     * Presence flag for _content, which as an int cannot be null and would otherwise read as 0
     * whether set or not.
     */
    private boolean _has_content;

    private String _operationName;

    private String _portType;

    public OperationIntegerCounter() {
        super();
    }

    @Override
    public void deleteContent() {
        // The old number stays in place: after setContent(7) then deleteContent, hasContent is
        // false but getContent still returns 7, so check hasContent first.
        this._has_content = false;
    }

    @Override
    public int getContent() {
        return this._content;
    }

    public String getOperationName() {
        return this._operationName;
    }

    public String getPortType() {
        return this._portType;
    }

    @Override
    public boolean hasContent() {
        return this._has_content;
    }

    @Override
    public void setContent(final int content) {
        this._content = content;
        // Setting the flag together with the value keeps hasContent in step with every store,
        // including a store of 0.
        this._has_content = true;
    }

    public void setOperationName(final String operationName) {
        this._operationName = operationName;
    }

    public void setPortType(final String portType) {
        this._portType = portType;
    }

}
