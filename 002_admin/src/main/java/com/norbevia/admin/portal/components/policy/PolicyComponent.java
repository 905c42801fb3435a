/*
 * Builds the permissions editor for one policy. It shows a sortable table of resources whose
 * capability cells carry grant, deny or mixed icons, and a side table that lists each capability
 * with its child capabilities under Grant and Deny headers that have toggle-all checkboxes. An
 * override checkbox, add and remove links and a clear-child-policies option complete the view. The
 * constructor also writes the capability tree and the current permission flags of each row into
 * two JSON client variables. Whether the policy is acquired and modifiable decides which controls
 * are shown or enabled. The private cell renderers keep their components in fields and refill them
 * on every call.
 */
package com.norbevia.admin.portal.components.policy;

import com.norbevia.admin.j2html.Attributes;
import com.norbevia.admin.j2html.CheckBox;
import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.DefaultTableCellRenderer;
import com.norbevia.admin.j2html.DefaultTableLayoutHandler;
import com.norbevia.admin.j2html.ITableLayoutHandler;
import com.norbevia.admin.j2html.Image;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.Label;
import com.norbevia.admin.j2html.Link;
import com.norbevia.admin.j2html.Message;
import com.norbevia.admin.j2html.Panel;
import com.norbevia.admin.j2html.SectionPane;
import com.norbevia.admin.j2html.SkinImage;
import com.norbevia.admin.j2html.Table;
import com.norbevia.admin.j2html.TableColumn;
import com.norbevia.admin.j2html.TableLayoutConstraint;
import com.norbevia.admin.j2html.TableLayoutPane;
import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.actions.CheckBoxTogglerAction;
import com.norbevia.admin.j2html.actions.RetrieveAction;
import com.norbevia.admin.j2html.actions.ShowIFrameDialog;
import com.norbevia.admin.j2html.actions.TransientUpdate;
import com.norbevia.admin.j2html.actions.TransientUpdateAction;
import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.portal.producer.common.XMLProperties;
import com.norbevia.admin.j2html.table.DefaultTableModel;
import com.norbevia.admin.j2html.table.ITableCellRenderer;
import com.norbevia.admin.j2html.table.ITableRowRenderer;
import com.norbevia.admin.j2html.table.TableRowSeparator;
import com.norbevia.admin.j2html.utils.Parameters;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PolicyComponent extends ControlledComponent {
	/**
	 * The icon and name come first. Every column from COLUMN_CAPABILITIES onward holds one
	 * capability, and this index is also the offset subtracted to find that capability's metadata
	 * entry.
	 */
	private final static int COLUMN_ICON					= 0;
	private final static int COLUMN_NAME					= 1;
	private final static int COLUMN_CAPABILITIES			= 2;
	
	private final static String PERMISSION_DISPLAY			= "display";
	
	/**
	 * The stored permission values "grant" and "deny" are sent to the client as the flags "y" and
	 * "n".
	 */
	final static String PERMISSION_GRANT				= "grant";
	private final static String PERMISSION_DENY			= "deny";
	/**
	 * The flag for any stored value that is neither grant nor deny, null included.
	 */
	private final static String PERMISSION_NOT_SET		= "";
	final static String PERMISSION_FLAG_GRANT				= "y";
	final static String PERMISSION_FLAG_DENY				= "n";

	private final static String MSG_KEY_PERMISSIONS_COLUMN_HEADING	= "permissionsColumnHeading";
	
	private final static String MSG_KEY_DIALOG_INTRODUCTORY_TEXT	= "dialogIntroductoryText";
	private final static String MSG_KEY_OVERRIDE_PARENT_TEXT		= "overrideParentText";
	private final static String MSG_KEY_OVERRIDE_CONFIRM_TEXT		= "overrideConfirmText";
	private final static String MSG_KEY_DELETE_INTRODUCTORY_TEXT	= "deleteIntroductoryText";
	private final static String MSG_KEY_DELETE_TEXT					= "deleteText";
	private final static String MSG_KEY_SORT						= "sortEditor";
	
	private final static String META_KEY_ICON_SIZE					= "iconSize";
	
	private Table policyTable						= null;
	
	public PolicyComponent(
			IContext context,
			Policy policy,
			DefaultTableModel tableModel,
			PolicyMetaDataList permissionsMetadata,
			XMLProperties uiStrings
			) throws J2HTMLException
	{
		super(context);
		
		// Only the exact string "true" turns this on; a missing or different parameter leaves it
		// false.
		boolean is3rdPartyNamespace = "true".equals(context.getEnv().getParameter("3rdPartyNS"));		
		// A policy counts as acquired only when it is also acquirable. The flag is normalised here
		// before the state parameter, the JSON state and the checkbox read it.
		policy.setAcquired(policy.isAcquirable()&&policy.isAcquired());
		context.setStateParameter("acquired", Boolean.toString(policy.isAcquired()));
		
		policyTable										= new Table(tableModel);
		policyTable.setSortable(true, true);

		// The same sort flag goes to the metadata iterators, the editor model and the permissions
		// renderer, so all of them list capabilities in one order.
		final boolean sort								= "true".equals(uiStrings.getProperty(MSG_KEY_SORT));

		JSONObject clientPublicModel					= new JSONObject();
		JSONObject clientStateModel						= new JSONObject();

		clientPublicModel.put("title", policy.getTitle());
		JSONArray clientPublicModelMetaArray			= new JSONArray();
		clientPublicModel.put("meta", clientPublicModelMetaArray);
		// Serialises each top-level capability with its direct children only. Deeper descendants
		// are never iterated, so they do not reach the client.
		Iterator<PolicyMetaData> iter					= permissionsMetadata.iterator(sort);
		while (iter.hasNext()) {
			PolicyMetaData permissionMetadata			= iter.next();

			JSONObject clientPublicModelMeta			= new JSONObject();
			clientPublicModelMetaArray.add(clientPublicModelMeta);
			clientPublicModelMeta.put("name", permissionMetadata.getValue());
			clientPublicModelMeta.put("caption", permissionMetadata.getTitle());
			clientPublicModelMeta.put("icon", permissionMetadata.getIconPath(PERMISSION_DISPLAY));
			clientPublicModelMeta.put("scope", permissionMetadata.getScope());

			JSONArray childClientPublicModelMetaArray	= new JSONArray();
			clientPublicModelMeta.put("meta", childClientPublicModelMetaArray);
			Iterator<PolicyMetaData> childIter			= permissionMetadata.getChildPolicies(sort);
			while (childIter.hasNext()) {
				PolicyMetaData childPermission			= childIter.next();
				
				JSONObject childClientPublicModelMeta	= new JSONObject();
				childClientPublicModelMetaArray.add(childClientPublicModelMeta);
				childClientPublicModelMeta.put("name", childPermission.getValue());
				childClientPublicModelMeta.put("caption", childPermission.getTitle());
				childClientPublicModelMeta.put("icon", childPermission.getIconPath(PERMISSION_DISPLAY));
				childClientPublicModelMeta.put("scope", childPermission.getScope());
			}
		}
		addClientPublicVariable(clientPublicModel, false);

		clientStateModel.put("acquired", policy.isAcquired());
		clientStateModel.put("3rdPartyNS", is3rdPartyNamespace);
		clientStateModel.put("object", policy.getStoreID());

		JSONArray privileges							= new JSONArray();
		clientStateModel.put("privileges", privileges);
		// Column 0 of every row in the passed model must hold a Resource; its permission map is
		// keyed by capability name.
		for (int ii=0; ii < policyTable.getRowCount(); ii++) {
			Resource resource							= (Resource)policyTable.getValue(ii, 0);
			HashMap permissions							= resource.getPermissions();

			JSONObject privilege						= new JSONObject();
			privileges.add(privilege);
			privilege.put("key", resource.getStoreID());
			JSONArray privilegeArray					= new JSONArray();
			privilege.put("privilege", privilegeArray);

			Iterator permissionIter						= permissions.entrySet().iterator();
			while (permissionIter.hasNext()) {
				Map.Entry policyPermission				= (Map.Entry)permissionIter.next();
				String capability						= (String)policyPermission.getKey();
				String permission						= (String)policyPermission.getValue();
				
				JSONObject privilegeEntry				= new JSONObject();
				privilegeArray.add(privilegeEntry);
				privilegeEntry.put("name", capability);
				// For example, "grant" becomes "y", "deny" becomes "n", and any other value, null
				// included, becomes an empty flag.
				privilegeEntry.put("flag", PERMISSION_GRANT.equals(permission)?PERMISSION_FLAG_GRANT:PERMISSION_DENY.equals(permission)?PERMISSION_FLAG_DENY:PERMISSION_NOT_SET);
			}
		}

		addClientPublicVariable(clientStateModel, true);

		// The editor model lists each capability followed by its children, in the same order as
		// the JSON metadata above.
		PolicyEditorTableModel policyEditorTableModel	= new PolicyEditorTableModel(context, permissionsMetadata, sort);
		policyEditorTableModel.setSummary(context.localize("IDS_PPP_HEADING_SET_PERMISSIONS"));
		Table policyEditor								= new Table(policyEditorTableModel);
		policyEditor.setSupportsListViewSeparatorPreference(false);
		policyEditor.createDefaultColumnsFromModel();
		// One renderer instance serves as both the cell renderer and the row renderer. Group lines
		// are drawn only when the "displayEditorGroupLines" UI string is exactly "true".
		ResourceEditorRenderer renderer					= new ResourceEditorRenderer(this, "true".equals(uiStrings.getProperty("displayEditorGroupLines")));
		policyEditor.setDefaultRenderer(renderer);
		policyEditor.setRowRenderer(renderer);
		policyEditor.getTableHeader().setDefaultRenderer(new DefaultTableCellRenderer());
		policyEditor.getTableHeader().setDefaultRenderer(new PolicyEditorHeaderRenderer());
			
		policyTable.setRowRenderer(new ResourceTableRowRenderer());
		policyTable.createDefaultColumnsFromModel();
		
		TableColumn resourceIconCol						= policyTable.getColumn(COLUMN_ICON);
		TableColumn resourceNameCol						= policyTable.getColumn(COLUMN_NAME);
		// Rows start sorted by the resource name column.
		policyTable.setSortedColumn(COLUMN_NAME, true, true);
		
		resourceNameCol.setTextAlign("left");

		final String policyText							= uiStrings.getProperty(MSG_KEY_PERMISSIONS_COLUMN_HEADING);
		TableColumn policyColumn						= policyTable.getColumn(COLUMN_CAPABILITIES);
		// The capabilities header spans every column after icon and name: with 6 model columns it
		// covers 4. Each body cell render later sets this span back to 1.
		policyColumn.setColumnSpan(policyTable.getColumnCount()-2);
		policyColumn.setSortable(false);
		policyColumn.setHeaderRenderer(
				new ITableCellRenderer() {
					public Component getTableCellRendererComponent(
							Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
						return new Label(policyText);
					}
				}
		);
		// Acts as the default for every column without its own renderer, which means the
		// capability columns. With offset 2, column 2 maps to metadata entry 0.
		policyTable.setDefaultRenderer(new ResourcePermissionsColRenderer(permissionsMetadata, COLUMN_CAPABILITIES, uiStrings.getProperty(META_KEY_ICON_SIZE), sort));
		
		// This icon renderer is replaced by a fresh instance each time the row renderer's init
		// runs.
		resourceIconCol.setCellRenderer(new ResourceImageTableCellRenderer());
		resourceNameCol.setCellRenderer(new ResourceNameTableCellRenderer());
		// The header value set below is a String, so the header goes through the renderer's
		// non-Resource branch.
		resourceNameCol.setHeaderRenderer(new ResourceNameTableCellRenderer());
		resourceIconCol.setWidth("16px");
		resourceNameCol.setHeaderValue(context.localize("IDS_HEADING_NAME"));
		policyTable.getTableHeader().setWhiteSpaceWordWrap(true);
		
		SectionPane mainSection							= new SectionPane();
		mainSection.setSeparator(false);
		mainSection.setDescription(uiStrings.getProperty(MSG_KEY_DIALOG_INTRODUCTORY_TEXT));
		
		// Warns that some entries are hidden when the policy reports part of its data as
		// unavailable.
		if (policy.isPartiallyUnavailable()) {
			Message message								= new Message();
			message.setMessageText(context.localize("IDS_PEP_ENTRIES_HIDDEN_WARNING"));
			message.setMessageType("wrn");
			mainSection.add(message);
		}
		
		// Checked means the policy overrides its parent, that is, it is not acquired. In a
		// third-party namespace the box is always disabled.
		CheckBox overridePolicyCheckbox					= new CheckBox("overridePolicy", Boolean.TRUE);
		overridePolicyCheckbox.setID("overridePolicy");
		overridePolicyCheckbox.setLabel(uiStrings.getProperty(MSG_KEY_OVERRIDE_PARENT_TEXT));
		
		// The action below is built with this object, and its "acquired" value is set further down
		// once editability is settled.
		Parameters actionArguments						= new Parameters();
		
		overridePolicyCheckbox.setChecked(!policy.isAcquired());
		overridePolicyCheckbox.setDisabled(is3rdPartyNamespace);
		
		// Toggling the override checkbox fires a retrieve action on this component that carries
		// actionArguments.
		RetrieveAction retrieveAction					= new RetrieveAction(this, actionArguments);
		overridePolicyCheckbox.setAction(retrieveAction);

		mainSection.add(overridePolicyCheckbox);

		Link addLink									= new Link(context.localize("IDS_ADD"));
		// Add opens a dialog in an iframe; remove fires a privilege action named "removeEntries".
		addLink.setAction(new ShowIFrameDialog("portal/add_entries_cap.xts"));
		Link removeLink									= new Link(context.localize("IDS_REMOVE"));
		removeLink.setAction(new PrivilegeAction("removeEntries"));
		
		// The inner layout puts the resource table at (0,0) and the right-aligned panel of add and
		// remove links at (1,0).
		TableLayoutPane policyTableLayout				= new TableLayoutPane(2, 2);
		DefaultTableLayoutHandler policyTableLayoutHandler = new DefaultTableLayoutHandler();
		policyTableLayout.setTableLayoutHandler(policyTableLayoutHandler);
		policyTableLayout.setCellPadding(1);
		policyTableLayout.setCellSpacing(0);
		
		TableLayoutConstraint constraintTop				= new TableLayoutConstraint();
		policyTableLayoutHandler.add(policyTable, 0, 0, constraintTop);
		TableLayoutConstraint constraintBot				= new TableLayoutConstraint();
		constraintBot.setAlign("right");
		addLink.setPadding("4px");
		Panel btnPanel									= new Panel();
		btnPanel.add(addLink);
		btnPanel.add(removeLink);
		policyTableLayoutHandler.add(btnPanel, 1, 0, constraintBot);
				
		// Outcomes: acquirable and acquired gives read-only; acquirable and not modifiable gives
		// read-only; acquirable, not acquired and modifiable gives editable; not acquirable
		// follows isModifiable alone.
		boolean editable								= true;
		
		if (policy.isAcquirable()) {

			if (policy.isAcquired()||!policy.isModifiable()) {
				editable								= false;
			}
			
			// The confirm prompt is set only while the policy overrides its parent, so unchecking
			// the box to return to the inherited policy asks first.
			if (!policy.isAcquired()) {
				retrieveAction.setPrompt(uiStrings.getProperty(MSG_KEY_OVERRIDE_CONFIRM_TEXT), "confirm");
			}
			
			if (!policy.isModifiable()) {
				overridePolicyCheckbox.setEnabled(false);
			}
		} else {
			editable									= policy.isModifiable();
			// A policy that cannot be acquired gets no override checkbox at all.
			overridePolicyCheckbox.setVisible(false);
		}
		
		// A read-only policy hides the editor and both links. The resource table stays visible,
		// with group actions passed as disabled.
		if (!editable) {
			policyEditor.setVisible(false);
		
			addLink.setVisible(false);
			removeLink.setVisible(false);
		}
		policyTable.setSupportsGroupActions(true, editable);
		
		// Sends the opposite of the current state: an acquired policy sends "false", and an
		// overriding one sends "true".
		actionArguments.setValue("acquired", Boolean.toString(!policy.isAcquired()));
		
		// The outer layout places the resource-table block and the editor side by side, both
		// aligned to the top.
		TableLayoutPane layoutPane						= new TableLayoutPane(2, 2);
		
		DefaultTableLayoutHandler layoutHandler			= new DefaultTableLayoutHandler();
		
		layoutHandler.getDefaultConstraint().setVerticalAlign("top");
		layoutHandler.getDefaultConstraint().setPadding("0 20 0 0");
		
		TableLayoutConstraint editorConstraint			= new TableLayoutConstraint();
		editorConstraint.setPadding("1 20 0 0");
		editorConstraint.setVerticalAlign("top");
		// This constraint is registered for index 1, which matches the editor's position in the
		// add call below and gives it a 1-unit top padding.
		layoutHandler.setConstraint(editorConstraint, 1);
		
		layoutPane.setTableLayoutHandler(layoutHandler);
		
		layoutPane.setHeight("50px");
		
		layoutHandler.add(policyTableLayout, 0, 0);
		layoutHandler.add(policyEditor, 0, 1);
		
		mainSection.add(layoutPane);
		
		SectionPane optionSection						= new SectionPane();
		
		optionSection.setTitle(context.localize("IDS_PEP_OPTION_SEP"));
		optionSection.setDescription(uiStrings.getProperty(MSG_KEY_DELETE_INTRODUCTORY_TEXT));
		
		// Offers clearing child policies as a separate option section below the editor.
		CheckBox clearChildPoliciesCheckbox				= new CheckBox("clearChildPolicies", Boolean.TRUE);
		clearChildPoliciesCheckbox.setID("clearChildPolicies");
		clearChildPoliciesCheckbox.setLabel(uiStrings.getProperty(MSG_KEY_DELETE_TEXT));
		
		optionSection.add(clearChildPoliciesCheckbox);

		this.add(mainSection);
		this.add(optionSection);
	}
	
    /**
     * The depth is fixed at 0.
     */
    public int getDepth() {
    	return 0;
    }
    
    /**
     * The row number is fixed at 0.
     */
    public int getNumRow() {
    	return 0;
    }
    
    /**
     * Returns the target taken from the current environment.
     */
    public String getTargetURI() {
    	return getContext().getEnv().getTarget();
    }

    /**
     * Supplies the per-row keys and the shared checkbox-toggle group action for the resource
     * table.
     */
    private class ResourceTableRowRenderer implements ITableRowRenderer {
		TransientUpdate transientUpdate					= null;
		TransientUpdateAction action					= null;
		Resource resource								= null;
		Table table										= null;
		CheckBoxTogglerAction checkBoxAction			= new CheckBoxTogglerAction("Privileges", "show");
		int row											= 0;
		
		TableRowSeparator tableRowSeparator				= new TableRowSeparator(true);
		
		ResourceTableRowRenderer() {
		}

		/**
		 * Called for each row before the getters. It caches that row's Resource from column 0,
		 * which both key getters then read.
		 */
		public void init(Table table, int row) {
			this.table									= table;
			table.getColumn(COLUMN_ICON).setCellRenderer(new ResourceImageTableCellRenderer());
			this.row									= row;
			resource									= (Resource)table.getValue(row, 0);
		}

		public AbstractAction getSelectionAction() {
			return null;
		}

		/**
		 * The resource's store ID serves as both the selected-row state key and the group action
		 * key.
		 */
		public String getSelectedRowStateKey() {
			return resource.getStoreID();
		}
		
		public String getGroupActionKey() {
			return resource.getStoreID();
		}
		
	    public TableRowSeparator getTableRowSeparator(boolean isAfter) {
	    	return null;
	    }
		
		/**
		 * Every row returns this same CheckBoxTogglerAction instance.
		 */
		public AbstractAction getGroupAction() {
			return checkBoxAction;
		}
		
		public Attributes getRowAttributes() {
			return null;
		}
    }
    
    /**
     * Reuses one Image, filling in the resource's icon path and using its title as both tooltip
     * and alt text.
     */
    private class ResourceImageTableCellRenderer extends DefaultTableCellRenderer {
		Image image									= new Image();
		
		public Component getTableCellRendererComponent(
				Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			Resource resource						= (Resource)value;
			image.setToolTip(resource.getTitle());
			image.setAlt(resource.getTitle());
			image.setPath(resource.getIcon(), false);
			return image;
		}
    }
    
    /**
     * Renders a path image beside the title inside a one-row, two-column layout, for both body
     * cells and the name column header.
     */
    private class ResourceNameTableCellRenderer extends DefaultTableCellRenderer {
    	TableLayoutPane container					= new TableLayoutPane(1, 2);
    	SkinImage image								= new SkinImage("/portal/images/path.gif");
    	Label label									= new Label();
    	TableLayoutConstraint constraint			= new TableLayoutConstraint();
    	
		public ResourceNameTableCellRenderer() {
			constraint.setPadding("0px");
			constraint.setWordWrap(false);
			image.setPadding("0px");
			container.setCellPadding(0);
			container.setCellSpacing(0);			
			
			container.setTableLayoutHandler(
				new ITableLayoutHandler() {
					// Both cells share one constraint with zero padding and no word wrap.
					public TableLayoutConstraint getTableLayoutConstaint(int row, int column) {
						return constraint;
					}
					
					public Component getTableLayoutComponent(int row, int column) {
						if (column == 0) {
							return image;
						}
						return label;
					}

				}
			);
		}
		
		public Component getTableCellRendererComponent(
				Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			String resourcePath						= "";
			// Body cells get a Resource. Any other value, such as the header string, takes the
			// else branch and gets a localized full-path hint.
			if (value instanceof Resource) {
				Resource resource					= (Resource)value;
				resourcePath						= resource.getFullPath();
				// The path image appears only for available resources, and its tooltip shows the
				// resource's full path.
				image.setVisible(resource.isAvailable());
				label.setText(resource.getTitle());
			} else {
				resourcePath						= table.getContext().localize("IDS_PEP_ACCESS_FULL_PATH");
				label.setText(value.toString());
			}
			image.setToolTip(resourcePath);
			image.setAlt(resourcePath);
			return container;
		}
    }
    
    /**
     * Draws one icon per capability cell. A capability with children shows a summary of their
     * values.
     */
    private class ResourcePermissionsColRenderer extends DefaultTableCellRenderer {
    	PolicyMetaDataList permissionsMetadata		= null;
    	Image icon									= new Image();
    	int offset									= 0;
    	boolean sort								= false;
    	PrivilegeTooltip tooltip					= new PrivilegeTooltip();
    	
    	public ResourcePermissionsColRenderer(PolicyMetaDataList permissionsMetadata, int offset, String iconSize, boolean sort) {
    		this.permissionsMetadata				= permissionsMetadata;
    		this.offset								= offset;
    		this.sort								= sort;
    	
    		icon.setAction(tooltip);
    		
    		icon.setWidth(iconSize);
    	}
    	
    	/**
    	 * Gives localized alt text only for grant or deny; any other value yields an empty string.
    	 */
    	private String getAltText(String title, String value) {
    		String valueText						= "";
			if (PERMISSION_GRANT.equals(value)) {
				valueText							= getLocalText(title, "IDS_PCP_ALT_GRANT");
			} else if (PERMISSION_DENY.equals(value)) {
				valueText							= getLocalText(title, "IDS_PCP_ALT_DENY");
			}
			return valueText;
    	}
    	
    	/**
    	 * Adds a trailing comma so that alt texts stay separated when several are joined.
    	 */
    	private String getLocalText(String title, String stringID) {
    		return MessagesManagerFacade.getInstance().getMessage(
    				PolicyComponent.this.getContext().getEnv().getProductLocale(),
    				stringID,
    				new String [] {
    						title
    				}
    				) + ","; 
    	}
    	
    	public Component getTableCellRendererComponent(
    								Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

    		// Maps the table column to a capability: column 3 minus offset 2 gives metadata entry
    		// 1.
    		PolicyMetaData permissionMetadata			= permissionsMetadata.get(column-offset);
			table.getColumn(COLUMN_ICON).setAttribute("scope", "row");
			
			// Sets the capabilities column span back to 1, replacing the span set in the
			// constructor.
			table.getColumn(COLUMN_CAPABILITIES).setColumnSpan(1);
			
    		// String.valueOf turns a missing map entry into the string "null".
    		String permission							= String.valueOf(((HashMap)value).get(permissionMetadata.getValue()));
    		
			Iterator iter								= permissionMetadata.getChildPolicies(sort);
			
    		StringBuffer alt							= new StringBuffer(getAltText(permissionMetadata.getTitle(), permission));
    		
    		// For a capability that is not object-scoped and has children, the first child's value
    		// and alt text replace the parent's, so the cell summarises the children only. An
    		// object-scoped capability compares its children against its own value.
    		if (!permissionMetadata.isObjectScope() && iter.hasNext()) {
    			PolicyMetaData meta						= (PolicyMetaData)iter.next();
    			permission								= new StringBuffer().append(((HashMap)value).get(meta.getValue())).toString();
    			alt										= new StringBuffer(getAltText(meta.getTitle(), permission));
    		}
    		
			while (iter.hasNext()) {
				PolicyMetaData meta						= (PolicyMetaData)iter.next();
				String childPermission					= String.valueOf(((HashMap)value).get(meta.getValue()));
				
				alt.append(getAltText(meta.getTitle(), childPermission));
				
				// Example: children valued grant, then deny. The first child sets "grant", the
				// second differs and gives "mixed", and later children keep "mixed".
				if (!permission.equals(childPermission)) {
					permission							= "mixed";
				}
			}
    		
    		// "null" shows the no-access icon with empty alt text. Any other value, "mixed"
    		// included, asks the metadata for the matching icon path.
    		if (permission.equals("null")) {
				icon.setPath("/ps/portal/images/access_none.gif", false);
				icon.setAlt("");
    		} else {
	    		icon.setPath(permissionMetadata.getIconPath(permission), false);
	    		icon.setAlt(alt.toString());
    		}
    		
			Resource resource						= (Resource)table.getValue(row, 0);

			// The shared tooltip and icon ID are set per cell from the resource store ID and
			// capability name, for example "_" + storeID + "_" + capability.
			tooltip.setContext(resource.getStoreID(), permissionMetadata.getValue());
    		icon.setID(new StringBuffer("_").append(resource.getStoreID()).append("_").append(permissionMetadata.getValue()).toString());

			return icon;
    	}
    }
    
    /**
     * Header renderer for the editor table; the toggle-all checkboxes carry an "update" privilege
     * action and start disabled.
     */
    private class PolicyEditorHeaderRenderer implements ITableCellRenderer {
    	CheckBox checkBox							= new CheckBox();
    	Label label									= new Label();
    	
    	public PolicyEditorHeaderRenderer() {
    		checkBox.setAction(new PrivilegeAction("update"));
    		checkBox.setEnabled(false);
    	}
    	
    	public Component getTableCellRendererComponent(
    								Table table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    		String text								= table.getModel().getColumnName(column);
    		
    		if (column == 2 || column == 3) {
    			// 'Grant' & 'Deny' columns
    			checkBox.setLabel(text);
    			// Builds the ID "_toggle_all_y" for column 2 and "_toggle_all_n" for column 3.
    			checkBox.setID(new StringBuffer("_toggle_all_").append(column==2?PERMISSION_FLAG_GRANT.charAt(0):PERMISSION_FLAG_DENY.charAt(0)).toString());
    			
    			return checkBox;
    		}
    		// The other columns get a plain label; the editor model gives them an empty name.
    		label.setText(text);
    		return label; 
    	}
    }
}
