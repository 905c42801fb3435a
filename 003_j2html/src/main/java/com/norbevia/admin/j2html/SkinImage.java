package com.norbevia.admin.j2html;

/**
 * Image component which automatically sets the path to proper path in the skin folder
 * 
 *
 */
public class SkinImage extends Image {

	public SkinImage(){}
	public SkinImage(String path){
		super(path);
	}		
	/**
	 * Concatenates the web-content root, the skin and the given path with no separator inserted. A
	 * context must be set before calling.
	 */
	public String getFullPath(String path) {
		return this.getContext().getEnv().getWebContent() + this.getContext().getEnv().getSkin() + path;
	}
	
}
