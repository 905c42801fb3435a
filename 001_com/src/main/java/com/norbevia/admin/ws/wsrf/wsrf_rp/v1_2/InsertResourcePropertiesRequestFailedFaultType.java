package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

/**
 * Class InsertResourcePropertiesRequestFailedFaultType.
 * 
 */
public class InsertResourcePropertiesRequestFailedFaultType extends BaseFaultType implements Serializable{

/**
 * Fault for a failed insert request. It adds one change-failure detail to the base fault fields.
 */
private static final long serialVersionUID = 1L;
	/**
	 * Field _resourcePropertyChangeFailure
	 */
	private ResourcePropertyChangeFailureType _resourcePropertyChangeFailure;

	/**
	 * Constructor InsertResourcePropertiesRequestFailedFaultType
	 */
	public InsertResourcePropertiesRequestFailedFaultType() {
		// Passes the fault key to the base fault. The descriptor marks the change-failure element
		// as required, so validation fails until it is set.
		super("fault.insertresourcepropertiesrequestfailed");
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InsertResourcePropertiesRequestFailedFaultType()

	/**
	 * Returns the value of field 'resourcePropertyChangeFailure'.
	 * 
	 * @return ResourcePropertyChangeFailureType
	 * @return the value of field 'ResourcePropertyChangeFailure'.
	 */
	public ResourcePropertyChangeFailureType getResourcePropertyChangeFailure() {
		return this._resourcePropertyChangeFailure;
	}

	/**
	 * Sets the value of field 'resourcePropertyChangeFailure'.
	 * 
	 * @param resourcePropertyChangeFailure
	 * @param resourcePropertyChangeFailure
	 *            the value of field 'resourcePropertyChangeFailure'.
	 */
	public void setResourcePropertyChangeFailure(
	 ResourcePropertyChangeFailureType resourcePropertyChangeFailure) {
		this._resourcePropertyChangeFailure = resourcePropertyChangeFailure;
	}

}
