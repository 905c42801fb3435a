package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.xts.XTSProcessor;
import com.norbevia.xts.interpreter.instructions.XTSInstructionException;

import java.util.Locale;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
* <P> A variant on an XTSInstructionException which can include details (textual,
* multiple well-formatted (valid XML) details about the exception.
* Extra details about an exception are added to the fault when it is
* converted to XML. </P>
*/
public class XTSDetailsInstructionException extends XTSInstructionException
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds every detail added to this exception. Each constructor creates it, so it is never null
     * and starts with no children.
     */
    private Element m_faultDetailsElement = null;

    public static final QName EXCEPTIONDETAILS_QNAME = new QName("exceptionDetails", XTSProcessor.XTS_NAMESPACE);
    public static final QName EXCEPTIONDETAIL_QNAME = new QName("exceptionDetail", XTSProcessor.XTS_NAMESPACE);

    /**
      *
      * Constructor for XTSDetailsInstructionException.
      *
      * accepts a single key, and uses default parameters (none).
      *
      * @param key The locale independent key for this exception
      */
    public XTSDetailsInstructionException(String key)
    {
        super(key);
        m_faultDetailsElement = DocumentHelper.createElement(EXCEPTIONDETAILS_QNAME);
    }

    /**
      *
      * Constructor for XTSDetailsInstructionException.
      *
      * accepts a single key, and an array of parameters.
      *
      * @param key The locale independent key for this exception
      * @param params A set of parameters that are passed to add the exception text
      */
    public XTSDetailsInstructionException(String key, Object[] params)
    {
        super(key, params);
        m_faultDetailsElement = DocumentHelper.createElement(EXCEPTIONDETAILS_QNAME);
    }

    /**
      *
      * Constructor for XTSDetailsInstructionException.
      *
      * accepts a single key, and an inner exception.
      *
      * @param key The locale independent key for this exception
      * @param innerException the inner exception to pass to Exception
      */
    public XTSDetailsInstructionException(String key, Throwable innerException)
    {
        super(key, innerException);
        m_faultDetailsElement = DocumentHelper.createElement(EXCEPTIONDETAILS_QNAME);
    }

    /**
      *
      * Constructor for XTSDetailsInstructionException.
      *
      * accepts a single key, an array of parameters, and an inner exception.
      *
      * @param key The locale independent key for this exception
      * @param params A set of parameters that are passed to add the exception text
      * @param innerException the inner exception to pass to Exception
      */
    public XTSDetailsInstructionException(String key, Object[] params, Throwable innerException)
    {
        super(key, params, innerException);
        m_faultDetailsElement = DocumentHelper.createElement(EXCEPTIONDETAILS_QNAME);
    }

    /**
     * Builds the base fault first and then appends the details element, so an <exceptionDetails>
     * child is present even when no detail was ever added.
     */
    public org.dom4j.Element getFaultXML(Locale locale, boolean genError)
    {
		CogAdminLogger.getInstance().enter("XTSDetailsInstructionException::getFaultXML()");
        Element faultElem = super.getFaultXML(locale, genError);

        // add the details contents as a child of the fault
        m_faultDetailsElement.detach();
        faultElem.add(m_faultDetailsElement);

		CogAdminLogger.getInstance().exit("XTSDetailsInstructionException::getFaultXML()");
        return faultElem;
    }

    /**
     * Add a single fault detail, to be included when this fault is converted to XML
     *
     * @param detail The fault detail.
     */
    public void addFaultDetail(String detail)
    {
		CogAdminLogger.getInstance().enter("XTSDetailsInstructionException::addFaultDetail()");

        // create an <exceptionDetail> XML element with the details text inside
        Element faultDetail = DocumentHelper.createElement(EXCEPTIONDETAIL_QNAME);
        // The detail is stored as a text node and is not parsed, so any markup in it is escaped on
        // output rather than becoming child elements.
        faultDetail.setText(detail);

        // hang the element on the <exceptionDetails> element
        m_faultDetailsElement.add(faultDetail);

		CogAdminLogger.getInstance().debug("XTSDetailsInstructionException::addFaultDetail(): added faultDetail:" + detail);
		CogAdminLogger.getInstance().exit("XTSDetailsInstructionException::addFaultDetail()");
    }
}
