/*
 * Keeps an ordered list of child components and renders them in sequence. Each added child gets
 * this container as its parent and a copy of its context. writeMarkup skips children whose
 * isRenderable is false. For each child it renders, it first re-applies this container's context
 * and calls init, then calls the child's writeMarkup. getSkipPersistClientState merges the
 * children's entries into one array, or returns null when there are none.
 */
package com.norbevia.admin.j2html;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Container extends Component implements IContainer
{
	/**
	 * Raw list of Component, in insertion order; the casts in getComponent and writeMarkup depend
	 * on only Components being added.
	 */
	private ArrayList components = new ArrayList();

	public Container()
	{
		super();
	}

	public void add(Component c)
	{
		c.parent = this;
		components.add(c);
		// The context is copied when the child is added, so a child added before this container
		// has its own context gets the final one only when writeMarkup re-applies it.
		c.setContext(this.getContext());
	}

	public void add(Component c, int index)
	{
		// ensureCapacity only grows the backing array, so the list rules still apply: index 5 on a
		// list of 3 children throws IndexOutOfBoundsException.
		components.ensureCapacity(index);
		components.add(index, c);
		c.parent = this;
		c.setContext(this.getContext());
	}

	public void addAll(Component[] comps)
	{
		for (int i = 0; i < comps.length; i++)
		{
			add(comps[i]);
		}
	}

	public void removeAll(Component[] comps)
	{
		// Removing children leaves their parent and context fields untouched; only the list entry
		// is dropped.
		components.removeAll(Arrays.asList(comps));
	}
	
	public boolean remove(Component c)
	{
		return components.remove(c);
	}

	public Component remove(int index)
	{
		return (Component) components.remove(index);
	}

	public void removeAll()
	{
		components.clear();
	}

	public int getComponentCount()
	{
		return components.size();
	}

	public Component getComponent(int i)
	{
		return (Component) components.get(i);
	}

	/**
	 * @param child
	 * @return position of child in components, -1 if child is not in component
	 */
	public int getComponentIndex(Component child)
	{
		return components.indexOf(child);
	}
	
	public Iterator getComponents()
	{
		return components.iterator();
	}

	public void writeMarkup(final XMLStreamWriter staxWriter)
		throws XMLStreamException, J2HTMLException
	{
		
		Iterator iter = components.iterator();
		while (iter.hasNext())
		{
			Component component = (Component) iter.next();
			if(component.isRenderable())
			{
				// Context is re-applied and init called on every render, so the child renders with
				// this container's current context even if it was changed after add.
				component.setContext(this.getContext());
				component.init();
				component.writeMarkup(staxWriter);
			}
		}
	}

	/**
	 * Collects the skip-persist client state entries of all child components.
	 * 
	 * @return the collected entries, or null if there are none
	 */
	public String[] getSkipPersistClientState() {
		// Entries keep child order and duplicates: children returning ["x"], null and ["y","z"]
		// yield ["x","y","z"].
		ArrayList allPersists = new ArrayList();
		Iterator iter = getComponents();
		while (iter.hasNext())
		{
			Component comp = (Component) iter.next();
			String[] childPersists = comp.getSkipPersistClientState();
			if (childPersists != null) {
				for(int i = 0 ; i < childPersists.length ; i++) {
					allPersists.add(childPersists[i]);
				}
			}
		}
		
		if (allPersists.size() > 0) {
			String[] persists = new String[allPersists.size()];
			for (int i = 0; i < allPersists.size(); i++) {
				persists[i] = allPersists.get(i).toString();
			}
			return persists;
		}
		
		// Null rather than an empty array when no child contributes; ControlledComponent checks
		// for this null.
		return null;
	}	
}
