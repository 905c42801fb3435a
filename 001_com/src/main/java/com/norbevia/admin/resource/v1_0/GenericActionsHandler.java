/*
 * Combines several action handlers into one. Each added handler's actions are appended to the
 * shared action list, and doIt runs the handlers in the order they were added.
 */
package com.norbevia.admin.resource.v1_0;

import com.norbevia.admin.resource.v1_0.intf.IActionsHandler;
import com.norbevia.admin.ws.wsrf.wsrf_bf.v1_2.BaseFaultType;
import com.norbevia.cps.services.IContext;

import java.util.ArrayList;
import java.util.Iterator;

public class GenericActionsHandler extends ActionsHandler {
	ArrayList m_actionsHandlers = new ArrayList();
	
	public GenericActionsHandler() {
	}

	public void addHandler(IActionsHandler handler) {
		m_actionsHandlers.add(handler);
		ArrayList clonedList = (ArrayList)handler.getActionList().clone();
		m_actionList.addAll(clonedList);
	}

	/**
	 * Does nothing, so the combined list built by addHandler cannot be replaced.
	 */
	public void setActionList(ArrayList actionList) {
	}

	
	
	public void doIt(IContext context) throws BaseFaultType {
		Iterator iter = m_actionsHandlers.iterator();
		while (iter.hasNext()) {
			IActionsHandler handler = (IActionsHandler)iter.next();
			// An exception from one handler stops the remaining handlers.
			handler.doIt(context);
			
		}

		
	}
	

}
