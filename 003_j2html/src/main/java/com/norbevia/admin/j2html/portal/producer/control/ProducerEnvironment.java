/*
 * Adapts a fragment producer's stage context to the J2HTML environment interface. Parameters are
 * copied once, at construction, into a private map that merges request parameters with saved state
 * parameters, and later parameter lookups read only that snapshot. Locales, web content, skin,
 * target, preferences, session values and target streams are read from the stage context's
 * environment on every call, with fixed path prefixes added to skin and target.
 */
package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.J2HTMLException;
import com.norbevia.admin.j2html.control.IEnvironment;
import com.norbevia.portal.fragment.producer.helpers.XMLParameter;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.fragment.server.DashboardException;
import com.norbevia.portal.fragment.service.ServiceEnvironment;
import com.norbevia.portal.utils.Parameters;

import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

/**
 * IEnvironment implementation for Fragment Producers.
 */
public class ProducerEnvironment implements IEnvironment {

  StageContext context;
  /**
   * Holds request parameters plus any state parameters they do not shadow. It is filled only in
   * the constructor, so later changes to the stage context are not seen by getParameter or
   * getParameterNames.
   */
  HashMap params;

  //
  // Public interface
  //
  /**
   * Constructor.
   * @param context The configuration for the stage in context.
   */
  public ProducerEnvironment(StageContext context) {
    super();
    this.context = context;

    //Get the parameters both from the context provided by the fragment server
    //and older state parameters so that we get the parameters we need.
    params = new HashMap();
    // Request parameters are copied first so that they take precedence over state parameters with
    // the same name.
    Enumeration enu = context.getEnv().getParameterNames();
    while (enu.hasMoreElements()) {
      String name = (String)enu.nextElement();
      params.put(name, context.getEnv().getParameter(name));
    }
    Iterator iter = context.getStateParams().iterator();
    while (iter.hasNext())
    {
      XMLParameter stateParam = (XMLParameter)iter.next();
      String name = stateParam.getName();
      // A state parameter is added only when no request parameter has its name; e.g. request
      // sort=name and state sort=date leave sort=name.
      if (!params.containsKey(name))
        params.put(name, stateParam.getValue());
    }
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IEnvironment#getParameter(java.lang.String)
   */
  @Override
  public String getParameter(String name) {
    return (String)params.get(name);
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IEnvironment#getContentLocale()
   */
  @Override
  public String getContentLocale() {
    return context.getEnv().getContentLocale();
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IEnvironment#getProductLocale()
   */
  @Override
  public String getProductLocale() {
    return context.getEnv().getProductLocale();
  }

  /* (non-Javadoc)
   * @see com.norbevia.admin.j2html.control.IEnvironment#getWebContent()
   */
  @Override
  public String getWebContent() {
    return context.getEnv().getWebContent();
  }
  
  @Override
  public Iterator getParameterNames(){
    return params.keySet().iterator();
  }
  
  /**
   * @see com.norbevia.admin.j2html.control.IEnvironment#getSkin()
   */
  @Override
  public String getSkin() {
    // Prefixes the environment's skin with /skins/; e.g. skin classic gives /skins/classic.
    return new StringBuffer("/skins/").append(context.getEnv().getSkin()).toString();
  }

  /**
   * @see com.norbevia.admin.j2html.control.IEnvironment#getPreference(java.lang.String)
   */
  @Override
  public String getPreference(String name) {
    // Assumes the environment is a ServiceEnvironment; any other type makes this cast throw
    // ClassCastException.
    return ((ServiceEnvironment)(Object)context.getEnv()).getEnvelope().getUserPreferenceValue(name);
  }

  /**
   * @see com.norbevia.admin.j2html.control.IEnvironment#getTargetStream(java.lang.String, com.norbevia.portal.utils.Parameters)
   */
  @Override
  public InputStream getTargetStream(String target, Parameters parameters) throws J2HTMLException {
    try {
      return context.getEnv().getTargetStream(target, parameters);
    } catch (DashboardException e){
      // Wraps the dashboard failure so that callers deal only with J2HTMLException.
      throw new J2HTMLException(e);
    }
  }

  /**
   * @see com.norbevia.admin.j2html.control.IEnvironment#getTarget()
   */
  @Override
  public String getTarget() {
    // Prefixes the environment's target with /fragmentproducer and adds no separator between them.
    return new StringBuffer("/fragmentproducer").append(context.getEnv().getTarget()).toString();
  }

	public String getSessionParameter(String name) {
		return context.getEnv().getSessionParameter(name);
	}
}
