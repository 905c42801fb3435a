package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.actions.JavascriptAction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Component that renders a script element holding the given script lines.
 *
 */
public class ScriptComponent extends Component {

	/**
	 * Lines are kept in insertion order and written back in that order.
	 */
	ArrayList scriptLines;
	
	public ScriptComponent() {
		this.scriptLines=new ArrayList();
	}
	
	public ScriptComponent(String script) {
		// A single script becomes a one-element line list.
		this(new String[]{script});
	}
	
	public ScriptComponent(String[] scriptLines) {
		// Copied into a new ArrayList because Arrays.asList is fixed-size and addLine must be able
		// to append.
		this.scriptLines=new ArrayList(Arrays.asList(scriptLines));
	}

	
	public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException, J2HTMLException {
			
		staxWriter.writeStartElement("script");
		staxWriter.writeAttribute("language", "javascript");
	
		// Lines are concatenated with no separator, so each line must end its own statement.
		// The script is written unescaped in a CDATA section whose markers sit behind line comments.
		StringBuffer script = new StringBuffer("\n");
		for (Iterator iter = scriptLines.iterator(); iter.hasNext();) {
			script.append(iter.next().toString());
		}		
		script.append("\n//");
		staxWriter.writeCharacters("//");
		staxWriter.writeCData(script.toString());
		
		//close script tag
		staxWriter.writeEndElement();
	
	}

	public void addLine(String scriptLine) {
		this.scriptLines.add(scriptLine);
	}

	public void addAction(JavascriptAction action) {
		// Relies on the action's toString output being the script text.
		this.addLine(action.toString());		
	}

	

}
