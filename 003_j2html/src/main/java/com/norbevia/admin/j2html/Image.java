/*
 * Renders an img element whose src is built from a stored path. Relative paths are normalized to
 * start with a slash and, during init, prefixed with the environment's web content location;
 * absolute paths are used as given. writeMarkup calls init itself. init sets the alt text, falling
 * back to the title, and adds border and alignment styling when an action is set.
 */
package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.AbstractAction;
import com.norbevia.admin.j2html.actions.ActionImpl;
import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;
import com.ibm.json.java.JSONObject;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class Image extends ActionComponent
{
	public static final String SMALL_ICON_WIDTH = "16px";
	
	private static final String SLASH = "/";
	private static final String EMPTY_STRING = "";

	private String path;
	private String alt;
	
	/**
	 * Decides in init whether path is used as-is or prefixed with the web content location.
	 */
	private boolean isAbsolute = false;
	
	/**
	 * This determines whether an icon is a tooltip (without an onmouseover/click action.)
	 */
	private AbstractAction tooltip = null;
	
	private boolean changeBackground = false;

	public Image()
	{
		this(EMPTY_STRING);
	}
	
	/**
	 * @param path
	 */
	public Image(String path)
	{
		super();
		setPath(path, false);
		setAlt(EMPTY_STRING);
	}

	
	/**
	 * @param path
	 * @param isAbsolute
	 */
	public void setPath(String path, boolean isAbsolute)
	{
		if(path==null && J2HTMLLogger.getInstance().isWarnEnabled()){
			J2HTMLLogger.getInstance().warn( this.getClass().getName() + " setPath(path,isAbsolute) path is null." );
		}
		this.isAbsolute = isAbsolute;
		// Relative "img/a.png" becomes "/img/a.png", a path already starting with "/" is kept, and
		// null stays null after the warning.
		this.path = isAbsolute ? path : getRelPath(path);
	}
	
	/**
	 * canonizes a path with a forward slash
	 * 
	 * @param path
	 * @return
	 */
	private String getRelPath(String path)
	{
		if(path != null && !path.startsWith(SLASH)){
			StringBuffer sbPath = new StringBuffer();
			sbPath.append(SLASH);
			path = sbPath.append(path).toString();
		}
		return path;
	}
	
	/**
	 * @return path
	 */
	public String getPath()
	{
		return this.path;
	}
	

	/**
	 * @return true if path is absolute false otherwise
	 */
	public boolean isAbsolute()
	{
		return isAbsolute;
	}
	
	/**
	 * @param path
	 */
	public void setRelativePath(String path)
	{
		setPath(path, false);
	}

	/**
	 * @param path
	 * @return
	 */
	protected String getFullPath(String path)
	{
		// With web content "ctx" and path "/img/a.png" this yields "ctx/img/a.png"; the slash
		// added by getRelPath supplies the separator.
		return new StringBuffer(getContext().getEnv().getWebContent()).append(path).toString();
	}
	
	public void setDisabled(boolean disabled)
	{
		if (disabled)
		{
			// Disabling replaces any existing class with "hiddenEntryIcon", and enabling removes
			// the class attribute entirely. aria-disabled becomes "true" or "false".
			setAttribute("class", "hiddenEntryIcon");
		}
		else
		{
			removeAttribute("class");
		}
		setAttribute("aria-disabled", Boolean.toString(disabled));
	}
	
	public void setAlt(String alt)
	{
		if(alt == null)
		{
			// Null becomes empty, and alt is only assigned here, so it is never null.
			this.alt = EMPTY_STRING;
		}
		else
		{
			this.alt = alt;
		}
	}

	/* (non-Javadoc)
	 * @see com.norbevia.admin.j2html.ActionComponent#init()
	 */
	public void init() throws J2HTMLException
	{
		super.init();
		setAttribute("src", isAbsolute ? path : getFullPath(path));
		setAttribute("alt", alt);	
		// An empty alt falls back to the title: alt "" with title "Edit" renders alt="Edit".
		if(alt!=null && alt.isEmpty()){
			String title = this.getAttribute("title");
			if(title!=null && !title.isEmpty()){
				setAttribute("alt", title);
			}
		}
		
		if (getAction() != null)
		{
			// This overwrites a "hiddenEntryIcon" class set by setDisabled(true).
			if (getChangeBackground())
				setAttribute("class", "cogstyle-toolbar-imageNormal");

			setAttribute("border", "0");
			setStyle("vertical-align", "middle");
		}
		else if (tooltip != null)
		{
			setAction(new ActionImpl() {
				public String getCogType() {
					return tooltip.getCogType();
				}
				public JSONObject getCogParam() throws J2HTMLException
				{
					return tooltip.getCogParam();
				}
			});
		}
	}
	
	/**
	 * @return changeBackground
	 */
	public boolean getChangeBackground()
	{
		return changeBackground;
	}

	/**
	 * @param changeBackground
	 */
	public void setChangeBackground(boolean changeBackground)
	{
		this.changeBackground = changeBackground;
	}
	
	public void writeMarkup(final XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException
	{
		// init runs here as well, so when a Container renders this image, init runs twice.
		init();
		staxWriter.writeStartElement("img");
			writeAttributes(staxWriter);
		staxWriter.writeEndElement();
	}
}
