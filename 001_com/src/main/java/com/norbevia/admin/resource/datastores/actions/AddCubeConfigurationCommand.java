/*
 * Adds one cube configuration item to the server group configuration folder that the superclass
 * returns. The item is typed as a base or virtual cube configuration, and its children are copied
 * from a default template. That template comes from two XSLT transforms of files under
 * template.root and is cached in a static field shared by every instance until clearCache runs. In
 * each copy, the dataSourceName child receives the data source name, and other children may be
 * overridden from an optional map of values.
 */
package com.norbevia.admin.resource.datastores.actions;

import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.cps.services.IContext;
import com.norbevia.pogo.bibus.CommandExecutionException;
import com.norbevia.pogo.pdk.BIBusEnvelope;
import com.norbevia.pogo.pdk.SOAPEnvelope;
import com.norbevia.xts.configuration.IXTSConfiguration;
import com.norbevia.xts.configuration.XTSConfigManager;
import com.norbevia.xts.configuration.XTSConfigurationException;
import com.norbevia.xts.properties.PropertiesManager;
import com.norbevia.xts.resource.PathUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import jd.xml.util.XmlSource;
import jd.xml.xslt.Stylesheet;
import jd.xml.xslt.XsltResult;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class AddCubeConfigurationCommand extends CubeConfigurationCommand {

	public static final String BASE_CUBE_CONFIGURATION_TYPE = "rolapCubeConfiguration";
	public static final String VIRTUAL_CUBE_CONFIGURATION_TYPE = "rolapVirtualCubeConfiguration";
	private static final String DATASOURCE_NAME_CONFIG_PARM = "dataSourceName";
	/**
	 * This is a regular expression with escaped question marks, used with replaceAll to strip the
	 * XML declaration so transform output can be embedded in a larger document.
	 */
	private static final String XML_PROLOGUE = "<\\?xml version=\"1.0\" encoding=\"UTF-8\"\\?>";
	private static Element configurationMetadataCache = null;
	/**
	 * Overrides keyed by child element name; this stays null with the five-argument constructor,
	 * so only the defaults and the data source name apply.
	 */
	private HashMap<String,String> values = null;
	
	/**
	 * Constructor.
	 * @param context			context
	 * @param resourceName		resource name
	 * @param resourceId		resource id
	 * @param datasourceName	data source name
	 * @param isVirtual			whether the cube is a virtual cube
	 */
	public AddCubeConfigurationCommand(IContext context, String resourceName, IResourceID resourceId, String datasourceName, boolean isVirtual) {
		super(context, resourceName, resourceId, datasourceName, isVirtual);
	}
	
	public AddCubeConfigurationCommand(IContext context, String resourceName, IResourceID resourceId, String datasourceName, boolean isVirtual, HashMap<String,String> values) {
		super(context, resourceName, resourceId, datasourceName, isVirtual);
		this.values = values;
	}
	
	@Override
	protected void executeImpl(Element requestElement)
			throws CommandExecutionException {
		try
		{
			// Any exception from the superclass is rethrown as CommandExecutionException, so
			// callers deal with a single failure type.
			super.executeImpl(requestElement);
		}
		catch (Exception e)
		{
			throw new CommandExecutionException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.norbevia.admin.resource.datastores.actions.CubeConfigurationCommand#configureServerGroupConfigurationFolder(org.dom4j.Element)
	 */
	@Override
	protected Element configureServerGroupConfigurationFolder(Element requestElement) throws Exception
	{
		Element eValue;
		eValue = super.configureServerGroupConfigurationFolder(requestElement); 
		// An item is added only when the superclass returns a folder; otherwise nothing is added
		// and null is passed back.
		if (eValue != null)
		{
			addItem(eValue, datasourceName, isVirtual);
		}
		return eValue;
	}
	
	private void addItem(Element eValue, String cubeName, boolean isVirtual)
			throws Exception {
		String type;
		
		// For example, isVirtual true gives an xsi:type of "<bus
		// prefix>:rolapVirtualCubeConfiguration".
		type = isVirtual ? VIRTUAL_CUBE_CONFIGURATION_TYPE : BASE_CUBE_CONFIGURATION_TYPE;
		
		Element eItem = eValue.addElement(BUS_ITEM);
		eItem.addAttribute(SOAPEnvelope.XSI_TYPE, BIBusEnvelope.NS_BUS
				.getPrefix()
				+ ":" + type);

		addConfiguration(cubeName, type, eItem);
	}

	
	private List selectNodes(Element e, String xPath) {
		return e.selectNodes(xPath);
	}

	private void addConfiguration(String cubeName, String type, Element parent)
			throws Exception {
		// get default cube configurations metadata
		if (configurationMetadataCache == null) {
			// Only the first call pays for the two transforms and the file reads; later calls
			// reuse the parsed tree.
			configurationMetadataCache = getDefaultConfigurationViaMetadataTransform();
		}
		
		// local-name() ignores namespaces; this matches the children of the element named after
		// the type in the cached wrapper.
		List<Element> configElements = selectNodes(configurationMetadataCache,
				"//*[local-name()='" + type + "']/*");

		for (Element configElement: configElements) {
			// A deep copy keeps the shared cached tree unchanged and yields a detached element
			// that can be attached to the item.
			Element clone = configElement.createCopy();
		
			// The data source name takes precedence: a dataSourceName entry in values is ignored.
			if (clone.getName().equals(DATASOURCE_NAME_CONFIG_PARM)) {
				clone.setText(cubeName);
			} else if (values != null && values.containsKey(clone.getName())) {
				clone.setText(values.get(clone.getName()));
			}
			
			parent.add(clone);
		}
	}

	private Element getDefaultConfigurationViaMetadataTransform()
			throws Exception {
		/*
		 * Get the metadata that describes the parameters.
		 */
		String configMetadata = transform(
				"/transforms/portal/rolapCubeConfigurations/propertiesMetadata.xslt",
				"<root/>");
		/*
		 * Wrap the metadata and transform it into the entries that are
		 * sent with the add request of a configuration item.
		 */
		configMetadata = "<root><wholeEntries><rolapCubeConfiguration></rolapCubeConfiguration><rolapVirtualCubeConfiguration></rolapVirtualCubeConfiguration></wholeEntries>"
				+ "<paramsMetadata>"
				+ configMetadata
				+ "</paramsMetadata></root>";
		// The wrapper gives the second stylesheet an empty element per configuration type beside
		// the parameter metadata, and it returns the filled entries.
		configMetadata = transform(
				"/transforms/portal/rolapCubeConfigurations/transformToCMFormatedEntries.xslt",
				configMetadata);
		
		// The output can hold several top-level elements, so it is wrapped in a single root before
		// parsing.
		return DocumentHelper.parseText(
				"<root>" + configMetadata + "</root>").getRootElement();
	}

	private String transform(String xsltPath, String inputDoc)
			throws Exception {
		InputStream fis = getCubeConfigurationDefaultsMetadataFile(xsltPath);
		Stylesheet stylesheet = new Stylesheet();
		stylesheet.setup(new XmlSource("", fis, true));
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XsltResult result = new XsltResult("", baos, false);
		InputStream is = new ByteArrayInputStream(inputDoc.getBytes());
		XmlSource xmlSource = new XmlSource("", is, true);
		stylesheet.transform(xmlSource, result);
		// The declaration is removed from the result so it can be concatenated into another
		// document.
		return baos.toString().replaceAll(
				XML_PROLOGUE, "");	
	}


	protected InputStream getCubeConfigurationDefaultsMetadataFile(
			String xsltPath) throws XTSConfigurationException, IOException {
		// The stylesheet path is resolved against the template.root property and mapped to a
		// physical file by the XTS configuration; subclasses may override this lookup.
		String templateRoot = PathUtils.normalizeToPath(PropertiesManager
				.getInstance().getProperty("template.root"));
		IXTSConfiguration config = XTSConfigManager.getInstance()
				.getConfiguration();

		String sFile = config.getPhysicalPath(PathUtils.buildPath(templateRoot,
				xsltPath));
		return new FileInputStream(new File(sFile));
	}
	
	public static void clearCache()
	{
		// The next addConfiguration call then rebuilds the template from the stylesheet files.
		configurationMetadataCache = null;
	}
}
