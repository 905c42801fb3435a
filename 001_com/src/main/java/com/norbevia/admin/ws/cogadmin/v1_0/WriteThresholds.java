/*
 * Carries the request data for writing thresholds on one resource property. It holds the property
 * name plus four boundaries, two on the upper side and two on the lower side, each classed as poor
 * or average. WriteThresholdsDescriptor binds each field to a required XML child element in a
 * fixed order.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

public class WriteThresholds implements java.io.Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Written as the ResourceProperty element, whose schema type is QName even though it is held
	 * here as plain text.
	 */
	private java.lang.String _resourceProperty;

	/**
	 * Like the other three boundaries, this starts null and stays null until its setter is called;
	 * nothing here checks how the four values relate to each other.
	 */
	private ThresholdBoundaryType _upperSidePoor;

	private ThresholdBoundaryType _upperSideAverage;

	private ThresholdBoundaryType _lowerSideAverage;

	private ThresholdBoundaryType _lowerSidePoor;

	/**
	 * Creates an empty request with every field null.
	 */
	public WriteThresholds()
	{
		super();
	}

	public ThresholdBoundaryType getLowerSideAverage ()
	{
		return this._lowerSideAverage;
	}

	public ThresholdBoundaryType getLowerSidePoor ()
	{
		return this._lowerSidePoor;
	}

	public java.lang.String getResourceProperty ()
	{
		return this._resourceProperty;
	}

	public ThresholdBoundaryType getUpperSideAverage ()
	{
		return this._upperSideAverage;
	}

	public ThresholdBoundaryType getUpperSidePoor ()
	{
		return this._upperSidePoor;
	}

	public void setLowerSideAverage ( ThresholdBoundaryType lowerSideAverage )
	{
		this._lowerSideAverage = lowerSideAverage;
	}

	public void setLowerSidePoor ( ThresholdBoundaryType lowerSidePoor )
	{
		this._lowerSidePoor = lowerSidePoor;
	}

	public void setResourceProperty ( java.lang.String resourceProperty )
	{
		this._resourceProperty = resourceProperty;
	}

	public void setUpperSideAverage ( ThresholdBoundaryType upperSideAverage )
	{
		this._upperSideAverage = upperSideAverage;
	}

	public void setUpperSidePoor ( ThresholdBoundaryType upperSidePoor )
	{
		this._upperSidePoor = upperSidePoor;
	}
}
