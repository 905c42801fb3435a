package com.norbevia.admin.portal.producer.process.policy.user_capabilities;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.portal.producer.process.policy.common.UserPolicyTableModel;

import java.util.HashSet;

import javax.xml.stream.XMLStreamReader;

/**
 * Table model for the User Capabilities grid.
 */
public class UserCapabilitiesTableModel extends UserPolicyTableModel
{
	private static final long serialVersionUID = 1L;
	
    /**
     * Each matched item is one granted capability. The path step names must match the properties
     * requested by UserCapabilitiesQuery.
     */
    private static final String CAPABILITY_QUERY_XPATH = "/queryResponse/queryResult/item/effectiveUserCapabilities/value/item";
    
	/**
	 * Builds the table model from CM response. 
	 */
	public UserCapabilitiesTableModel( IContext context, 
						 			   XMLStreamReader grantedPoliciesStream,
	         				           XMLStreamReader policyMetadataStream,
	         				           boolean bObjectLevelPoliciesOnly ) throws J2HTMLException 
	{
	    // Use Capabilities from the Query Result
		this( context, 
			  UserPolicyTableModel.buildGrantedPolicyList( grantedPoliciesStream, CAPABILITY_QUERY_XPATH ),
	          policyMetadataStream,
	   		  bObjectLevelPoliciesOnly);
	}

    /**
     * Builds the table model from already extracted list of granted policies.
     * Falls back to the context's user capabilities when none are given.
     */
    private UserCapabilitiesTableModel( IContext context, 
    						           HashSet grantedPolicies,
    						           XMLStreamReader policyMetadataStream,
    						           boolean bObjectLevelPoliciesOnly ) throws J2HTMLException 
    {
    	// super constructor will parse policy metadata.
    	super( grantedPolicies != null ? grantedPolicies : context.getUserCapabilities(), 
               policyMetadataStream,
               bObjectLevelPoliciesOnly );
   		
    	// Set header information.
    	String tableTitleCapabilities = context.localize("IDS_VMC_PROP_USER_CAPABILITIES_TABLE_HEADER");
    	// Same string key as the checkmark tooltip in UserCapabilitiesComponent.
    	String tableTitleGranted = context.localize("IDS_VMC_PROP_USER_CAPABILITIES_GRANTED");
        // Three identifiers to match getNumCols. The middle column is the row header and has no
        // title.
        setColumnIdentifiers( new String[] { tableTitleCapabilities, "", tableTitleGranted } );
    
        // Set Summary.
        setSummary( context.localize("IDS_UPC_PROP_USER_CAPABILITIES_TABLE_SUMMARY") );
    }

	/* (non-Javadoc)
	 * @see com.norbevia.admin.portal.producer.process.policy.common.UserPolicyTableModel#getNumCols()
	 */
	protected int getNumCols()
	{
		// Must equal the number of column identifiers, and the component indexes columns 0 and 2.
		return 3;
	}

	/* (non-Javadoc)
	 * @see com.norbevia.admin.portal.producer.process.policy.common.UserPolicyTableModel#isShowingOnlyGrantedPolicies()
	 */
	@Override
    protected boolean isShowingOnlyGrantedPolicies()
	{
		// Rows are limited to granted capabilities, so every row's granted cell is checked.
		return true;
	}
	
}
