/*
 * Fault type for a query evaluation error; its constructor passes the fixed key
 * "fault.queryevaluationerror" to BaseFaultType.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

public class QueryEvaluationErrorFaultType extends BaseFaultType implements Serializable {

	private static final long serialVersionUID = 1L;

	public QueryEvaluationErrorFaultType()
	{
		super("fault.queryevaluationerror");
	} 
}
