package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.IAction;
import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Each item is itself a Menu, so it can hold child items for nested submenus. Every constructor
 * reaches Menu(true), so each item also builds its own drop-down image.
 */
public class MenuItem extends Menu {
	private String label;						//menu item label
	private Image image;						//menu item image if label and image is present, the image will be displayed
	private boolean enabled = true;
	private boolean separatorBefore = false; 	//defines whether a separator line should be drawn before  this menu item
	private boolean selected = false;
	private Link link = new Link();		//link widget used to trigger the menu Item event and display the menu label and tooltip
	private String iconPath;
	private String value = null;
	
	/**
	 * Create an empty menu item
	 *
	 */
	public MenuItem(){}

	
	/**
	 * Create menu item with a label
	 * @param label
	 */
	public MenuItem(String label){
		this(label, null);
	}

	
	/**
	 * Create menu item with a image
	 * @param image
	 */
	public MenuItem(Image image){
		this(null, image);
	}	
	
	/**
	 * Create a labeled menu with image. If label and image are defined, the image will be displayed as menu item and the label as tooltip value 
	 * @param label
	 * @param image
	 */
	public MenuItem(String label, Image image){
		this.label = label;
		this.image = image;
	}
	
	public void setLabel(String label){
		this.label = label;
	}
	
	public String getLabel(){
		return label;
	}
	
	public void setImage(Image image){
		this.image = image;
	}
	
	public Image getImage(){
		return image;
	}

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
	
	public boolean isEnabled(){
		return this.enabled;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return this.selected;
	}
	
	public void setSeparatorBefore(boolean separatorBefore){
		this.separatorBefore = separatorBefore;
	}
	
	public boolean hasSeparatorBefore(){
		return this.separatorBefore;
	}
	
	public String getIconPath(){
		return iconPath;
	}
	
	public void setIconPath(String iconPath){
		this.iconPath = iconPath;
	}
	
	
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException,
			J2HTMLException {
		
		// When both an image and a label are set, the image is rendered and the label becomes its
		// tooltip.
		ActionComponent actionObj;
		
		// Render the menu item either as an image or as a link depending on whether or not an Image has been specified
		if (image != null) {
			actionObj = image;
			image.setToolTip(label);
			
		} else {
			actionObj = link;
			link.setText(label);
			
		}
				
		actionObj.setContext(getContext());
		
		// The widget receives this item's current action on every render; a null action is passed
		// through as well.
		actionObj.setAction(getAction());
		
		actionObj.writeMarkup(staxWriter);
	}

	
	public void setValue(String value){
		this.value = value;
	}
	
	public String getValue(){
		return this.value;
	}
	
	/**
	 * construct a JSON object for a menu item based on its properties
	 */
	public JSONObject toJson() throws J2HTMLException{
		JSONObject jsonItem = new JSONObject();
		// The title is null for image-only items.
		jsonItem.put("title", getLabel());
		
		if(getValue() != null){
			jsonItem.put("id", getValue());
		}
		
		if(hasSeparatorBefore()){
			jsonItem.put("separatorBefore", true);
		}
		
		if(isSelected()){
			jsonItem.put("selected", true);
		}
		
		if(getImage() != null){
			jsonItem.put("image", getImage().getPath());
		}
		
		IAction action = getAction();
		// A disabled item never carries an "action" key, whether or not an action is set.
		if(action != null){
			//attach menu action only if menu item is enabled
			if(isEnabled()){
				jsonItem.put("action", action.getCogParam());				
			}
			
		} else {
			//if we do not have an action defined on this menu item, check whether it is an clickable item (enabled) 
			//in which case add a dummy action to it
			if (isEnabled()) {
				// An enabled item without an action still gets a plain true flag, so it is marked
				// clickable without any parameters.
				jsonItem.put("action", true);
			}
		}

		// Recurses through child items, building the nested submenu structure.
		jsonItem.put("items", getJSONMenuItems());
		
		return jsonItem;
	}
	
	/**
	 * Override the Menu getJSONMenuItems() method in order to construct recursively nested menu structure
	 */
	protected JSONArray getJSONMenuItems() throws J2HTMLException{
		JSONArray items = new JSONArray();
		Iterator iter = getMenuItems();
		while(iter.hasNext()){
			try {
				JSONObject jsonItem = ((MenuItem)iter.next()).toJson();
				items.add(jsonItem);
			}
			catch(ClassCastException e){
				J2HTMLLogger.getInstance().error(e.getMessage());
			}
		}
		return items;
	}	
	
}
