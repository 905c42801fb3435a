package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.common.logging.J2HTMLLogger;

import java.util.HashMap;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Class which implements a Message component
 */
public class Message extends Component {
	/**
	 * Message type constants definition. They are used in the icon map to generate the proper icons and to validate
	 * the messageType property at the same time. Additional message types can be added and mapped to certain icons
	 * in the iconMap. Additonal message types can be added only by modifying this class, and are not user defined.
	 */
	public static final String MSGTYPE_INFORMATION="inf";
	/**
	 * These values are the iconMap keys; setMessageType rejects any string that is not one of
	 * them.
	 */
	public static final String MSGTYPE_WARNING="wrn";
	public static final String MSGTYPE_ERROR="err";
	public static final String MSGTYPE_FATAL="ftl";
	public static final String MSGTYPE_DEBUG="dbg";
	
	/**
	 * Static map which associates default message type icons for all implemented type message types.
	 */
	private static HashMap iconMap;
	
	static{
		// Filled once at class load. A new type constant needs an entry here, or setMessageType
		// will reject it.
		iconMap = new HashMap(5);
		iconMap.put(MSGTYPE_INFORMATION, "msg_information.gif");
		iconMap.put(MSGTYPE_WARNING, "msg_warning.gif");
		iconMap.put(MSGTYPE_ERROR, "msg_error.gif");
		iconMap.put(MSGTYPE_FATAL, "msg_fatal.gif");
		iconMap.put(MSGTYPE_DEBUG,"msg_debug.gif");		
	}
		
	// message type: one of the types known to the iconMap ("inf", "wrn", "err", "dbg", "ftl")
	private String messageType;
	
	// message table layout used to render the message images and the actual message
	private TableLayoutPane messageTableLayout = new TableLayoutPane(1,2);
	/**
	 * This handler places the icon in cell (0,0) and the text in cell (0,1) of the 1x2 layout.
	 */
	private DefaultTableLayoutHandler messageTableLayoutHandler = new DefaultTableLayoutHandler();
	
	// components to hold the message icon and the actual message text
	private Image messageIcon = new Image();
	private Label messageLabel = new Label();
	
	//create a container which will hold the Message implementation
	private Container container = new Container();
	
	
	/**
	 * Default constructor for the Message class 
	 */
	public Message(){
		//create table layout which will display the message icon and text
		messageTableLayout.setTableLayoutHandler(messageTableLayoutHandler);
		
		//assign the message icon and text to the table cells in the tableLayout
		messageTableLayoutHandler.add(this.messageIcon, 0, 0); //icon display - first cell
		messageTableLayoutHandler.add(this.messageLabel, 0, 1); //message display - second cell
		
		//finally add the table layout pane to the container
		container.add(messageTableLayout);
		
		//be default, set the informational message type
		this.setMessageType(MSGTYPE_INFORMATION);
	}
	
	
	/**
	 * Gets the message text associated to this message.
	 * @return string representing the actual message text
	 */
	public String getMessageText(){
		// The text is held only by the label; the Message keeps no separate copy.
		return messageLabel.getText();
	}
	
	/**
	 * Set message text.
	 * @param messageText string representing the message text.
	 */
	public void setMessageText(String messageText){
		this.messageLabel.setText(messageText);
	}
	
	
	/**
	 * Get message type. This method does not need to be overriden by subclasses in order to use additional message types.
	 * If additional message types need to be added, they can be done so by updating the iconMap.
	 * @return the String representation of the message type
	 */
	public String getMessageType(){
		return this.messageType;
	}

	/**
	 * Set message type.
	 * @param messageType string representation of the message type. Default implementation supports the following types: inf, wrn, err, ftl and dbg.
	 */
	public void setMessageType(String messageType) throws IllegalArgumentException {
		// A null or unknown type is logged and thrown before any assignment, so the previous type
		// and icon stay in place.
		if(!iconMap.containsKey(messageType)){
			String exceptionMsg = "Unknown message type: <" + messageType + ">";
			J2HTMLLogger.getInstance().error(exceptionMsg);
			throw new IllegalArgumentException(exceptionMsg);
		}
		this.messageType = messageType;

		// The icon path is recomputed on every type change, so the icon always matches
		// messageType.
		this.messageIcon.setPath(this.getIconPath(this.messageType), false);
	}

	
	/* Implementation of the interface method.
	 * @see com.norbevia.admin.j2html.Component#writeMarkup(javax.xml.stream.XMLStreamWriter)
	 */
	public void writeMarkup(XMLStreamWriter staxWriter)
			throws XMLStreamException, J2HTMLException {
		// The context is propagated and init is run on every render, so context changes made after
		// construction take effect.
		this.container.setContext(this.getContext());
		this.container.init();
		this.container.writeMarkup(staxWriter);
	}
	
	
	
	/** Returns the path of the icon image associated to the specified message type
	 * @param messageType string which represents the messageType
	 * @return a path to an image as string (full path is not available here)
	 */
	protected String getIconPath(String messageType){
		// For example, "wrn" gives "/ps/portal/images/msg_warning.gif".
		return "/ps/portal/images/" + (String)iconMap.get(messageType);
	}
}
