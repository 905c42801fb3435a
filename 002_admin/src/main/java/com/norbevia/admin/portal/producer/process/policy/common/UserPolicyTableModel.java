package com.norbevia.admin.portal.producer.process.policy.common;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.portal.components.policy.PolicyMetaData;
import com.norbevia.admin.portal.components.policy.PolicyMetaDataList;
import com.norbevia.portal.xml.stream.PathIterator;

import java.util.HashSet;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Table model to use when showing permissions for a set of users
 */
public abstract class UserPolicyTableModel extends DefaultTableModel
{
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 * 
	 * @param grantedPolicies Hash set of granted policies or null
	 * @param policyMetadataStream
	 * @param bObjectLevelPoliciesOnly  true to retrieve object-level policies only
	 * @throws J2HTMLException
	 */
	
	public UserPolicyTableModel(HashSet<String> grantedPolicies, XMLStreamReader policyMetadataStream, boolean bObjectLevelPoliciesOnly) throws J2HTMLException
	{
		try
		{
			// This runs inside the superclass constructor, before subclass fields are set, so
			// getNumCols must not depend on subclass instance state.
			setColumnCount(getNumCols());
			PolicyMetaDataList policyMetaDataList = buildPolicyMetaDataList(policyMetadataStream, bObjectLevelPoliciesOnly);
			policyMetaDataList.filterPolicies(grantedPolicies);
			populateDataModel(policyMetaDataList.iterator(true));
		}
		catch(XMLStreamException e)
		{
			throw new J2HTMLException(e);
		}
	}
	
	/**
	 * Build a hash set of granted policies from the XML passed in
	 * 
	 * @param policyStream  the XML that represents the list of policies
	 * @param xPath the xPath for a particular policy element in the XML
	 * @return the granted policies, or null if policyStream is null
	 */
	public static HashSet<String> buildGrantedPolicyList(XMLStreamReader policyStream, String xPath) throws J2HTMLException
	{
		HashSet<String> grantedPolicies = null;
		
		// A null stream gives null rather than an empty set. Callers can use this to tell "no
		// list" apart from "nothing granted".
		if(policyStream != null)
		{
			PathIterator policies = new PathIterator(policyStream, new String[] {xPath});
			grantedPolicies = new HashSet<String>();
			
			try
			{
				while(policies.moveToNextPath() != -1)
				{
					// Policies listed more than once collapse into one entry.
					grantedPolicies.add(policies.getElementText());
				}
			}
			catch(XMLStreamException e)
			{
				throw new J2HTMLException(e);
			}		
		}
		
		return grantedPolicies;
	}
	
	/**
	 * Build a list of PolicyMetaData from the XML
	 * @param streamReader	the XML stream
	 * @param bObjectLevelPoliciesOnly  true to remove global policies
	 * @return the loaded policy meta data
	 * @throws XMLStreamException
	 */
	private PolicyMetaDataList buildPolicyMetaDataList(XMLStreamReader streamReader, boolean bObjectLevelPoliciesOnly) throws XMLStreamException
	{
		PolicyMetaDataList policyMetaDataList = new PolicyMetaDataList();
		policyMetaDataList.loadFromXML(streamReader);
		if(bObjectLevelPoliciesOnly)
			policyMetaDataList.filterGlobalPolicies();
		
		return policyMetaDataList;
	}
	
	/**
	 * populate the data model based on policy meta data
	 * 
	 * @param policyMetaDataIterator
	 */
	private void populateDataModel(Iterator<PolicyMetaData> policyMetaDataIterator)
	{
		// Rows are added depth-first: each policy is followed by all of its descendants. For A
		// with children A1 and A2, then B, the rows are A, A1, A2, B. The last-sibling flag is set
		// on A2 and B.
		while (policyMetaDataIterator.hasNext())
		{
			PolicyMetaData policy = policyMetaDataIterator.next();
			policy.setLastSibling(!policyMetaDataIterator.hasNext());
			// Every row added here is marked granted.
			policy.setGranted(true);
			addRow(new PolicyMetaData[] { policy });
			populateDataModel(policy.getChildPolicies(true));
		}
	}

	@Override
	public Object getValueAt(int row, int col)
	{
		getRowCount();
		// Column 0 of each row holds the PolicyMetaData, and every other column is derived from
		// it.
		PolicyMetaData policy = (PolicyMetaData)super.getValueAt(row, UserPolicyComponent.COLUMN_ICON);
		switch(col)
		{
			case UserPolicyComponent.COLUMN_ICON: return policy;
			case UserPolicyComponent.COLUMN_LABEL: return policy.getTitle();
			// Any column other than icon and label, including COLUMN_GRANT, returns the granted
			// flag.
			default:
				return policy.isGranted();
		}
	}
	
	protected abstract boolean isShowingOnlyGrantedPolicies();
	
	protected abstract int getNumCols();
}
