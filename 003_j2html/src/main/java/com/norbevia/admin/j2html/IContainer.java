/*
 * Adding, removing and indexed access to child components, as Container implements them.
 */
package com.norbevia.admin.j2html;

public interface IContainer
{
	public void add(Component c);
	public void add(Component c, int index);
	public void addAll(Component[] comps);
	public void removeAll(Component[] comps);
	public boolean remove(Component c);
	public Component remove(int index);
	public void removeAll();
	public int getComponentCount();
	public Component getComponent(int i);
}
