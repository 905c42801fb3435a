package com.norbevia.admin.xts;

import com.norbevia.admin.common.logging.CogAdminLogger;
import com.norbevia.xts.XTSProcessor;

import java.util.Locale;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.QName;

/**
* <P> This class indicates to the message framework that the caller
* of the instruction can recover from this error.
* </P>
*/
public class XTSUserRecoverableInstructionException extends XTSDetailsInstructionException
{
    private static final long serialVersionUID = 1L;

    /**
     * Uses the same XTS namespace as the detail elements, so all added fault children share one
     * namespace.
     */
    public static final QName EXCEPTIONRECOVERABLE_QNAME = new QName("exceptionRecoverable", XTSProcessor.XTS_NAMESPACE);

    /**
      *
      * Constructor for XTSUserRecoverableInstructionException.
      *
      * accepts a single key, and uses default parameters (none).
      *
      * @param key The locale independent key for this exception
      */
    public XTSUserRecoverableInstructionException(String key)
    {
        super(key);
    }

    /**
      *
      * Constructor for XTSUserRecoverableInstructionException.
      *
      * accepts a single key, and an array of parameters.
      *
      * @param key The locale independent key for this exception
      * @param params A set of parameters that are passed to add the exception text
      */
    public XTSUserRecoverableInstructionException(String key, Object params[])
    {
        super(key, params);
    }

    /**
      *
      * Constructor for XTSUserRecoverableInstructionException.
      *
      * accepts a single key, and an inner exception.
      *
      * @param key The locale independent key for this exception
      * @param innerException the inner exception to pass to Exception
      */
    public XTSUserRecoverableInstructionException(String key, Throwable innerException)
    {
        super(key, innerException);
    }

    /**
      *
      * Constructor for XTSUserRecoverableInstructionException.
      *
      * accepts a single key, an array of parameters, and an inner exception.
      *
      * @param key The locale independent key for this exception
      * @param params A set of parameters that are passed to add the exception text
      * @param innerException the inner exception to pass to Exception
      */
    public XTSUserRecoverableInstructionException(String key, Object params[], Throwable innerException)
    {
        super(key, params, innerException);
    }

    /**
     * Add <exceptionRecoverable> context to the XML fault output. This simply tells the
     * outbound instruction that the error was recoverable.
     *
     * @param locale the locale to get the exception message in
     */
    public Element getFaultXML(Locale locale, boolean genError)
    {
        CogAdminLogger.getInstance().enter("XTSUserRecoverableInstructionException::getFaultXML()");
        // The base fault, including <exceptionDetails>, is built first, so the recoverable marker
        // is appended after the details.
        Element faultElem = super.getFaultXML(locale, genError);

        // A fresh element is made on each call, so repeated calls never add a node that already
        // has a parent, unlike the shared details element.
        Element recoverableElem = DocumentHelper.createElement(EXCEPTIONRECOVERABLE_QNAME);
        // The value is always "true"; the element's presence is what marks the fault as
        // recoverable.
        recoverableElem.setText("true");

        faultElem.add(recoverableElem);
        CogAdminLogger.getInstance().debug("XTSUserRecoverableInstructionException::getFaultXML(): Added <exceptionRecoverable> context to XTS fault.");

        CogAdminLogger.getInstance().exit("XTSUserRecoverableInstructionException::getFaultXML()");
        return faultElem;
    }

}
