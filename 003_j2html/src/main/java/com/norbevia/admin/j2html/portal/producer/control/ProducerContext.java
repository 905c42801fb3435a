package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.Component;
import com.norbevia.admin.j2html.ControlledComponent;
import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.actions.TransientUpdate;
import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IEnvironment;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.cps.bseries.xts.request.nav.NavException;
import com.norbevia.cps.bseries.xts.request.nav.stax.BusHeader;
import com.norbevia.cps.common.message.MessagesManager;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.schemas.AnyType;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.schemas.fragments.Markup;
import com.norbevia.portal.utils.Parameters;
import com.norbevia.portal.xml.stream.XMLStreamFactory;
import com.norbevia.portal.xml.stream.XMLStreamReaderRecorder;
import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Implementation of a J2HTML context for use in fragment producers.  
 * The context is used to connect J2HTML controls to the underlying technology they are being served up in.
 *
 */
public class ProducerContext implements IContext {

  /**
   * Stage context shared with ProducerEnvironment; state, transient parameters and the fragment
   * are all read and written through it.
   */
  private StageContext context;
  private ProducerEnvironment env;
  private XMLStreamWriter staxWriter;
  private boolean clientStateInitialized = false;
  private IMessagesManager messagesMgrImpl;
  private JSONObject fragJsonClientState = null;
  private String id;
  /**
   * Starts at 1 and grows by one per getNextTableIdx call, so the tables rendered through this
   * context get 1, 2, 3 and so on.
   */
  private int nextTableIdx = 1;
  private BusHeader busHeader = null;
  private Locale productLocale = null;

   static final private String J2HTMLUISTATE_KEY = "j2html-ui-state";

  /**
   * Constructor.
   * @param context The underlying stage context from the fragment producer
   * @param messagesMgrImpl The messages manager implementation for the J2HTMl context.
   */
  public ProducerContext(StageContext context, IMessagesManager messagesMgrImpl)
  {
    this.messagesMgrImpl = messagesMgrImpl;
    this.context = context;
    env = new ProducerEnvironment(context);
    // Becomes the prefix of state keys such as DefaultTableRowRenderer's selected-row key. When
    // the request carries no "frag-id", every fragment shares the id "_THIS_".
    id = context.getEnv().getParameter("frag-id");
    if(id == null)
      id = "_THIS_";
  }

  @Override
  public IEnvironment getEnv() {
    return env;
  }

  /**
   * Get the StAX writer for writting out markup that can be passed to the dashboard.
   * @return The currently active writer for producing markup output.
   */
  public XMLStreamWriter getStaxWriter()
  {
    return staxWriter;
  }

