/*
 * Looks up a model in the content manager over SOAP and reports which query stack it uses.
 * getQueryStackInfo builds a service client, asks for the model's options and permissions, and
 * hands the first result to extractQueryStackInfoFromModel, which checks read permission before
 * extractQueryStackInfoFromOptionArray scans the options. Checked SOAP failures surface as the
 * unchecked SoapServiceCallException.
 */
package com.norbevia.admin.datasources;

import com.norbevia.developer.schemas.bibus._3.BaseClass;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_PortType;
import com.norbevia.developer.schemas.bibus._3.ContentManagerService_ServiceLocator;
import com.norbevia.developer.schemas.bibus._3.GenericOptionAnyURI;
import com.norbevia.developer.schemas.bibus._3.Model;
import com.norbevia.developer.schemas.bibus._3.Option;
import com.norbevia.developer.schemas.bibus._3.OptionArrayProp;
import com.norbevia.developer.schemas.bibus._3.PropEnum;
import com.norbevia.developer.schemas.bibus._3.QueryOptions;
import com.norbevia.developer.schemas.bibus._3.SearchPathMultipleObject;
import com.norbevia.developer.schemas.bibus._3.Sort;
import com.ibm.norbevia.cogadmin.Permissions;
import com.ibm.norbevia.cogadmin.PermissionsUtils;
import com.ibm.norbevia.soap.SoapServiceCallInfo;
import com.ibm.norbevia.soap.cmservice.CMServiceLocatorFactory;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Stub;

public class SoapServiceCall 
{
	/**
	 * Wraps the checked ServiceException and RemoteException so callers of getQueryStackInfo need
	 * no throws clause, while the cause stays attached.
	 */
	public static class SoapServiceCallException extends RuntimeException 
	{
		private static final long serialVersionUID = -2846921516134213271L;

		public SoapServiceCallException(Throwable cause) 
		{
			super(cause);
		}
	}
	
	/**
	 * Returns the queryStack information by querying the server for details about the model.
	 * @param soapCallInfo
	 * @param modelPath
	 */
	public String getQueryStackInfo(SoapServiceCallInfo soapCallInfo, String modelPath)
	{
		String queryStack = null;
		ContentManagerService_ServiceLocator locator = null;
		ContentManagerService_PortType cmService = null;
		SearchPathMultipleObject searchPath = null;
		BaseClass[] baseClasses = null;
		
		try {
			locator = getCMServiceLocator();
			cmService = locator.getcontentManagerService(soapCallInfo.getUrl());
		    ((Stub)cmService).setHeader(soapCallInfo.getSoapHeader());		    
		    searchPath = new SearchPathMultipleObject(modelPath);
		    // Only options and permissions are requested, the two properties read afterwards; an
		    // empty Sort array and default QueryOptions are passed.
		    baseClasses = cmService.query(searchPath, new PropEnum[] {PropEnum.options, PropEnum.permissions}, new Sort[0], new QueryOptions());
		    // With no match the method returns null; with several, only the first result is used
		    // and it is treated as a Model.
		    if (baseClasses != null && baseClasses.length > 0)
		    {
		    	queryStack = extractQueryStackInfoFromModel((Model)baseClasses[0]);
		    }
		}
		catch (ServiceException se)
		{
			throw new SoapServiceCallException(se);
		}
		catch (RemoteException re)
		{
			throw new SoapServiceCallException(re);
		}
		return queryStack;
	}

	/**
	 * Creates a locator for the content manager service.
	 */
	private ContentManagerService_ServiceLocator getCMServiceLocator() {
		CMServiceLocatorFactory factory = null;
		ContentManagerService_ServiceLocator locator = null;
		factory = new CMServiceLocatorFactory();
		locator = factory.createCMServiceLocator();
		return locator;
	}

	/**
	 * Returns the query stack of a readable model, or null if the model cannot be read.
	 * @param model
	 */
	private String extractQueryStackInfoFromModel(Model model) {
		String queryStackInfo = null;
		OptionArrayProp optionArrayProp = null;
		Permissions permissions = null;
		
		// Get the CAM Permissions for this one object
		permissions = PermissionsUtils.createPermissions(model.getPermissions().getValue());
		
		// If I'm actually allowed to see the metadata object
		if (permissions.getCanRead()) 
		{
			optionArrayProp = model.getOptions();		
			queryStackInfo = extractQueryStackInfoFromOptionArray(optionArrayProp);
			// Default
			if (queryStackInfo == null) 
			{
				queryStackInfo = "http://developer.norbevia.com/ceba/constants/queryStackEnum#queryFramework";
			}
		}
		return queryStackInfo;
	}

	/**
	 * Returns the value of the first queryStack option, or null if there is none.
	 * @param optionArrayProp
	 */
	private String extractQueryStackInfoFromOptionArray(
			OptionArrayProp optionArrayProp) {
		String queryStackInfo = null;
		Option[] options = null;
		GenericOptionAnyURI option = null;
		int j = 0;
		
		if (optionArrayProp != null)
		{
			options = optionArrayProp.getValue();
		}
		
		if (options != null && options.length > 0)
		{
			// The loop stops after the first queryStack option with a non-null value; for options
			// [other, queryStack=X, queryStack=Y] it sets X at j=1, j becomes 2 and the loop
			// exits. A queryStack option whose value is null does not stop the search.
			for (j = 0; queryStackInfo == null && j < options.length; j++)
			{
				// Options of any other class are skipped even if they carry the queryStack name.
				if (options[j] instanceof GenericOptionAnyURI)
				{
					option = (GenericOptionAnyURI)options[j];
					if ("http://developer.norbevia.com/ceba/constants/queryOptionEnum#queryStack".equals(option.getName()))
					{
						queryStackInfo = option.getValue();
					}
				}
			}
		}
		return queryStackInfo;
	}
}
