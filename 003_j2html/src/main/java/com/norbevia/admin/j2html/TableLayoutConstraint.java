package com.norbevia.admin.j2html;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Layout constraints controlling how {@link TableLayoutPane} is constructed.
 * Layout constraint can be applied to a cell.
 */
public class TableLayoutConstraint extends Attributes {
	public static final String ALIGN_LEFT 		= "left";
	public static final String ALIGN_RIGHT 		= "right";
	public static final String ALIGN_CENTER 	= "center";
	public static final int INDENTATION_MULTIPLE	= 20;

	private int indent = 0;
	private int colspan = 1;

	public TableLayoutConstraint() {
	}
	
	/**
	 * Number of rows this cell spans across
	 * @param rows 
	 */
	public void setRowSpan(int rows) {
		// Written as given; unlike colspan, rowspan is never adjusted for separator cells.
		setAttribute("rowspan",rows);
	}

	/**
	 * Padding for the cell. Use pt or px for padding value. e.g., setPadding("5px").
	 * @param padding padding string in pt or px
	 * @see Component#px(int)
	 * @see Component#pt(int)
	 */
	@Override
	public void setPadding(String padding) {
		setStyle("padding",padding);
	}
	
	/**
	 * 
	 * @param align should be TableLayoutConstraint.ALIGN_LEFT, TableLayoutConstraint.ALIGN_RIGHT, or TableLayoutConstraint.ALIGN_CENTER
	 */
	public void setAlign(String align) {
		setAttribute("align",align);
	}

	/**
	 * If words can wrap in table cell or not.
	 * @param wordWrap should word wrap in table cell
	 */
	public void setWordWrap(boolean wordWrap) {
		if (!wordWrap) {
			setStyle("white-space","nowrap");
		} else {
			removeStyle("white-space");
		}
	}

	/**
	 * Increase the indentation by the specified amount of indents (like in CSS)
	 * @param depth increase indentation level
	 * @see #setIndentation
	 */
	public void indent(int depth) {
		setIndentation(indent + depth);
	}

	/**
	 * Increase the indentation by one indent
	 * @see #indent
	 */
	public void indent() {
		indent(1);
	}

	/**
	 * Set indentation to the specified depth
	 * @param indentation the indentation level
	 */
	public void setIndentation(int indentation) {
		// Negative levels are ignored, so indent(-5) at level 2 leaves 2.
		if (indentation >= 0)
			indent = indentation;
	}

	/**
	 * Set the number of columns to span
	 * @param	colspan the number of columns to span
	 */
	public void setColumnSpan(int colspan) {
		this.colspan = colspan;
	}

	/**
	 * Get the number of columns to span
	 * @return the number of columns
	 */
	public int getColumnSpan() {
		return colspan;
	}

	void setAttribute(String name, int value) {
		setAttribute(name, Integer.toString(value));
	}

	void setStyle(String name, int value) {
		setStyle(name, Integer.toString(value));
	}
	
	void writeAttributes(Table table, XMLStreamWriter writer) throws XMLStreamException {
		if (indent > 0)
			setStyle("padding-left",Component.px(indent*INDENTATION_MULTIPLE));
		else 
			removeStyle("padding-left");
		int _colSpan = getColumnSpan();
		if (_colSpan > 1) {
			if( table != null ) {
				// With a table, each data column is followed by a separator cell, so n spanned
				// columns cover 2n-1 cells, e.g. 3 gives 5. Group actions add the checkbox column
				// and its separator: 7.
				_colSpan = (2*_colSpan-1);
				if(table.supportsGroupActions()) {
					_colSpan += 2;
				}
			}
			setAttribute("colspan", _colSpan);
		} else {
			// Recomputed on every write, so a span reset to 1 removes the stale attribute.
			removeAttribute("colspan");
		}

		super.writeAttributes(writer);	
	}

	@Override
	void writeAttributes(XMLStreamWriter writer) throws XMLStreamException {
		// Without a table the span is written as given, with no separator adjustment.
		writeAttributes(null, writer);
	}
}
