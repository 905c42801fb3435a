/*
 * Base for commands that rename existing portal objects per locale by sending a content manager
 * update request. The constructor loads the product locale list. executeImpl creates the update
 * and objects elements, calls the subclass's addItems, and then stamps the objects array with the
 * count of items added. The subclass adds those items through addItem. eObjects is shared between
 * executeImpl and addItem, so addItem only works while addItems runs inside executeImpl.
 */
package com.norbevia.admin.service;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.cclcfgapi.CCLConfigurationException;
import com.norbevia.cclcfgapi.CCLConfigurationFactory;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.pdk.BIBusEnvelope;
import com.norbevia.pogo.pdk.SOAPEnvelope;

import java.util.HashMap;
import java.util.Map;

import org.dom4j.Element;
import org.dom4j.QName;

public abstract class LocalizePortalObjectsCommand extends CogAdminContentManagerCommand {
	
	protected static final String SEARCHPATH_TO_ADMINISTARTION = "/portal/portalPackage[@name='Administration']";
	
	protected static final String SEARCHPATH_TO_COGADMIN_PRODUCER = "/portal/portalPackage" + 
		"[@name='Administration']" + 
		"/portletFolder[@name='Portlets']" + 
		"/portletFolder[@name='Console']" + 
		"/portletProducer[@name='cogadmin']";
	
	protected static final String SEARCHPATH_TO_CONSOLE_PAGELETFOLDER = "/portal/portalPackage" +
		"[@name='Administration']" + 
		"/pageletFolder[@name='Pagelets']" + 
		"/pageletFolder[@name='Console']";
	
	protected static final String TENANTS_PAGELET_NAME = "Tenants";
	protected static final String USERINTERFACEPROFILE_PAGELET_NAME = "User Interface Profiles";
	
	protected static final QName BUS_OBJECTS = new QName("objects", BUS_NAMESPACE);
	protected static final QName BUS_ITEM = new QName("item", BUS_NAMESPACE);
	protected static final QName BUS_VALUE = new QName("value", BUS_NAMESPACE);
	protected static final QName BUS_SEARCHPATH = new QName("searchPath", BUS_NAMESPACE);
	protected static final QName BUS_NAME = new QName("name", BUS_NAMESPACE);
	protected static final QName BUS_ACCESS = new QName("access", BUS_NAMESPACE);
	private static final QName 	BUS_UPDATE = new QName("update", BUS_NAMESPACE);
	private static final QName 	BUS_LOCALE = new QName("locale", BUS_NAMESPACE);
	
	/**
	 * Keys are the locale strings that subclasses iterate to build their name maps. The
	 * constructor guarantees the map is never null.
	 */
	Map<String,String> localeMap = null;
	/**
	 * Set anew on each executeImpl call. addItem appends items to whichever objects element was
	 * created last.
	 */
	private Element eObjects;

    /**
     * The finally block runs whether or not the lookup fails. If getProductLocaleList throws, the
     * map becomes {en=English}, and names are published for English only. A list that lacks "en"
     * gains it.
     */
    public LocalizePortalObjectsCommand() {
        setDoTrustedRequest(true);
        
        try {
		    // Get a list of locale and language names
			localeMap = CCLConfigurationFactory.getInstance().getProductLocaleList("en");
        } catch (CCLConfigurationException e) {
            String sError = e.getMessage();
            CogAdminLogger.getInstance().error(
                this.getClass().getName() + " Command failed: " + sError, e);
        } finally {
        	if(localeMap == null){
        		localeMap = new HashMap<String, String>();
        	}
        	if(!localeMap.containsKey("en")){
        		localeMap.put("en", "English");
        	}
		}
    }

    @Override
    protected void handleResponseImpl(Element bodyElement)
            throws CommandExecutionException {
    }

    @Override
    protected void executeImpl(Element requestElement)
            throws CommandExecutionException {
        // create an update element to update names of the portal objects
        Element eUpdate = requestElement.addElement(BUS_UPDATE);
        // The objects array is typed as a SOAP array. Its element type and count are added after
        // the items exist.
        eObjects = eUpdate.addElement(BUS_OBJECTS);
        eObjects.addAttribute(SOAPEnvelope.XSI_TYPE,
                "SOAP-ENC:Array");

        addItems();
        // elements() counts only the direct item children, so two addItem calls give
        // bus:baseClass[2]. Setting this before addItems would always yield 0.
        eObjects.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE,
                BIBusEnvelope.NS_BUS.getPrefix() + ":baseClass[" + eObjects.elements().size() + "]");
    }
    
    abstract void addItems();

    /**
     * Builds one item typed bus:objectClass, with a searchPath and a name property of type
     * multilingualTokenProp. That property holds one multilingualToken per entry in names.
     */
    protected void addItem(String searchPath, String objectClass, HashMap<String, String> names) {
        Element eItem = eObjects.addElement(BUS_ITEM);
        eItem.addAttribute(SOAPEnvelope.XSI_TYPE,
                BIBusEnvelope.NS_BUS.getPrefix() + ":" + objectClass);

        Element eSearch = eItem.addElement(BUS_SEARCHPATH);
        eSearch.addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
        eSearch.addElement(BUS_VALUE).addText(searchPath);

        Element eName = eItem.addElement(BUS_NAME);
        eName.addAttribute(SOAPEnvelope.XSI_TYPE,
                BIBusEnvelope.NS_BUS.getPrefix() + ":multilingualTokenProp");
        Element eValue = eName.addElement(BUS_VALUE);
        eValue.addAttribute(SOAPEnvelope.XSI_TYPE, "SOAP-ENC:Array");
        // The token array type carries no count, unlike the outer objects array.
        eValue.addAttribute(SOAPEnvelope.SOAP_ENC_ARRAYTYPE,
                BIBusEnvelope.NS_BUS.getPrefix() + ":multilingualToken[]");

        // HashMap iteration order is unspecified, so the token order may differ between runs.
        for (String locale : names.keySet()) {
            Element eValueItem = eValue.addElement(BUS_ITEM);
            eValueItem.addAttribute(SOAPEnvelope.XSI_TYPE,
                    BIBusEnvelope.NS_BUS.getPrefix() + ":multilingualToken");
            // locale
            Element eItemLocale = eValueItem.addElement(BUS_LOCALE);
            eItemLocale
                    .addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
            eItemLocale.setText(locale);
            // name
            Element eItemValue = eValueItem.addElement(BUS_VALUE);
            eItemValue
                    .addAttribute(SOAPEnvelope.XSI_TYPE, SOAPEnvelope.XSD_STRING);
            eItemValue.setText(names.get(locale));
        }
    }
}
