package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Class that defines a Section pane component. It contains a title, a description and a content pane.
 * 
 */
public class SectionPane extends Panel {
	
	private String title;
	private String description;
	/**
	 * True by default, so the title table is rendered even when no title is set.
	 */
	private boolean showDivider = true;
	
	/**
	 * Get section pane title
	 * @return
	 */
	public String getTitle() {
		return title;
	}

	
	/**
	 * Set section pane title
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	
	/** 
	 * Return true if title is filled up, false otherwise
	 * @return
	 */
	private boolean hasTitle(){
		// An empty title counts as absent, the same as null.
		return title!= null && title.length() > 0;
	}
	
	
	/**
	 * Get section pane description
	 * @return
	 */
	public String getDescription() {
		return description;
	}

	
	/**
	 * Set section pane description
	 * @param description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	
	/**
	 * Return true if description is filled up, false otherwise
	 * @return
	 */
	private boolean hasDescription(){
		// An empty description counts as absent, so no description table is written.
		return description != null && description.length() > 0;
	}
	
	
	/**
	 * Return true if divider will be rendered, false otherwise
	 * @return
	 */
	public boolean showDivider(){
		return showDivider;
	}
	

	/**
	 * Set the value of division rendering (true=show divider, false=hide divider)
	 * @param showDivider
	 */
	public void setSeparator(boolean showDivider){
		// Sets the same flag that showDivider() reads. Turning it off while the title is empty
		// drops the whole title table.
		this.showDivider = showDivider;
	}
	
	
	/* (non-Javadoc)
	 * @see com.norbevia.admin.j2html.Panel#writeMarkup(javax.xml.stream.XMLStreamWriter)
	 */
	public void writeMarkup(XMLStreamWriter staxWriter)
			throws XMLStreamException, J2HTMLException {
		

		//include title region only if title or divider are present
		if(hasTitle() || showDivider()){
			// open a table tag in order to display title and divider
			staxWriter.writeStartElement("table");
		
			//create a style class for the tag - see styles repository
			staxWriter.writeAttribute("class", "cogstyle-sectionpane");
			
			// set the spacing/padding of the table to zero
			staxWriter.writeAttribute("cellspacing", "0");
			staxWriter.writeAttribute("cellpadding", "0");		
			
			//add the additional attribute to indicate table is used for layout, not semantics
			staxWriter.writeAttribute("role", "presentation");
			
			// One row holding the title cell and then the divider cell; either cell may be the
			// only one.
			staxWriter.writeStartElement("tr");
			
			if(hasTitle()){
				staxWriter.writeStartElement("td");
				staxWriter.writeAttribute("class", "cogstyle-sectionpane-title");
				staxWriter.writeAttribute("nowrap", "nowriap");
				// writeCharacters escapes the title, so markup inside the title is shown as text.
				staxWriter.writeCharacters(getTitle());
				staxWriter.writeEndElement();				
			}
			
			if(showDivider()){
				//render just a fading line to divide the section pane title from its content
				//a div tag would've done the same job;
				//however, divs are rendered based on their parent's height. Padding and spacing on parents have effects on the dimension of the divs
				//to avoid any such undesired effects, we display the divider line a table with just one tr, with one td inside
				staxWriter.writeStartElement("td");
				staxWriter.writeAttribute("class", "cogstyle-sectionpane-divider");
				
				//create the table for the divider
				staxWriter.writeStartElement("table");
				//create the table with a const class to avoid any css-class positioning problems
				staxWriter.writeAttribute("class", "cogstyle-sectionpane-divider-line");
				
				// set the spacing of the table to zero
				staxWriter.writeAttribute("cellspacing", "0");		
				
				// set the padding of the table to zero
				staxWriter.writeAttribute("cellpadding", "0");		
				
				//add the additional attribute to indicate table is used for layout, not semantics
				staxWriter.writeAttribute("role", "presentation");

				//start the tr
				staxWriter.writeStartElement("tr");

				//create the td with at least one column
				staxWriter.writeStartElement("td");
				
				//close td, tr and divider table
				staxWriter.writeEndElement();
				staxWriter.writeEndElement();
				staxWriter.writeEndElement();
				
				//close td
				staxWriter.writeEndElement();				
			}
			
			// close the tr
			staxWriter.writeEndElement();
		
			// close the table tag
			staxWriter.writeEndElement();
		}
		
		// The description gets its own table, independent of the title region.
		if(hasDescription()){
			// open a table tag in which to display the description
			staxWriter.writeStartElement("table");
			
			// set the spacing/padding of the table to zero
			staxWriter.writeAttribute("cellspacing", "0");
			staxWriter.writeAttribute("cellpadding", "0");		

			// set the style of the table to reset the padding
			staxWriter.writeAttribute("style", "padding:0");

			//create a style class for the description
			staxWriter.writeAttribute("class", "cogstyle-sectionpane-description");		
			
			//add the additional attribute to indicate table is used for layout, not semantics
			staxWriter.writeAttribute("role", "presentation");
			
			// The three end elements below close td, tr and table in that order; the starts and
			// ends must stay balanced.
			staxWriter.writeStartElement("tr");
			staxWriter.writeStartElement("td");
			staxWriter.writeCharacters(getDescription());
			staxWriter.writeEndElement();
			staxWriter.writeEndElement();
			staxWriter.writeEndElement();
		}
        
        //open the inner table which will be used by panel implementation
        staxWriter.writeStartElement("table");
        
        // set the spacing/padding of the table to zero
		staxWriter.writeAttribute("cellspacing", "0");
		// The content table is always written, even when there is no title, description or child
		// component.
		staxWriter.writeAttribute("cellpadding", "0");		

		// set the style of the table to reset the padding
		staxWriter.writeAttribute("style", "padding:0");

		//create a style class for the content
		staxWriter.writeAttribute("class", "cogstyle-sectionpane-content");		
		
		//add the additional attribute to indicate table is used for layout, not semantics
		staxWriter.writeAttribute("role", "presentation");

		//start the tr
		staxWriter.writeStartElement("tr");

		//create the td with at least one column
		staxWriter.writeStartElement("td");

        // call the super class method to render the contained components (content)
        super.writeMarkup(staxWriter);
                
        // close the td tag
        staxWriter.writeEndElement();

        // close the tr tag
        staxWriter.writeEndElement();

        //close the table tag
        staxWriter.writeEndElement();
}

}
