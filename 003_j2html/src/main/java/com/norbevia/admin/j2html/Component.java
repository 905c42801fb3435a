package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.control.IContext;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Adds parent links, an inherited context and id prefixing to Attributes; subclasses write their
 * own markup.
 */
public abstract class Component extends Attributes implements IComponent {

	private static final String PX = "px";
	protected Container parent;
	private IContext context;
	private boolean renderable = true; // controls whether the component is effectively rendered

	/**
	 * E.g. px(12) gives "12px".
	 */
	public static String px(int pixels) {
		StringBuffer buffer = new StringBuffer();
		buffer
			.append(pixels)
			.append(PX);
		return buffer.toString();
	}

	
	public Component() {
	}

	public Component(IContext context) {
		setContext(context);
	}

	public final Container getParent() {
		return parent;
	}
	
	
	public void setID(String id) {
		if(id != null){
			this.setAttribute("id", id);
		}
	}
	public String getID() {
		return this.getAttribute("id");
	}

	public void init() throws J2HTMLException {
		// Caches the context, taking it from the parent when none was set.
		context = getContext();
	}

	public void setContext(IContext context) {
		this.context = context;
	}
	
	public IContext getContext() {
		// The parent's context is cached on first use, so later changes to the parent are not
		// seen; null when there is no parent and none was set.
		if (context == null && getParent() != null) {
			context = getParent().getContext();
		} 
		return context;
	}
	
	public void setRenderable(boolean isRenderable) {
		renderable = isRenderable;
	}
	
	public boolean isRenderable() {
		return renderable;
	}

	/*
	 * onWriteAttribute overrides the superclass to prefix the context's
	 * uniqueID value to the ID attribute because all id values MUST be
	 * unique for the entire request context and not just unique for a
	 * subtree.
	 * 
	 * @see com.norbevia.admin.j2html.Attributes#onWriteAttribute(java.lang.String, java.lang.Object)
	 */
	protected String onWriteAttribute(String name, Object object) {
		if (!"id".equals(name)) {
			return super.onWriteAttribute(name, object);
		} else {
			// A context must be present when an id is written: uniqueID "u1" and id "ok" give
			// "u1ok".
			return getContext().getUniqueID() + super.onWriteAttribute(name, object); 
		}
	}

	
	
	public String[] getSkipPersistClientState() {
		return null;
	}
	
	public abstract void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException;

}
