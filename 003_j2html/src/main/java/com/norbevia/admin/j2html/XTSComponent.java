package com.norbevia.admin.j2html;

import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.portal.producer.common.ProducerUtils;
import com.norbevia.admin.j2html.portal.producer.control.ProducerContext;
import com.norbevia.portal.fragment.producer.stage.StageContext;
import com.norbevia.portal.schemas.fragments.Fragment;
import com.norbevia.portal.utils.Parameters;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * This component wrapper allows us to render an XTSFragment's markup as a component that can be added to the j2html view.
 * It allows the rendering of XTS markup interweaved with j2html components.  This component requires a target specification to the 
 * XTS template to be rendered.
 */
public class XTSComponent extends Panel {

	protected StageContext context = null;
	protected String xtsTarget = null;
	protected Parameters params = null;

	/**
	 * Constructs an instance of the XTS component.
	 * @param context - the context used to fetch the XTS template markup from
	 * @param xtsTarget - the target spec to the XTS template to fetch
	 */
	public XTSComponent(IContext context, String xtsTarget) {
		this(context, xtsTarget, null);
	}
	
	/**
	 * Constructs an instance of the XTS component.
	 * @param context - the context used to fetch the XTS template markup from
	 * @param xtsTarget - the target spec to the XTS template to fetch
	 * @param params - the parameters for the XTS target spec 
	 */
	public XTSComponent(IContext context, String xtsTarget, Parameters params) {
		// The context must be a ProducerContext, or construction fails with ClassCastException.
		// Only its stage context is kept.
		this.context = ((ProducerContext)context).getStageContext();
		this.xtsTarget = xtsTarget;
		this.params  = params;
	}	
	
    @Override
    public void writeMarkup(XMLStreamWriter staxWriter) throws XMLStreamException {
		try {
			// The fragment is fetched again on every write and only its first markup is written.
			Fragment xtsFrag = ProducerUtils.getXTSFragment(context, xtsTarget, params);
			xtsFrag.getMarkup(0).getMarkupXml().write(staxWriter);
		}
    	catch (Exception e) {
    		// Any failure, runtime ones included, is rethrown as XMLStreamException with the
    		// original as its cause.
    		throw new XMLStreamException(e);
    	}
    }

}
