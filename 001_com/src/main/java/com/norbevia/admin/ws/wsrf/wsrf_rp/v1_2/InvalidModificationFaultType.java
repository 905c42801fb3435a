package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;

import java.io.Serializable;

/**
 * Class InvalidModificationFaultType.
 * 
 */
public class InvalidModificationFaultType extends BaseFaultType implements Serializable {

	/**
	 * Fault for an invalid modification. It adds a single change-failure detail to the base fault
	 * fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Field _resourcePropertyChangeFailure
	 */
	private ResourcePropertyChangeFailureType _resourcePropertyChangeFailure;

	/**
	 * Constructor InvalidModificationFaultType
	 */
	public InvalidModificationFaultType() {
		// Passes the fault key to the base fault. The descriptor requires the change-failure
		// element, so it must be set before validation passes.
		super("fault.invalidmodification");
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.InvalidModificationFaultType()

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
