package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.MenuAction;
import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;
import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;

import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Default norbevia menu component
 * 
 */
public class Menu extends ActionComponent implements IJsonObject {
	
	/**
	 * Only set when isDropDown is true; writeMarkup reads it only on that branch, so it is never
	 * dereferenced while null.
	 */
	private Image menuImage = null;
	private Container container = new Container();
	
	private boolean isDropDown = false;
	
	/**
	 * The no-argument form builds a drop-down menu with its own arrow image.
	 */
	public Menu(){
		this(true);
	}
	
	/**
	 * Create a menu component that can be triggered from a menu image (isDropDown==true) or directly from any visual element (isDropDown==false)
	 * @param isDropDown
	 */
	public Menu(boolean isDropDown){
		this.isDropDown = isDropDown;
		// attachMenuTo is overridable and runs here, before any subclass fields are assigned.
		// Overrides must read their own fields only when the action fires, as RemoteMenu's does.
		if(this.isDropDown){
			//initialize the menu image
			menuImage = new SkinImage("/shared/images/dropdown_arrow.gif");
			
			//append on click action to menu image
			this.attachMenuTo(menuImage);
		}			
	}
	

	public boolean isDropDown() {
		return isDropDown;
	}
	
	
	/**
	 * Add menu item to menu component
	 * @param menuItem
	 */
	public void addMenuItem(MenuItem menuItem){
		this.container.add(menuItem);
	}
	
	/**
	 * Add menu item to menu at certain position
	 * @param menuItem
	 * @param idx
	 */
	public void addMenuItem(MenuItem menuItem, int idx){
		this.container.add(menuItem, idx);
	}
	
	/**
	 * Remove menu item from menu component
	 * @param menuItem
	 */
	public void removeMenuItem(MenuItem menuItem){
		this.container.remove(menuItem);
	}

	/**
	 * remove MenuItem from menu at index idx
	 * @param idx
	 * @return
	 */
	public MenuItem removeMenuItem(int idx){
		return (MenuItem) this.container.remove(idx);
	}
	
	/**
	 * Get menu items
	 * @return
	 */
	public Iterator getMenuItems(){
		return this.container.getComponents();
	}
	
	/**
	 * Get MenuItem count
	 * @return
	 */
	public int getMenuItemCount(){
		return this.container.getComponentCount();
	}

	public void init() throws J2HTMLException {
        this.container.setContext(getContext());
		this.container.init();		
	}

	/**
	 * attach previously defined menu to the given ActionComponent
	 * @param comp
	 */
	protected void attachMenuTo(ActionComponent comp){
		//avoid appending an onclick attribute						
		comp.setAttribute("onclick", "");
		// The model is rebuilt on every getCogParam call, so items added after construction still
		// appear.
		comp.setAction(new MenuAction() {
			public JSONObject getCogParam() throws J2HTMLException {
				JSONObject cogParamObj = new JSONObject();

			    //compose action type
				cogParamObj.put("actionType", getActionType());
				
				//add json menu model definition
				cogParamObj.put("model", Menu.this.toJson());

			    return cogParamObj;
			}
		});		
	}
	
	
	/**
	 * Entries that are not MenuItem are logged and skipped, so one bad child does not fail the
	 * whole menu.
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
		//if the items array is empty, add a "(empty) dummy menu item
		if(items.size() == 0){
			// An empty menu still serializes one localized placeholder item. This needs a context
			// with an environment, so it fails if called before a context is set.
			MenuItem emptyItem = new MenuItem(MessagesManagerFacade.getInstance().getMessage(getContext().getEnv().getProductLocale(),"IDS_MENU_EMPTY"));
			items.add(emptyItem.toJson());
		}
		return items;
	}
	
	public JSONObject toJson() throws J2HTMLException{
		JSONObject jsonObj = new JSONObject();
		if(this.getID() != null){
			jsonObj.put("id", this.getID());
		}
		jsonObj.put("items", getJSONMenuItems());
		
		return jsonObj;	
	}
	
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException,
			J2HTMLException {
		// Pushes this menu's context into the item container before anything renders.
		init();
		
		if(isDropDown){
			menuImage.setContext(getContext());
			
			//set the image tooltip only if it's empty
			if(menuImage.getToolTip() == null){
				menuImage.setToolTip(this.getToolTip());
			}				
			menuImage.writeMarkup(staxWriter);
		}
		else {
			// A non-drop-down menu renders its items inline instead of behind an image.
			container.writeMarkup(staxWriter);
		}
	}

}
