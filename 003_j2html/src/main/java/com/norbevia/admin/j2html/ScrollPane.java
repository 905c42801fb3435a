package com.norbevia.admin.j2html;

/**
 * Scrollable Pane Component
 * 
 */
public class ScrollPane extends Panel {
	
	/**
	 * Create a scrollable pane horizontally and vertically
	 */
	public ScrollPane(){
		this(true, true);
	}
	
	/**
	 * Create a scrollable pane and define its scrolling capabilities
	 * @param vScrollable
	 * @param hScrollable
	 */
	public ScrollPane(boolean vScrollable, boolean hScrollable){
		//set overflow properties
		if(vScrollable && hScrollable){
			// Both axes use the overflow shorthand. A single axis sets both per-axis properties
			// with the other axis hidden. Neither axis hides both.
			this.setStyle("overflow", "auto");
		} 
		else if(vScrollable){
			this.setStyle("overflow-x", "hidden");
			this.setStyle("overflow-y", "auto");
		}
		else if(hScrollable){
			this.setStyle("overflow-x", "auto");
			this.setStyle("overflow-y", "hidden");
		} 
		else {
			this.setStyle("overflow", "hidden");
		}
		
	}
}