  /**
   * Renders markup either in a c:anyType section or as a markup string.
   *
   * @param component Component to render.
   * @throws XMLStreamException
   * @throws J2HTMLException 
   */
  @Override
  public void render(ControlledComponent component) throws XMLStreamException, J2HTMLException
  {
    //If we have any J2HTML UI state to restore, then
    //set this value as a property so that we can retrieve it when required.
    if(fragJsonClientState != null)
    {
      this.setStateParameter(J2HTMLUISTATE_KEY, fragJsonClientState.toString());
    }
    
    // check if output markup type is not specified then set it to "string" as default value
    String sWriteMarkupAsXML = context.getEnv().getParameter("markup");
    boolean writeMarkupAsXML = !(sWriteMarkupAsXML == null || "string".equals(sWriteMarkupAsXML));
    
    AnyType anyType = null;
    StringWriter writer = null;
    if(writeMarkupAsXML) {
    	anyType = new AnyType();
    	staxWriter = anyType.getXMLStreamWriter();
    } else {    	
    	writer = new StringWriter();
    	staxWriter = XMLStreamFactory.createXMLStreamWriter(writer);
    }      
    
    // The component's markup is always wrapped in a single div, so the markup holds one root
    // element.
    staxWriter.writeStartElement("div");         
    component.writeMarkup(staxWriter);    
    staxWriter.writeEndElement();
    // The writer is closed before its output is read, so nothing written by the component is left
    // behind in the writer.
    staxWriter.close();

    //Create a new markup response and add the generated response to it.
    Markup markup = new Markup();
    if(writeMarkupAsXML) {
    	markup.setMarkupXml(anyType);
    } else {
    	markup.setMarkupString(writer.getBuffer().toString());
    }
    Fragment frag = context.getFragment();
    frag.addMarkup(markup);

  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IContext#getStateParameter(java.lang.String)
   */
  @Override
  public String getStateParameter(String name) {
    return context.getStateParams().getValue(name);
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IContext#setStateParameter(java.lang.String, java.lang.String)
   */
  @Override
  public void setStateParameter(String name, String value) {
    context.getStateParams().setParameter(name, value);
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IContext#localize(java.lang.String)
   */
  @Override
  public String localize(String id) {
    return localize(id, null);
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IContext#localize(java.lang.String, java.lang.Object[])
   */
  @Override
  public String localize(String id, Object[] args) {
    return localize(getProductLocale(), id, args);
  }
  
  @Override
  public String localize(Locale locale, String id, Object[] args)
  {
    return messagesMgrImpl.localize(locale, id, args);
  }
  
  /**
   * @see com.norbevia.admin.j2html.control.IContext#getUniqueID()
   */
  @Override
  public String getUniqueID() {
    return id;
  }

  @Override
  public String getTransientParameter(String name) {
    return context.getTransientParams().getValue(name);
  }

  @Override
  public void addTransientUpdate(TransientUpdate transientUpdate)
  {
    // A null update is ignored. Entries with a null or empty name are skipped, but a null value is
    // passed on.
    if(transientUpdate != null)
    {
      Iterator iter = transientUpdate.iterator();
      while(iter.hasNext())
      {
        Parameters.NameValuePair nvp = (Parameters.NameValuePair) iter.next();
        String name = nvp.getName();        
        String value = transientUpdate.getValue(name);        
        if( name != null && name.length() > 0){
          Fragment fragment = context.getFragment();
          Fragment.TransientUpdate tu = fragment.new TransientUpdate();
          tu.setName(name);
          tu.setValue(value);
          // Channel is only set when positive and scope only when non-null, so unset values never
          // reach the fragment.
          if (transientUpdate.getChannel()>0)
            tu.setChannel(Integer.toString(transientUpdate.getChannel()));
          if (transientUpdate.getScope()!=null)
            tu.setScope(transientUpdate.getScope());
          
          context.getFragment().addTransientUpdate(tu);
        }
      }
    }
  }

  @Override
  public String getTimeZone() throws J2HTMLException {
    return getBusHeader().getTimeZone();
  }

  @Override
  public Object getClientStateParameter(Component component, String name) throws J2HTMLException {

    try {
      //The first time that we retrieve a state parameter, we get the client state from the request
      //and merge it with the server state.  Client values overwrite server values.
      if(!clientStateInitialized){
        String clientState = context.getEnv().getParameter(J2HTMLUISTATE_KEY);

        // With no client state in the request, fragJsonClientState stays null. Every lookup then
        // returns null, even when server-side state exists.
        if(clientState != null){
          JSONObject jsonClientState = JSONObject.parse(clientState);

          //Get JSON representation of server state
          String fragClientState = getStateParameter(J2HTMLUISTATE_KEY);
          if(fragClientState != null)
            fragJsonClientState = JSONObject.parse(fragClientState);
          else
            fragJsonClientState = new JSONObject();

          //Add the properties from the client state.
          Iterator iter = jsonClientState.keySet().iterator();
          while(iter.hasNext()){
            String key = (String) iter.next();
            // Client values replace server values for the same key. Server keys missing from the
            // client are kept.
            fragJsonClientState.put(key, jsonClientState.get(key));
          }
        }

        clientStateInitialized  = true;
      }

      //Return the client state parameter with the given name.
      if(null != fragJsonClientState && fragJsonClientState.containsKey(name))
      {
        return fragJsonClientState.get(name);
      }
      else
      {
        return null;
      }
    } catch (IOException e) {
     throw new J2HTMLException(e);
    }
  }

  public StageContext getStageContext(){
    return context;
  }

  /**
   * Post-increment: returns the current value, then advances it.
   */
  @Override
  public int getNextTableIdx() {
    return nextTableIdx++;
  }


  private BusHeader getBusHeader() throws J2HTMLException{
    // parse the bus header lazily on first use
    if (busHeader == null)
    {
      busHeader = new BusHeader();
      try {
        busHeader.parse(new XMLStreamReaderRecorder("biBusHeader", 
            XMLStreamFactory.createXMLStreamReader(new StringReader(context.getEnv().getBusHeader().toString()))));
      } catch (XMLStreamException e) {
        throw new J2HTMLException(e);
      } catch (FactoryConfigurationError e) {
        throw new J2HTMLException(e);
      }
    } 
    return busHeader;
  }

  private Locale getProductLocale(){
    // Resolved once and cached, so a locale change within the same context's lifetime is not seen.
    if(productLocale == null){
      productLocale = MessagesManager.createLocale(context.getEnv().getProductLocale());
    }    
    return productLocale;   
  }

  @Override
  public HashSet getUserCapabilities() throws J2HTMLException {
    try {
      return getBusHeader().getUserCapabilities();
    } catch (NavException e) {
      throw new J2HTMLException(e);
    }
  }

  @Override
  public Object getParameter(String name) {
    return context.getParam(name);
  }
  
  @Override
  public String getSessionParameter( String name ) {
	return env.getSessionParameter(name);  
  }

}
