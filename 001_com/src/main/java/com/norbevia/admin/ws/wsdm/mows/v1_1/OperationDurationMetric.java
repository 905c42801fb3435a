/*
 * A duration metric for one operation: adds an operation name and a port type to the
 * DurationMetric base and keeps its own Duration content. All three are plain references stored
 * without checks. OperationDurationMetricDescriptor maps the content as the element's text and the
 * two names as attributes.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

public class OperationDurationMetric extends
        com.norbevia.admin.ws.wsdm.mows.v1_1.DurationMetric implements
        java.io.Serializable {
    private static final long serialVersionUID = 1L;

    private org.exolab.castor.types.Duration _content;

    private String _operationName;

    private String _portType;

    public OperationDurationMetric() {
        super();
    }

    /**
     * Overrides the base accessor, so the base type's calls read this class's own field.
     */
    @Override
    public org.exolab.castor.types.Duration getContent() {
        return this._content;
    }

    public String getOperationName() {
        return this._operationName;
    }

    public String getPortType() {
        return this._portType;
    }

    @Override
    public void setContent(final org.exolab.castor.types.Duration content) {
        this._content = content;
    }

    public void setOperationName(final String operationName) {
        this._operationName = operationName;
    }

    public void setPortType(final String portType) {
        this._portType = portType;
    }

}
