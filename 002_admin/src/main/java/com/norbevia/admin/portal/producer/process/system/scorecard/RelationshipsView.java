/*
 * Builds the system scorecard table for the selected node, or the scorecard menu when a sibling or
 * actions menu is requested. For the table it reads three stage inputs. The scorecard metadata
 * response becomes a map of metadata keyed by resource type. Each participant in the relationships
 * response becomes a flat map of its leaf elements, and each participant whose type has metadata
 * becomes one Resource row. When the view is maximized, names from the property list input that
 * have metadata are added as extra metric columns with typed, formatted values. The metadata field
 * must be filled before the row loop, getMetricPropertyNames and addSummaryMetrics run, since all
 * three read it.
 */
package com.norbevia.admin.portal.producer.process.system.scorecard;

import com.norbevia.admin.common.ResourceIdFactory;
import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.format.DateTimeFormatter;
import com.norbevia.admin.j2html.format.PercentageFormatter;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.j2html.table.TableColumnModel;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.portal.components.system.ResourceTableModel;
import com.norbevia.admin.portal.components.system.scorecard.ScorecardComponent;
import com.norbevia.admin.portal.producer.process.system.datastores.DatastoresResourceTableModel;
import com.norbevia.admin.resource.v1_0.intf.IResourceID;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.utils.LocalizableException;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.PathIterator;
import com.norbevia.xts.ext.XTSDuration;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Performs processing for the System Overview landing page and the children of the selected node
 */
public class RelationshipsView extends AbstractScorecardView {

	private static final String ROOT_PROPERTYLIST = "/propertyList/ResourceProperty"; //$NON-NLS-1$
	private static final String ROOT_METADATARESPONSE = "/metadataResponse/GetMultipleResourcePropertiesResponse/MetadataDescriptor"; //$NON-NLS-1$
	/**
	 * Each Participant element matched by this path becomes one candidate row.
	 */
	private static final String ROOT_METRICSRESPONSE = "/CogQueryRelationshipsByTypeResponse/Relationship/Participant"; //$NON-NLS-1$
	/**
	 * Attribute on a property list entry that names a cell renderer class for that property's
	 * column.
	 */
	private static final String TABLE_CELL_RENDERER_CLASS_KEY = "iTableCellRenderer"; //$NON-NLS-1$

	/**
	 * Maps a property name to a renderer class name. It is created only when some property list
	 * entry has a renderer attribute, so it stays null otherwise; addSummaryMetrics reads it.
	 */
	protected HashMap propertyRenderers = null;

	/**
	 * Maps a resource type name to a map keyed by element local name (such as Property or Action).
	 * Each of those maps an entry's Name to its leaf fields.
	 */
	private ModelMap metaDataByResourceType = null;

	public RelationshipsView(ServiceLogger logService) {
		super(logService);
	}

