package com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2;

import com.norbevia.admin.common.castor.CogadminCastorType;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.namespace.QName;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Writes the dom4j elements returned by an object's getAnyObject inside a new wrapper element
 * named by the given prefix and local name.
 */
public class XMLElementMarshaller {

	/**
	 * Returns false and writes nothing when there is no usable element. The lock serializes all
	 * callers across threads.
	 */
	public static synchronized boolean marshal(Object obj, Writer out,
			QName name, String sNSPrefix, String sNSURI) throws IOException {

		ArrayList anyElems = getXMLElement(obj);
		if (anyElems == null || anyElems.size() == 0)
			return false;

		// This is a new document
		Element root = DocumentHelper.createElement(sNSPrefix + ":"
				+ name.getLocalPart());
		root.addNamespace(sNSPrefix, sNSURI);

		// Save the parent docs/elems and the positions within them
		HashMap parents = new HashMap();
		HashMap positions = new HashMap();

		// Detach the elems and add them here
		for (int i = 0; i < anyElems.size(); i++) {

			Element anyElem = (Element) anyElems.get(i);

			// Save the parents
			if (anyElem.isRootElement()) {
				Document parentDoc = anyElem.getDocument();
				parents.put(anyElem, parentDoc);
			} else {
				Element parentElem = anyElem.getParent();
				parents.put(anyElem, parentElem);
				if (parentElem != null)
					positions.put(anyElem, Integer.valueOf(parentElem.indexOf(anyElem)));
			}

			// Now detach
			anyElem.detach();
			// The element was detached on the line above because dom4j will not add an element
			// that still has a parent. It is put back once the output is written.
			root.add(anyElem);
		}

		// Marshal the element
		try {
			out.write(root.asXML());
		} finally {
			// Put the elems back where they came from
			for (int i = anyElems.size() - 1; i >= 0; i--) {
				Element anyElem = (Element) anyElems.get(i);
				anyElem.detach();
				Object parent = parents.get(anyElem);
				if (parent instanceof Document) {
					((Document) parent).setRootElement(anyElem);
				} else if (parent instanceof Element) {
					int pos = ((Integer) positions.get(anyElem)).intValue();
					((Element) parent).content().add(pos, anyElem);
				}
			}
		}

		return true;
	}

	/**
	 * Returns null if getAnyObject is missing, throws, or returns null. Also returns null if any
	 * array entry is null or is neither an Element nor a CogadminCastorType, or if no entry is an
	 * Element.
	 */
	private static ArrayList getXMLElement(Object obj) {
		ArrayList elemList = new ArrayList();

		// Look for a method called getAnyObject
		Object anyObject = null;
		try {
			Class objCls = obj.getClass();
			// getDeclaredMethod finds only methods declared on the object's own class, not
			// inherited ones.
			Method getAnyObjMethod = objCls.getDeclaredMethod("getAnyObject",
					null);
			anyObject = getAnyObjMethod.invoke(obj, null);
			if (anyObject == null)
				return null;
		} catch (Exception e) {
			return null;
		}

		
		boolean foundElem = false;
		// Could be an array or a single xml object
		if (anyObject.getClass() != Object[].class) {
		
			if (Element.class.isAssignableFrom(anyObject.getClass())){
				Element anyElem = (Element) anyObject;
				elemList.add(anyElem);
				foundElem = true;
			}
		} else {
			Object[] array = (Object[]) anyObject;
			for (int i = 0; i < array.length; i++) {
				Object any = (Object) array[i];
				// Make sure we have an element
				if (any != null && Element.class.isAssignableFrom(any.getClass())) {  
					Element anyElem = (Element) any;
					elemList.add(anyElem);
					foundElem = true;
				} else if (any != null && any.getClass() == CogadminCastorType.class) {
						elemList.add(any);
				}else {
					return null;
				}
			}
		}

		if (!foundElem)
			return null;

		// Each CogadminCastorType entry is replaced in place by its dom4j element when one is
		// created, and dropped otherwise.
		for (int i = 0; i < elemList.size(); i++) {
			Object elemObj = elemList.get(i);
			if (elemObj.getClass() == CogadminCastorType.class) {
				CogadminCastorType cct = (CogadminCastorType) elemObj;
				Element elem = cct.createDom4jElement();
				if (elem != null)
					elemList.set(i, elem);
				else
					elemList.remove(i--);
			}
		}

		return elemList;
	}
}
