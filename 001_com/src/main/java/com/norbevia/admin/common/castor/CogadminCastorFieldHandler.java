/*
 * Lets Castor read and write the open-ended content of several generated message types. Reading
 * goes through getValueList, which picks the matching type by exact class and fetches its
 * getAnyObject content. It turns each CogadminCastorType item into an AnyNode through
 * createAnyNode and leaves other items unchanged. Writing accepts only RelationshipParticipantType
 * targets and appends one value per call, and getCogadminCastorType searches that same content by
 * name.
 */
package com.norbevia.admin.common.castor;

import com.norbevia.admin.ws.cogadmin.v1_0.CancelInteractiveActivitiesResponse;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipParticipantType;
import com.norbevia.admin.ws.wsdm.muws2.v1_1.RelationshipTypeType;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetMultipleResourcePropertiesResponse;
import com.norbevia.admin.ws.wsrf.wsrf_rp.v1_2.GetResourcePropertyResponse;

import java.util.ArrayList;
import java.util.List;

import org.exolab.castor.types.AnyNode;
import org.exolab.castor.xml.XMLFieldHandler;

public class CogadminCastorFieldHandler extends XMLFieldHandler {
	@Override
	public Object getValue(Object object) throws IllegalStateException {
		// Each read builds fresh AnyNode objects from the target's current content.
		return getValueList(object);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setValue(Object object, Object value)
			throws IllegalStateException, IllegalArgumentException {
		// Any failure, including the ClassCastException raised when the target is another type, is
		// rethrown as IllegalStateException carrying only the original exception's text.
		try {
			RelationshipParticipantType target = (RelationshipParticipantType) object;
			target.addAnyObject(value);
		} catch (Exception ex) {
			throw new IllegalStateException(ex.toString());
		}
	}

	@Override
	public Object newInstance(Object parent) {
		return null;
	}

	/**
	 * A CogadminCastorType is added as its AnyNode, which is null when the type has no name; any
	 * other item is appended as it is.
	 */
	private static void addAnyNode(ArrayList al, Object obj) {
		AnyNode an = null;
		if (CogadminCastorType.class.isInstance(obj)) {
			CogadminCastorType ctype = (CogadminCastorType) obj;
			an = ctype.createAnyNode();
			al.add(an);
		} else {
			al.add(obj);
		}
	}

	public static List<AnyNode> getValueList(Object object) {
		Object values = new Object();
		// Classes are compared exactly, not with instanceof, so a subclass of these types matches
		// none of the branches.
		if (object.getClass() == RelationshipParticipantType.class) {
			RelationshipParticipantType target = (RelationshipParticipantType) object;
			values = target.getAnyObject();
		} else if (object.getClass() == RelationshipTypeType.class) {
			RelationshipTypeType target = (RelationshipTypeType) object;
			values = target.getAnyObject();
		} else if (object.getClass() == GetMultipleResourcePropertiesResponse.class) {
			GetMultipleResourcePropertiesResponse target = (GetMultipleResourcePropertiesResponse) object;
			values = target.getAnyObject();
		} else if (object.getClass() == GetResourcePropertyResponse.class) {
			GetResourcePropertyResponse target = (GetResourcePropertyResponse) object;
			values = target.getAnyObject();
		} else if (object.getClass() == CancelInteractiveActivitiesResponse.class) {
			CancelInteractiveActivitiesResponse target = (CancelInteractiveActivitiesResponse) object;
			values = target.getAnyObject();
		}

		ArrayList al;
		// An Object[] result is expanded item by item, so two CogadminCastorType entries give a
		// list of two AnyNodes; any other value is wrapped as a one-item list.
		if (values.getClass() == Object[].class) {
			Object[] array = (Object[]) values;
			al = new ArrayList(array.length);
			for (int i = 0; i < array.length; i++) {
				addAnyNode(al, array[i]);
			}
		} else {
			al = new ArrayList(1);
			addAnyNode(al, values);
		}
		return al;
	}

	/**
	 * Gets a CogadminCastorType object specified by the part name.
	 * 
	 * @param pType
	 *            RelationshipParticipantType The RelationshipParticipantType
	 *            object to search.
	 * @param name
	 *            String The name of the CogadminCastorType object we are
	 *            looking for.
	 * @return CogadminCastorType The CogadminCastorType object found or null if
	 *         not found.
	 */
	public static CogadminCastorType getCogadminCastorType(
			RelationshipParticipantType pType, String name) {
		// Every item must be a CogadminCastorType or the cast throws; the first item whose name
		// equals the argument is returned, so a later duplicate is never reached.
		for (Object obj : pType.getAnyObject()) {
			CogadminCastorType type = (CogadminCastorType) obj;
			if (type.getName().equals(name)) {
				return type;
			}
		}
		return null;
	}
}
