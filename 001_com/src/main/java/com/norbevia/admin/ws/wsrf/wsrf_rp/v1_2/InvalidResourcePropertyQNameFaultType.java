/*
 * Fault type for an invalid resource property QName, mapped to XML by
 * InvalidResourcePropertyQNameFaultTypeDescriptor; both constructors pass the same fixed key to
 * BaseFaultType.
 */
package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

public class InvalidResourcePropertyQNameFaultType extends BaseFaultType implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public InvalidResourcePropertyQNameFaultType()
	   {
	      super("fault.invalidqueryresourcepropertyname");
	   } //-- wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType() 

	   /**
	    * The argument array goes to BaseFaultType next to the key; any use of it happens there.
	    */
	   public InvalidResourcePropertyQNameFaultType(
	         Object[] arguments)
	            
	   {
	      super("fault.invalidqueryresourcepropertyname", arguments);
	   } //-- wsrf_rp.v1_2.InvalidResourcePropertyQNameFaultType(java.lang.Object[]) 


}
