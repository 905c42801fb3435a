/*
 * Registers the user interface profiles tool in the portal by running three portal commands in
 * sequence. It adds the tool's portal objects, localizes them into the configured languages, and
 * sets the display sequence of the Visualizations pagelet to 10. A CommandExecutionException from
 * any step stops the remaining steps. It is logged unless its detail contains the cmDuplicateName
 * error code. The function always returns an empty result, so command failures never surface to
 * the calling script as exceptions.
 */
package com.norbevia.admin.xts.function;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.service.LocalizeUserInterfaceProfilesPortalObjectsCommand;
import com.norbevia.admin.service.UpdateDisplaySequencePortalObjectsCommand;
import com.norbevia.admin.service.UserInterfaceProfilesAddPortalObjectsCommand;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.bibus.SoapFaultException;
import com.norbevia.xts.XTSEnvironment;
import com.norbevia.xts.interpreter.instructions.AXTSInstruction;
import com.norbevia.xts.interpreter.instructions.IXTSInstructionResult;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;
import com.norbevia.xts.interpreter.instructions.function.IXTSFunctionInstruction;
import com.norbevia.xts.interpreter.instructions.function.XTSFunctionResult;

import java.util.Map;

////////////////////////////////////////////////////////////////////////////////
/**
 * Adds the portlet definitions for the new user interface profiles tool into the
 * content store.
 * These commands are coded individually; if one of them fails, only some of
 * the portlets end up being active.
 * 
 */

public class UpdateUserInterfaceProfilesPortlet extends AXTSInstruction 
                               implements IXTSFunctionInstruction 
{
    /**
     * Search path that selects the Visualizations pagelet inside the Administration portal
     * package, passed to the display-sequence command.
     */
    private static final String VISUALIZATIONS_TAB_SEARCH_PATH = "/portal/portalPackage[@name='Administration']/pageletFolder[@name='Pagelets']/pageletFolder[@name='Console']/pageletFolder[@name='Library']/pagelet[@name='Visualizations']";
	/**
	 * New display position for the Visualizations tab; it appears in both the debug message and
	 * the command.
	 */
	private static final int VISUALIZATIONS_TAB_DISPLAY_SEQUENCE = 10;
	
	/**
	 * Set by initialize and cleared by terminate; isInitialized checks it for null.
	 */
	private String m_sIdentifier = null;
	
	
	public UpdateUserInterfaceProfilesPortlet() {
		super();
	}

	public String getIdentifier() 
	{
		return m_sIdentifier;
	}

	public void initialize(XTSEnvironment env, String sIdentifier, Map mInstructionAttributes, Map mParameters) throws XTSInstructionException 
	{
		m_sIdentifier = sIdentifier;
	}

	public void terminate() throws XTSInstructionException 
	{
		m_sIdentifier = null;
	}
	
	public boolean isInitialized() 
	{
		return m_sIdentifier != null;
	}
	
	public IXTSInstructionResult execute(XTSEnvironment env, Map mInstructionAttributes, Map mParameters) throws XTSInstructionException
	{
		try 
		    {
		    	CogAdminLogger.getInstance().debug("Adding new User Interface Profile tool to Norbevia Administration.");
		    	// Adding must come before localizing, because the localize command updates the
		    	// tool's portal objects.
		    	new UserInterfaceProfilesAddPortalObjectsCommand().execute();
		    	
		    	// localize the new tools into the languages available on this system.
		    	CogAdminLogger.getInstance().debug("Updating new User Interface Profile tool tool with configurated product languages.");
		    	new LocalizeUserInterfaceProfilesPortalObjectsCommand().execute();
		    	
		    	// change the displaySequence of the Visualizations tab
		    	CogAdminLogger.getInstance().debug("Updating 'Visualizations' tab displaySequence to " + VISUALIZATIONS_TAB_DISPLAY_SEQUENCE + ".");
		    	// Runs last, after the new tool exists, so that the display-sequence command runs
		    	// only when the add and localize steps have not thrown.
		    	new UpdateDisplaySequencePortalObjectsCommand(VISUALIZATIONS_TAB_SEARCH_PATH, VISUALIZATIONS_TAB_DISPLAY_SEQUENCE).execute();
		    	
		        // Reached only when all three commands succeed, so this trace entry marks full
		        // registration.
		        CogAdminLogger.getInstance().logTrace("Successfully registered new User Interface Profile tool portlets", 0, false);

		    } 
		    catch (CommandExecutionException cee)
		    {
		        // Make sure we did not just overwrite an existing portlet definition.
		        String sError = cee.getMessage();
		        // For a SOAP fault, the detail text replaces the message, because the errorCode
		        // element that the check below searches for is matched in that detail.
		        if (cee instanceof SoapFaultException)
		        {
		            // Get the actual error...
		        	sError = ((SoapFaultException) cee).getDetail();
		        }
		        
		        // A cmDuplicateName error means the objects already exist, so it is not logged; a
		        // null error text is not logged either.
		        if ((sError != null) && (sError.indexOf("<errorCode>cmDuplicateName</errorCode>") == -1))
		        {
		            CogAdminLogger.getInstance().error(this.getClass().getName()
		                                               + " Command failed: " 
		                                               + sError, 
		                                               cee);
		        }
		    }	
		
		// Returned whether the commands succeeded, hit a duplicate or failed, so the caller learns
		// of a failure only through the log.
		return new XTSFunctionResult("");
	}

}
