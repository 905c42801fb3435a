/*
 * Adds nothing to OperationalStateType; the separate class marks the UpState element.
 */
package com.norbevia.admin.ws.wsdm.mows.v1_1;

import java.io.Serializable;

public class UpState extends
		com.norbevia.admin.ws.wsdm.mows.v1_1.OperationalStateType implements
		Serializable {
	private static final long serialVersionUID = 1L;
}
