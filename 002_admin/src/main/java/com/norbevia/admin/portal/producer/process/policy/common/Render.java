/*
 * Builds and renders the policy table for one object from three named stage inputs: the policy
 * feed, the permission metadata and the dialog UI strings. The metadata, once global policies are
 * removed, sets the column count. The feed is then streamed once: feed-level elements fill a
 * single Policy, and each entry element starts a Resource row that the entry's later child
 * elements fill. The finished model, policy, metadata and strings go to a PolicyComponent, which
 * is rendered through the ProducerContext. Stream, rendering and properties-format errors are
 * rethrown as PipelineException, with the original exception kept as the cause.
 */
package com.norbevia.admin.portal.producer.process.policy.common;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.portal.producer.common.InvalidXMLPropertiesFormatException;
import com.norbevia.admin.j2html.portal.producer.common.XMLProperties;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.portal.components.policy.Policy;
import com.norbevia.admin.portal.components.policy.PolicyComponent;
import com.norbevia.admin.portal.components.policy.PolicyMetaDataList;
import com.norbevia.admin.portal.components.policy.Resource;
import com.norbevia.admin.portal.components.policy.ResourceTableModel;
import com.norbevia.portal.common.logging.ServiceLogger;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.xml.pipeline.PipelineException;
import com.norbevia.portal.xml.stream.PathIterator;

import java.util.HashMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Renders the PolicyComponent which consists of a Table that shows all the resources.
 */

public class Render extends J2HTMLRenderStage
{
	private static final String ROOT_POLICIES = "/policies/feed";
	private static final String ROOT_POLICIES_ENTRY = "/policies/feed/entry";

	public Render(ServiceLogger logger)
	{
		super(logger);
	}

	@Override
	protected void executeImpl(StageContext context) throws PipelineException
	{
		super.executeImpl(context);

		// Each reader is looked up by its stage input name, and they are consumed in this order:
		// metadata, then UI strings, then policies.
		XMLStreamReader staxCapabilityPoliciesReader = context.getInputAsXMLStreamReader("policies");
		XMLStreamReader staxPermissionsMetadataReader = context.getInputAsXMLStreamReader("metadata");
		XMLStreamReader staxDialogUIMetadataReader = context.getInputAsXMLStreamReader("policiesDialogUIMetadata");

		Resource resource = null;
		// This one ProducerContext backs the table model, the localized summary and the final
		// render, so all three share it.
		ProducerContext producerContext = new ProducerContext(context, new MessagesManagerFacade());
		PolicyMetaDataList permissionsMetaData = new PolicyMetaDataList();
		int index;

		try
		{
			// keep all the permissions
			permissionsMetaData.loadFromXML(staxPermissionsMetadataReader);
			// remove all global permissions
			permissionsMetaData.filterGlobalPolicies();

			/* load the permissions from policies */
			ResourceTableModel entryModel = new ResourceTableModel(producerContext);
			// There is one column for each object-level permission plus two more, so four
			// remaining permissions give six columns. The filtering above must come first, or
			// global permissions would also get columns.
			entryModel.setColumnCount(permissionsMetaData.size() + 2);

			XMLProperties uiStrings = new XMLProperties();
			uiStrings.loadFromXML(staxDialogUIMetadataReader);

			PathIterator policiesIter;
			// moveToNextPath returns the position in this array of the path it has just reached,
			// and the switch cases below use those positions. Inserting or reordering a path
			// therefore means renumbering the cases. Elements whose paths are not listed are
			// skipped.
			policiesIter = new PathIterator(staxCapabilityPoliciesReader, new String[] { ROOT_POLICIES + "/title", ROOT_POLICIES + "/storeID",
					ROOT_POLICIES + "/acquired", ROOT_POLICIES + "/acquirable", ROOT_POLICIES + "/modifiable",
					ROOT_POLICIES_ENTRY, ROOT_POLICIES_ENTRY + "/title", ROOT_POLICIES_ENTRY + "/icon", ROOT_POLICIES_ENTRY + "/storeID",
					ROOT_POLICIES_ENTRY + "/objectClass", ROOT_POLICIES_ENTRY + "/fullPath", ROOT_POLICIES_ENTRY + "/available",
					ROOT_POLICIES_ENTRY + "/permissions", ROOT_POLICIES_ENTRY + "/permissions/permission" });

			HashMap permissions = null;
			Policy policy = new Policy();
			// The iterator returns -1 when no listed path remains, which ends the loop.
			while ((index = policiesIter.moveToNextPath()) != -1)
			{
				switch (index)
				{
				case 0: /* title, object name */
					policy.setTitle(policiesIter.getElementText());
					break;

				case 1: /* storeID, object storeID */
					policy.setStoreID(policiesIter.getElementText());
					break;

				case 2: /* acquired */
					// Boolean.valueOf gives true only for the text "true" in any letter case. Any
					// other text, including empty text, gives false.
					policy.setAcquired(Boolean.valueOf(policiesIter.getElementText()));
					break;

				case 3: /* acquirable */
					policy.setAcquirable(Boolean.valueOf(policiesIter.getElementText()));
					break;

				case 4: /* modifiable */
					policy.setModifiable(Boolean.valueOf(policiesIter.getElementText()));
					break;

				case 5: /* resource */
					// An entry's start element comes before its children in the stream, so cases 6
					// to 13 write to the Resource created here. The row holds this same Resource
					// object, so those later setters change what the row shows.
					resource = new Resource();
					entryModel.addRow(new Object[] { resource });
					break;

				case 6: /* resource.title */
					resource.setTitle(policiesIter.getElementText());
					break;

				case 7: /* resource.icon */
					resource.setIcon(policiesIter.getElementText());
					break;

				case 8: /* resource.storeID */
					resource.setStoreID(policiesIter.getElementText());
					break;

				case 9: /* resource.objectClass */
					resource.setObjectClass(policiesIter.getElementText());
					break;

				case 10: /* resource.fullPath */
					resource.setFullPath(policiesIter.getElementText());
					break;

				case 11: /* resource.available */
					resource.setAvailable(Boolean.valueOf(policiesIter.getElementText()));
					// One unavailable resource is enough to flag the whole policy, and nothing
					// here ever clears the flag.
					if (!(resource.isAvailable()))
						policy.setPartiallyUnavailable(true);
					break;

				case 12: /* resource.permissions */
					// Each permissions element gets a fresh map, attached to the current resource.
					// The permission elements that follow are collected into it.
					permissions = new HashMap();
					resource.setPermissions(permissions);
					break;

				case 13: /* resource.permissions.permission.id and Denied/Granted */
					// The key is the permission element's first attribute and the value is its
					// text. Java evaluates arguments left to right, so the attribute is read
					// before the element text is consumed. A repeated key keeps the last value.
					permissions.put(policiesIter.getAttributeValue(0), policiesIter.getElementText());
					break;

				default:
					// ignore any other path
					break;
				}
			}

			// The summary comes from a localized message key, not from the feed.
			entryModel.setSummary(producerContext.localize("IDS_PPP_HEADING_PERMISSIONS"));

			PolicyComponent policyComponent = new PolicyComponent(producerContext, policy, entryModel, permissionsMetaData, uiStrings);
			producerContext.render(policyComponent);
		}
		catch (XMLStreamException e)
		{
			throw new PipelineException(e.getMessage(), e);
		}
		catch (J2HTMLException e)
		{
			throw new PipelineException(e.getMessage(), e);
		}
		catch (InvalidXMLPropertiesFormatException e)
		{
			throw new PipelineException(e.getMessage(), e);
		}
	}

	public boolean canShare()
	{
		return false;
	}

}
