package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import java.io.Serializable;

/**
 * Class GetResourceProperty.
 * 
 */
public class GetResourceProperty implements Serializable{

/**
 * Holds the requested property's qualified name as a plain string. It is not parsed or checked.
 */
private static final long serialVersionUID = 1L;
	/**
	 * Field m_sQName
	 */
	private String m_sQName;

	/**
	 * Constructor GetResourceProperty
	 */
	public GetResourceProperty() {
		super();
	} // -- com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourceProperty()

	/**
	 * Method getQName
	 * 
	 * @return m_sQName
	 */
	public String getQName() {

		return m_sQName;
	}

	/**
	 * Method setQName
	 * 
	 * @param sQName
	 */
	public void setQName(String sQName) {
		this.m_sQName = sQName;
	}

}
