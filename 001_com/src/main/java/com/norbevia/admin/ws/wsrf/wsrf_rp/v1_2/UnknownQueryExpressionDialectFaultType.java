/*
 * Fault value with no fields beyond BaseFaultType; its constructor only passes a fixed key to the
 * base class.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

/**
 * Class UnknownQueryExpressionDialectFaultType.
 *
 */
public class UnknownQueryExpressionDialectFaultType extends BaseFaultType implements java.io.Serializable
{
    /**
     * Serial version uid.
     */
    private static final long serialVersionUID = 1L;

    //****************************************************************
    // Constructor

    /**
     * Constructor.
     */
    public UnknownQueryExpressionDialectFaultType()
    {
        super( "fault.unknownqueryexpressiondialect" );
    }
}
