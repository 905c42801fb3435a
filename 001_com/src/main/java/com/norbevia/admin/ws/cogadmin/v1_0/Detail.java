/*
 * Holds one detail entry: an ordered list of message strings plus a separate time string. The
 * constructor creates the list, and every message method works on it. The time is stored as given,
 * with no parsing or format check, and stays null until setTime is called.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class Detail implements Serializable {
	private static final long serialVersionUID = 1L;

	private ArrayList _messageList;
	private String _time;

	public Detail() {
		_messageList = new ArrayList();
	}

	public void addMessage(String vMessage) throws IndexOutOfBoundsException {
		_messageList.add(vMessage);
	}

	public void addMessage(int index, String vMessage) throws IndexOutOfBoundsException {
		_messageList.add(index, vMessage);
	}

	public void clearMessage() {
		_messageList.clear();
	}

	public Enumeration enumerateMessage() {
		return new IteratorEnumeration(_messageList.iterator());
	}

	public String getMessage(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _messageList.size()) {
			return (String) _messageList.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Copies the messages into a new array in list order, so later edits to the array leave this
	 * detail unchanged.
	 */
	public String[] getMessage() {
		int size = _messageList.size();
		String[] mArray = new String[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (String) _messageList.get(index);
		}
		return mArray;
	}

	public int getMessageCount() {
		return _messageList.size();
	}

	public String getTime() {
		return _time;
	}

	/**
	 * Removes the first message equal to the argument and returns whether one was found.
	 */
	public boolean removeMessage(String vMessage) {
		boolean removed = _messageList.remove(vMessage);
		return removed;
	}

	public void setMessage(int index, String vMessage) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _messageList.size()) {
			_messageList.set(index, vMessage);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Replaces all messages by clearing the list and then appending each array element, null
	 * elements included.
	 */
	public void setMessage(String[] messageArray) {
		_messageList.clear();
		for (int i = 0; i < messageArray.length; i++) {
			_messageList.add(messageArray[i]);
		}
	}

	public void setTime(String time) {
		_time = time;
	}
}
