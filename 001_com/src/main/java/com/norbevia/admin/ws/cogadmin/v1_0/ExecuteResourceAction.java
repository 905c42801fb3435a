/*
 * Request body asking to run a named action, made of an action name, a capability string and an
 * ordered list of ArgumentType arguments. The constructor creates the argument list, and every
 * argument method works on it. Name and capability are plain fields that stay null until their
 * setters are called.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class ExecuteResourceAction implements Serializable {
	private String _name;
	/**
	 * Keeps arguments in the order added. The indexed add inserts and shifts later arguments
	 * right; for example, adding at index 0 to [a, b] gives [new, a, b].
	 */
	private ArrayList _argumentList;
	private String _capability;

	public ExecuteResourceAction() {
		_argumentList = new ArrayList();
	}

	public void addArgument(ArgumentType vArgument) throws IndexOutOfBoundsException {
		_argumentList.add(vArgument);
	}

	public void addArgument(int index, ArgumentType vArgument) throws IndexOutOfBoundsException {
		_argumentList.add(index, vArgument);
	}

	public void clearArgument() {
		_argumentList.clear();
	}

	public Enumeration enumerateArgument() {
		return new IteratorEnumeration(_argumentList.iterator());
	}

	public ArgumentType getArgument(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _argumentList.size()) {
			return (ArgumentType) _argumentList.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Returns a fresh typed array; an action with no arguments yields a zero-length array.
	 */
	public ArgumentType[] getArgument() {
		int size = _argumentList.size();
		ArgumentType[] mArray = new ArgumentType[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (ArgumentType) _argumentList.get(index);
		}
		return mArray;
	}

	public int getArgumentCount() {
		return _argumentList.size();
	}

	public String getCapability() {
		return _capability;
	}

	public String getName() {
		return _name;
	}

	public boolean removeArgument(ArgumentType vArgument) {
		boolean removed = _argumentList.remove(vArgument);
		return removed;
	}

	public void setArgument(int index, ArgumentType vArgument) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _argumentList.size()) {
			_argumentList.set(index, vArgument);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Clears the list and then refills it in array order, so the array replaces every earlier
	 * argument.
	 */
	public void setArgument(ArgumentType[] argumentArray) {
		_argumentList.clear();
		for (int i = 0; i < argumentArray.length; i++) {
			_argumentList.add(argumentArray[i]);
		}
	}

	public void setCapability(String capability) {
		_capability = capability;
	}

	public void setName(String name) {
		_name = name;
	}
}
