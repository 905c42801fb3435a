package com.norbevia.admin.portal.producer.process.policy.user_permissions;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.portal.producer.process.policy.common.UserPolicyTableModel;

import java.util.HashSet;

import javax.xml.stream.XMLStreamReader;

/**
 * Table model for the User Permissions grid.
 */
public class UserPermissionsTableModel extends UserPolicyTableModel
{
	private static final long serialVersionUID = 1L;
	
    /**
     * Each matched item is one granted permission. The path step names must match the properties
     * requested by UserPermissionsQuery.
     */
    private static final String POLICY_QUERY_XPATH = "/queryResponse/queryResult/item/permissions/value/item";
    
	/**
	 * Builds the table model from CM response. 
	 */
	public UserPermissionsTableModel( IContext context, 
						 			  XMLStreamReader grantedPoliciesStream,
	         				          XMLStreamReader policyMetadataStream ) throws J2HTMLException 
	{
		// Unlike the capabilities model, a null granted list is passed on with no fallback to the
		// context. The third superclass argument, which the capabilities model uses as its
		// object-level flag, is fixed to true here.
		this( context, 
			  UserPolicyTableModel.buildGrantedPolicyList( grantedPoliciesStream, POLICY_QUERY_XPATH ),
	          policyMetadataStream );
	}

    /**
     * Builds the table model from already extracted list of granted policies.
     */
    public UserPermissionsTableModel( IContext context, 
									  HashSet grantedPolicies,
									  XMLStreamReader policyMetadataStream ) throws J2HTMLException 
    {
        // super constructor will parse policy metadata.
        super( grantedPolicies, policyMetadataStream, true );
    
        // Set header information.
        String tableTitle = context.localize("IDS_VMP_PROP_USER_PERMISSIONS_TABLE_HEADER");
        // Two identifiers to match getNumCols. The second column has no title.
        setColumnIdentifiers( new String[] { tableTitle, "" } );

        // Set Summary.
        setSummary( context.localize("IDS_VMP_PROP_USER_PERMISSIONS_TABLE_SUMMARY") );
    }

	/* (non-Javadoc)
	 * @see com.norbevia.admin.portal.producer.process.policy.common.UserPolicyTableModel#getNumCols()
	 */
	@Override
    protected int getNumCols()
	{
		// Must equal the number of column identifiers set in the constructor.
		return 2;
	}

	/* (non-Javadoc)
	 * @see com.norbevia.admin.portal.producer.process.policy.common.UserPolicyTableModel#isShowingOnlyGrantedPolicies()
	 */
	@Override
    protected boolean isShowingOnlyGrantedPolicies()
	{
		// Only granted permissions are listed, so there is no granted column.
		return true;
	}
	
}
