package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * One supported relationship of a resource: its name, localized captions, action contexts and,
 * for a container, the nested relationships. Not the MUWS2 RelationshipType of the same simple
 * name.
 */
public class RelationshipType implements Serializable {
	private static final long serialVersionUID = 1L;

	private String _name;

	private ArrayList _captionList = new ArrayList();

	private ActionContexts _actionContexts;

	private ArrayList _relationshipList = new ArrayList();

	private boolean _default;

	/**
	 * keeps track of state for field: _default
	 */
	private boolean _has_default;

	private boolean _container;

	/**
	 * keeps track of state for field: _container
	 */
	private boolean _has_container;

	public void addCaption(CaptionType vCaption) throws IndexOutOfBoundsException {
		_captionList.add(vCaption);
	}

	public void addRelationship(RelationshipType vRelationship) throws IndexOutOfBoundsException {
		_relationshipList.add(vRelationship);
	}

	/**
	 * Marks container as unset; the stored value stays.
	 */
	public void deleteContainer() {
		this._has_container = false;
	}

	public void deleteDefault() {
		this._has_default = false;
	}

	public Enumeration enumerateCaption() {
		return new IteratorEnumeration(_captionList.iterator());
	}

	public Enumeration enumerateRelationship() {
		return new IteratorEnumeration(_relationshipList.iterator());
	}

	public ActionContexts getActionContexts() {
		return _actionContexts;
	}

	public CaptionType getCaption(int index) throws IndexOutOfBoundsException {
		if (index < 0 || index >= _captionList.size()) {
			throw new IndexOutOfBoundsException();
		}
		return (CaptionType) _captionList.get(index);
	}

	/**
	 * Returns a new array each call; the descriptor writes one Caption element per entry.
	 */
	public CaptionType[] getCaption() {
		int size = _captionList.size();
		CaptionType[] mArray = new CaptionType[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (CaptionType) _captionList.get(index);
		}
		return mArray;
	}

	public int getCaptionCount() {
		return _captionList.size();
	}

	public boolean getContainer() {
		return _container;
	}

	public boolean getDefault() {
		return _default;
	}

	public String getName() {
		return _name;
	}

	public RelationshipType getRelationship(int index) throws IndexOutOfBoundsException {
		if (index < 0 || index >= _relationshipList.size()) {
			throw new IndexOutOfBoundsException();
		}
		return (RelationshipType) _relationshipList.get(index);
	}

	public RelationshipType[] getRelationship() {
		int size = _relationshipList.size();
		RelationshipType[] mArray = new RelationshipType[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (RelationshipType) _relationshipList.get(index);
		}
		return mArray;
	}

	public int getRelationshipCount() {
		return _relationshipList.size();
	}

	public boolean hasContainer() {
		return _has_container;
	}

	public boolean hasDefault() {
		return _has_default;
	}

	public boolean removeCaption(CaptionType vCaption) {
		boolean removed = _captionList.remove(vCaption);
		return removed;
	}

	public boolean removeRelationship(RelationshipType vRelationship) {
		boolean removed = _relationshipList.remove(vRelationship);
		return removed;
	}

	public void setActionContexts(ActionContexts actionContexts) {
		_actionContexts = actionContexts;
	}

	/**
	 * Any call, even with false, makes hasContainer true, so an explicit false is written out.
	 */
	public void setContainer(boolean container) {
		_container = container;
		_has_container = true;
	}

	public void setDefault(boolean isDefault) {
		_default = isDefault;
		_has_default = true;
	}

	public void setName(String name) {
		_name = name;
	}
}
