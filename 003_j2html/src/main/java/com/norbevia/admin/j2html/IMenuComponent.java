package com.norbevia.admin.j2html;

/**
 * Components that carry a Menu rendered along with them.
 */
public interface IMenuComponent
{
	/**
	 * @param menu
	 */
	public void setMenu(Menu menu);
	
	/**
	 * @return 	menu
	 */
	public Menu getMenu();
}
