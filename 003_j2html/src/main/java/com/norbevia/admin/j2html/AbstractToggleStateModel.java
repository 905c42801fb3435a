/*
 * Keeps toggle states in a map keyed by state code; subclasses register each state with addState
 * and read it back with getState.
 */
package com.norbevia.admin.j2html;

import java.util.HashMap;

public abstract class AbstractToggleStateModel implements IToggleStateModel {

	private HashMap states;

	

	public AbstractToggleStateModel(){
		states = new HashMap();
	}

	private class StateData implements IToggleState{
		String	stateValue;
		String	imagePath;
		String	nextState;

		
		public IToggleState getNextState(){
			// The next state is looked up by its code only when asked, so states may be added in
			// any order, and a code never added yields null.
			return (IToggleState)states.get(nextState);
		}
		
		public String getImagePath(){
			return imagePath;
		}
		public String getStateValue(){
			return stateValue;
		}
	}
	
	protected IToggleState getState(String stateCode){
		return (IToggleState)states.get(stateCode);
	}
	
	protected void addState(String stateCode, String imagePath, String nextState){
		StateData entry = new StateData();
		entry.stateValue = stateCode;
		entry.imagePath = imagePath;
		entry.nextState = nextState;
		// Adding an existing code again replaces the earlier entry.
		states.put(stateCode, entry);
	}

	
}
