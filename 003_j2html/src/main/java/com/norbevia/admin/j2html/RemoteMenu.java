package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.MenuAction;
import com.norbevia.admin.j2html.utils.Parameters;
import com.ibm.json.java.JSONObject;

/**
 * RemoteMenu specific implementation. A RemoteMenu is just like a Menu, but all of its menu items are loaded at runtime
 * from the target URI of its remote target. Optionally it can also specify a set of parameters to be passed along to the
 * action endpoint, and it can be flagged as cacheable.
 */
public class RemoteMenu extends Menu {

	/** RemoteMenu Component specific fields
		each RemoteMenu instance is associated with a ControlledMenuComponent that provides the remote endpoint URL and the mime type
		RemoteMenu instance will know if the retrieved remote menu structures would be cached
	*/
	private ControlledMenuComponent remoteTarget;	
	/**
	 * Never null after construction, because setParameters substitutes an empty set.
	 */
	private Parameters parms = null;
	private boolean cache = false;
	
	/**
	 * 
	 * @param remoteTarget
	 */
	public RemoteMenu(ControlledMenuComponent remoteTarget){
		this(remoteTarget, false);
	}
	
	/**
	 * 
	 * @param remoteTarget
	 * @param cache
	 */
	public RemoteMenu(ControlledMenuComponent remoteTarget, boolean cache){
		this(remoteTarget, null, cache);
	}
	
	
	/**
	 * 
	 * @param remoteTarget
	 * @param parameters
	 */
	public RemoteMenu(ControlledMenuComponent remoteTarget, Parameters parameters){
		this(remoteTarget, parameters, false);
	}
	
	/**
	 * 
	 * @param remoteTarget
	 * @param parameters
	 * @param cache
	 */
	public RemoteMenu(ControlledMenuComponent remoteTarget, Parameters parameters, boolean cache){
		// super() calls this class's attachMenuTo before remoteTarget and parms are assigned. That
		// works only because the action reads them lazily in getCogParam.
		super();
		
		this.remoteTarget = remoteTarget;
		//if no parameters are passed, pass an empty set
		this.setParameters(parameters);
		this.cache = cache;
	}
	
	/**
	 * if the remote endpoint expects an parameter set, set it using this method
	 * @param parameters
	 */
	public void setParameters(Parameters parameters){
		//null parameters are not acceptable for this type of menu because parameter mimeType is always passed
		this.parms = (parameters != null ? parameters : new Parameters());
	}
	
	
	/* (non-Javadoc)
	 * @see com.norbevia.admin.j2html.Menu#attachMenuTo(com.norbevia.admin.j2html.ActionComponent)
	 */
	protected void attachMenuTo(ActionComponent comp){
		//avoid appending an onclick attribute						
		comp.setAttribute("onclick", "");
		comp.setAction(new MenuAction() {
			// Built each time the action is serialized. remoteTarget must be non-null by then,
			// because no constructor checks it.
			public JSONObject getCogParam() throws J2HTMLException {
				JSONObject cogParamObj = new JSONObject();

			    //compose action type
				cogParamObj.put("actionType", getActionType());
							
				// The menu items are fetched at runtime from this URI, not taken from the local
				// item container.
				cogParamObj.put("url", RemoteMenu.this.remoteTarget.getTargetURI());
				
				//add the cache if necessary
				if(RemoteMenu.this.cache){
					// The cache key is omitted entirely when caching is off.
					cogParamObj.put("cache", RemoteMenu.this.cache);
				}
				
				//add the mime type to the list of parameters
				RemoteMenu.this.parms.add("mimeType", RemoteMenu.this.remoteTarget.getMimeType());
				
				//add json parameter set definition
				cogParamObj.put("parameters", RemoteMenu.this.parms.toJson());

			    return cogParamObj;
			}
		});
				
	}

}
