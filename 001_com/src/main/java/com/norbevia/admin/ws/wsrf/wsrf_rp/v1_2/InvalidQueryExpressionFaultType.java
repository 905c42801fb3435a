/*
 * Fault type for an invalid query expression; its no-argument constructor passes the fixed key
 * "fault.invalidqueryexpression" to BaseFaultType, and InvalidQueryExpressionFaultTypeDescriptor
 * maps the class to XML.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

public class InvalidQueryExpressionFaultType extends BaseFaultType implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public InvalidQueryExpressionFaultType()
	   {
	      super("fault.invalidqueryexpression");
	   } //-- wsrf_rp.v1_2.InvalidQueryExpressionFaultType() 


}