	/**
	 * Executes the producer stage
	 * 
	 * @param context
	 *            the fragment builder context
	 * @throws PipelineException
	 *             a pipeline processing exception
	 */
	@Override
	protected void executeImpl(StageContext context) throws PipelineException {
		super.executeImpl(context);
		try {

			ProducerContext producerContext = new ProducerContext(context,
					new MessagesManagerFacade());

			// The menu check comes first and renders the component with no table model; the full
			// table is built only for an active view.
			if (isMenuView(context)) {
				ScorecardComponent scorecardComponent = new ScorecardComponent(
						producerContext, null, true, false);
				producerContext.render(scorecardComponent);
			} else if (isActiveView(context)) {
				// Stored in the inherited field because canSelectRow and the duration locale
				// lookup in addSummaryMetrics read it rather than a parameter.
				this.context = context;
				context.getFragment().setPreferredTitle(
						producerContext.localize("IDS_ADM_TOP_SYSTEM")); //$NON-NLS-1$

				// Must run before the loop below and before getMetricPropertyNames, which both
				// look types up in this map.
				metaDataByResourceType = getMetadataByResourceType(context);

				ArrayList relationshipsResponse = getRelationshipsResponse(
						context, null);

				/* This table model supports display of data stores */
				ResourceTableModel model = "ds".equals(context.getEnv().getParameter("application")) ? new DatastoresResourceTableModel(producerContext, relationshipsResponse.size()) : new ResourceTableModel(producerContext, relationshipsResponse.size()); //$NON-NLS-1$
				model.setSummary(producerContext
						.localize("IDS_ADM_TOP_SYSTEM")); //$NON-NLS-1$
				TableColumnModel columnModel = model.getTableColumnModel();

				int row = 0;
				// Metric names are only read when maximized; otherwise this stays null and
				// addSummaryMetrics is never called.
				ArrayList metricProperties = isMaximized(context) ? getMetricPropertyNames(context)
						: null;

				for (Iterator resourcesIter = relationshipsResponse.iterator(); resourcesIter
						.hasNext();) {
					ModelMap resourceTypeAttrs = (ModelMap) resourcesIter
							.next();

					String encodedResourceType = (String) resourceTypeAttrs
							.get("Role"); //$NON-NLS-1$
					// Strips the role prefix to get the metadata key, e.g. "cogadmin:role:server"
					// becomes "server".
					String resourceType = encodedResourceType.replaceFirst(
							"cogadmin:role:", ""); //$NON-NLS-1$ //$NON-NLS-2$
					ModelMap resourceTypeMetaData = metaDataByResourceType
							.getMap(resourceType);
					if (resourceTypeMetaData != null) {

						com.norbevia.admin.portal.components.system.Resource resource = new com.norbevia.admin.portal.components.system.Resource();
						resource.enableActions(true);

						String resId = resourceTypeAttrs
								.getValue("ResourceId"); //$NON-NLS-1$
						resource.setResourceId(resId);
						resource.setObjectClass(resourceTypeAttrs
								.getValue("ObjectClass")); //$NON-NLS-1$
						resource.setIconPath("/ps/" //$NON-NLS-1$
								+ resourceTypeAttrs.getValue("Icon")); //$NON-NLS-1$
						resource.setIconTooltip(resourceTypeAttrs
								.getValue("IconTooltip")); //$NON-NLS-1$
						resource.setAncestors(resourceTypeAttrs
								.getValue("Ancestors")); //$NON-NLS-1$
						// Boolean.valueOf yields false for a missing value or any text other than
						// a case-insensitive "true".
						resource.setHidden(Boolean.valueOf(resourceTypeAttrs
								.getValue("Hidden"))); //$NON-NLS-1$
						resource.setHealth(resourceTypeAttrs.getValue("Health")); //$NON-NLS-1$ -
						resource.setOperationalStatus(resourceTypeAttrs
								.getValue("OperationalStatus")); //$NON-NLS-1$ -
						String name = resourceTypeAttrs.getValue("Caption"); //$NON-NLS-1$
						resource.setName(name);
						resource.setTenantID(resourceTypeAttrs
								.getValue("TenantID")); //$NON-NLS-1$

						IResourceID resIdObj;
						try {
							// For data store query service ids, the detailed name appends the last
							// ancestor. For example, name "Q1" with ancestors "A > B > QS" gives
							// "Q1 - QS". If the id cannot be parsed, the fault is only logged and
							// no detailed name is set.
							resIdObj = ResourceIdFactory
									.getResourceID(resource.getResourceId(false));
							if (resIdObj.getSystem().equals("ds") //$NON-NLS-1$
									&& resIdObj.getBaseType().equals(
											"queryService")) { //$NON-NLS-1$
								String[] tokens = resource.getAncestors().split(
										" > "); //$NON-NLS-1$
								String detailedName = resource.getName()
										+ " - " + tokens[tokens.length - 1]; // Append the query service name to the resource name. //$NON-NLS-1$
								resource.setDetailedName(detailedName);
							} else {
								resource.setDetailedName(resource.getName());
							}

						} catch (BaseFaultType e) {
							CogAdminLogger
									.getInstance()
									.error("Unable to set detailed name for resource. " + resource.getResourceId(false)); //$NON-NLS-1$
						}

						// The type is the last colon-separated segment of Role, e.g.
						// "cogadmin:role:system" gives "system".
						String[] type = resourceTypeAttrs.getValue("Role").split(":"); //$NON-NLS-1$ //$NON-NLS-2$
						resource.setType(type[type.length - 1]);

						if (resource.getType().equals("system")) { //$NON-NLS-1$
							resource.setStoreId(resourceTypeAttrs
									.getValue("StoreID")); //$NON-NLS-1$
							resource.setTenantID(resourceTypeAttrs
									.getValue("TenantID")); //$NON-NLS-1$
						}

						// If HasChildren is false, the node in the left
						// scorecard is not expandable

						boolean hasChildren = Boolean
								.valueOf(resourceTypeAttrs
										.getValue("HasChildren")); //$NON-NLS-1$
						// HasChildren controls both whether the node expands and whether the row
						// can be navigated into.
						resource.setHasChildren(hasChildren);
						resource.setCanNavigate(hasChildren);

						// Uses the filled-row counter, not the participant position, so skipped
						// participants leave no gaps.
						model.setResourceAt(resource, row);

						if (isMaximized(context)) {
							try {
								// The DatatypeConfigurationException raised while building a
								// duration value is wrapped so executeImpl only throws
								// PipelineException.
								addSummaryMetrics(producerContext,
										resourceType, model, row, columnModel,
										resourceTypeAttrs, metricProperties);
							} catch (DatatypeConfigurationException e) {
								throw new PipelineException(
										e.getLocalizedMessage(), e);
							}
						}

						row++;
					} else {
						CogAdminLogger.getInstance().warn(
								"No metadata for resourceType: " + resourceType + ". Skipping..."); //$NON-NLS-1$ //$NON-NLS-2$
						// Drops the row reserved for this participant, keeping the row count equal
						// to the rows actually filled.
						model.setRowCount(model.getRowCount() - 1);
					}
				} // for

				// Row selection is turned off when the view is maximized, via canSelectRow.
				ScorecardComponent scorecardComponent = new ScorecardComponent(
						producerContext, model, true, canSelectRow());
				producerContext.render(scorecardComponent);

			} // isActiveView()

		} catch (NumberFormatException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (LocalizableException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (XMLStreamException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (J2HTMLException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (ParseException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (UnsupportedEncodingException e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		} catch (BaseFaultType e) {
			CogAdminLogger.getInstance().error(e.getMessage(), e);
			throw new PipelineException(e.getLocalizedMessage(), e);
		}

	}

	/**
	 * Same test as the first half of isMenuView.
	 */
	public static boolean isBuildSiblingMenu(StageContext context) {
		return "true".equals(context.getEnv().getParameter("buildSiblingMenu")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Returns metric properties that are configured to display in the table. It looks to see in which metric
	 * properties are to be displayed in the table. Once this list is built, the table header can be rendered in the
	 * correct order.
	 * 
	 * @param context
	 *            the stage context
	 * @throws PipelineException
	 *             an intra-stage/cross-stage pipeline exception
	 * @throws XMLStreamException
	 *             a XML streaming exception
	 */
	private ArrayList getMetricPropertyNames(StageContext context)
			throws PipelineException, XMLStreamException {
		// Column order follows the property list input. A name is kept only if at least one
		// participant's resource type lists it under Property metadata.
		XMLStreamReader staxPropertyListReader = context
				.getInputAsXMLStreamReader("propertyList"); //$NON-NLS-1$
		ArrayList propertyNames = new ArrayList();

		PathIterator iter = new PathIterator(staxPropertyListReader,
				new String[] { RelationshipsView.ROOT_PROPERTYLIST });
		while (iter.moveToNextPath() >= 0) {
			String renderer = iter.getAttributeValue("", //$NON-NLS-1$
					RelationshipsView.TABLE_CELL_RENDERER_CLASS_KEY);
			String propName = iter.getElementText();

			// Re-reads the scorecardDataResponse input for every property list entry, building the
			// participant maps again each time.
			Iterator resourcesIter = getRelationshipsResponse(context, null)
					.iterator();
			while (resourcesIter.hasNext()) {
				ModelMap resourceTypeAttrs = (ModelMap) resourcesIter.next();
				String encodedResourceType = resourceTypeAttrs.get("Role") //$NON-NLS-1$
						.toString();
				String resourceType = encodedResourceType.replaceFirst(
						"cogadmin:role:", ""); //$NON-NLS-1$//$NON-NLS-2$
				ModelMap resourceTypeMetaData = metaDataByResourceType
						.getMap(resourceType);
				if (resourceTypeMetaData != null) {
					ModelMap propertyMetaData = resourceTypeMetaData.getMap(
							"Property").getMap(propName); //$NON-NLS-1$
					if (propertyMetaData != null) {
						// Only return properties that have metadata configured
						propertyNames.add(propName);

						if (renderer != null) {
							if (propertyRenderers == null) {
								propertyRenderers = new HashMap();
							}

							propertyRenderers.put(propName, renderer);
						}

						// Stops at the first matching participant, so each property list entry
						// adds its name at most once.
						break;
					}
				}
			}
		}

		return propertyNames;
	}

	private ModelMap getMetadataByResourceType(StageContext context)
			throws PipelineException, XMLStreamException {
		XMLStreamReader staxMetadataResponseReader = context
				.getInputAsXMLStreamReader("scorecardMetadataResponse"); //$NON-NLS-1$

		// Path index 0 is a descriptor's Name; every other index is a group, property or action
		// entry of that descriptor.
		PathIterator iter = new PathIterator(
				staxMetadataResponseReader,
				new String[] {
						RelationshipsView.ROOT_METADATARESPONSE + "/Name", //$NON-NLS-1$
						RelationshipsView.ROOT_METADATARESPONSE
								+ "/PropertiesGroups/PropertiesGroup", RelationshipsView.ROOT_METADATARESPONSE + "/Property", RelationshipsView.ROOT_METADATARESPONSE + "/Action" }); //$NON-NLS-1$ //$NON-NLS-2$//$NON-NLS-3$//$NON-NLS-4$ 
		int index;
		ModelMap resourceTypes = new ModelMap();
		ModelMap resourceAttributes = null;

		while ((index = iter.moveToNextPath()) != -1) {
			switch (index) {
			// resourceType name
			case 0:
				// Keeps the text before the first "MetadataDescriptor", e.g.
				// "serverMetadataDescriptor" becomes "server".
				String resourceTypeName = iter.getElementText().split(
						"MetadataDescriptor")[0]; //$NON-NLS-1$
				// Later entries are added to the most recently named type, so each descriptor's
				// Name must come before its other matched children.
				resourceAttributes = new ModelMap();
				resourceTypes.put(resourceTypeName, resourceAttributes);

				break;
			default:
				processResourceAttributes(iter, resourceAttributes, null);
				break;
			}
		}

		return resourceTypes;
	}

	private void processResourceAttributes(XMLStreamReader iter,
			ModelMap resourceAttributes, ArrayList filter)
			throws PipelineException, XMLStreamException {
		// Groups entries by their element local name, such as Property, and keys each entry by its
		// Name child. Entries without a Name are dropped, and a repeated Name replaces the earlier
		// entry.
		String resourceAttributeType = iter.getLocalName();
		ModelMap props = resourceAttributes.getMap(resourceAttributeType);
		if (props == null) {
			props = new ModelMap();
			resourceAttributes.put(resourceAttributeType, props);
		}
		ModelMap propTypes = createModelMapWithLeafElements(iter);

		if (propTypes != null) {
			String name = (String) propTypes.get("Name"); //$NON-NLS-1$

			if (name != null) {
				props.put(name, propTypes);
			}

		}
	}

	private ArrayList getRelationshipsResponse(StageContext context,
			ArrayList propertyNames) throws PipelineException,
			XMLStreamException {
		XMLStreamReader staxDataResponseReader = context
				.getInputAsXMLStreamReader("scorecardDataResponse"); //$NON-NLS-1$

		ArrayList participants = new ArrayList();

		PathIterator iter = new PathIterator(staxDataResponseReader,
				new String[] { RelationshipsView.ROOT_METRICSRESPONSE });

		// One map per Participant, kept in document order, so row order follows the response.
		while (iter.moveToNextPath() != -1) {
			participants.add(createModelMapWithLeafElements(iter));
		}

		return participants;
	}

	/**
	 * Starting at the reader's current start element, returns that element's leaf children keyed
	 * by local name with trimmed text. For example, <P><Role>r</Role><Caption> S1 </Caption></P>
	 * gives {Role=r, Caption=S1}. Leaves with no text are omitted, a repeated leaf name keeps the
	 * last value, and the reader is left on the element's end tag.
	 */
	ModelMap createModelMapWithLeafElements(XMLStreamReader reader)
			throws XMLStreamException {

		ModelMap elements = new ModelMap();
		int level = 0;
		int event = reader.getEventType();
		String attrValue = null;
		String attrName = null;

		while (true) {
			switch (event) {
			case XMLStreamReader.START_ELEMENT:
				level++;
				attrName = reader.getLocalName();
				attrValue = null;
				break;
			case XMLStreamReader.END_ELEMENT:
				// The name is cleared after each end tag, so a parent's closing tag never records
				// the whitespace between its children.
				if (attrName != null && attrValue != null) {
					addAttribute(elements, attrName, attrValue.trim());
				}
				// Depth zero means the starting element itself has closed.
				if (--level == 0)
					return elements;
				attrName = null;
				attrValue = null;
				break;
			// Concatenate all text in the sub tree.
			// Ignore any cdata
			case XMLStreamReader.CHARACTERS:
				// A text node can arrive in several CHARACTERS events, so they are concatenated.
				if (attrValue == null)
					attrValue = reader.getText();
				else
					attrValue += reader.getText();
				break;
			default:
				break;
			}
			event = reader.next();
		}
	}

	private void addAttribute(ModelMap map, String name, String value) {
		if (name != null && value != null)
			map.put(name, value);
	}

	/**
	 * ModelMap are HashMaps that store data for manipulation
	 */
	static class ModelMap extends LinkedHashMap {
		private static final long serialVersionUID = 1L;

		/**
		 * Casts the stored value, so calling it on a key that holds a leaf string throws
		 * ClassCastException.
		 */
		public ModelMap getMap(String key) {
			return (ModelMap) super.get(key);
		}

		public String getValue(String key) {
			return (String) super.get(key);
		}

	}

	/**
	 * Returns true if the specified <code>context</code> should be processed by this class
	 * 
	 * @param context
	 *            the Fragment Builder context
	 * @return true if the specified are matched
	 */
	public static boolean isActiveView(IContext context) {
		// Only works when the context is a ProducerContext.
		return isActiveView(((ProducerContext) context).getStageContext());
	}

	public static boolean isActiveView(StageContext context) {
		// Active unless the request is for a template or a menu; TemplatesView's isActiveView
		// accepts only template contexts.
		return !isTemplate(context) && !isMenuView(context);
	}

	public static boolean isMenuView(StageContext context) {
		return "true".equals(context.getEnv().getParameter("buildSiblingMenu")) //$NON-NLS-1$ //$NON-NLS-2$ 
				|| "true" //$NON-NLS-1$
						.equals(context.getEnv().getParameter(
								"buildActionsMenu")); //$NON-NLS-1$
	}

	/**
	 * Reads the context stored by executeImpl, so it must be called after that assignment.
	 */
	public boolean canSelectRow() {
		return !isMaximized(context);
	}

	// Add summary metric columns
	private void addSummaryMetrics(IContext producerContext,
			String resourceType, ResourceTableModel model, int row,
			TableColumnModel columnModel, ModelMap resourceTypeAttrs,
			ArrayList propertyNames) throws ParseException,
			PipelineException, XMLStreamException,
			DatatypeConfigurationException {
		ModelMap propertyMetaData = null;

		// Metric columns are added to the count once, on the first filled row, since every row
		// shares the same property names.
		if (row == 0) {
			model.setColumnCount(model.getColumnCount() + propertyNames.size());
		}

		ModelMap resourceTypeMetaData = metaDataByResourceType
				.getMap(resourceType);
		int col = 0;
		// Metric columns start after 3 fixed columns, or 4 when the session shows tenant info. For
		// example, the second metric with tenant info uses column index 1 + 4 = 5.
		int visibleColCount = "true".equals(producerContext.getSessionParameter("e_showTenantInfo")) ? 4 : 3;
		String rendererClass = null;

		for (Iterator propNamesIter = propertyNames.iterator(); propNamesIter
				.hasNext();) {
			String propName = (String) propNamesIter.next();

			if (resourceTypeMetaData != null) {
				propertyMetaData = resourceTypeMetaData
						.getMap("Property").getMap(propName); //$NON-NLS-1$
			}

			// Reuses a column that an earlier row created and adds one only the first time.
			com.norbevia.admin.j2html.TableColumn column = columnModel
					.getColumn(col + visibleColCount);

			if (column == null) {
				column = new com.norbevia.admin.j2html.TableColumn(col
						+ visibleColCount);
				columnModel.addColumn(column);
			}

			if (propertyMetaData != null) {
				if (propertyRenderers != null) {
					rendererClass = (String) propertyRenderers.get(propName);

					if (rendererClass != null) {
						column.setCellRenderer(rendererClass);
					}
				}

				// The header and tooltip come from the property's Caption and Description
				// metadata.
				column.setHeaderValue(propertyMetaData.getValue("Caption")); //$NON-NLS-1$
				column.setToolTip(propertyMetaData.getValue("Description")); //$NON-NLS-1$
			}

			Object value = resourceTypeAttrs.getValue(propName);

			// If there is a rendererClass, skip xts/j2html formatting
			if ((rendererClass == null) && (value != null)
					&& (propertyMetaData != null)) {
				String type = propertyMetaData.getValue("Type"); //$NON-NLS-1$

				if ("xs:duration".equals(type)) { //$NON-NLS-1$
					value = new XTSDuration(String.valueOf(value));
					((XTSDuration) value).setLocale(context.getEnv()
							.getContentLocale());
				} else if ("cdm:percentage".equals(type)) { //$NON-NLS-1$
					value = new PercentageFormatter(Float.valueOf(value.toString()), producerContext);
				} else if ("xs:unsignedLong".equals(type)) { //$NON-NLS-1$
					value = Long.valueOf(value.toString());
				} else if ("xs:dateTime".equals(type)) { //$NON-NLS-1$
					value = new DateTimeFormatter(value.toString(), producerContext);
				}
			}

			// The value is placed at the metric's index within the row, not at the column model
			// index.
			model.setValueAt(value, row, col);
			col++;
		}
	}
}
