/*
 * Groups Detail entries into an ordered list, which ExecuteResourceActionResponse uses as its
 * details part. The constructor creates the list and every method works on it. The array methods
 * copy into or out of the list, and no method returns the list itself.
 */
package com.norbevia.admin.ws.cogadmin.v1_0;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public class Details implements Serializable {
	private ArrayList _detailList;

	public Details() {
		_detailList = new ArrayList();
	}

	public void addDetail(Detail vDetail) throws IndexOutOfBoundsException {
		_detailList.add(vDetail);
	}

	public void addDetail(int index, Detail vDetail) throws IndexOutOfBoundsException {
		_detailList.add(index, vDetail);
	}

	public void clearDetail() {
		_detailList.clear();
	}

	public Enumeration enumerateDetail() {
		return new IteratorEnumeration(_detailList.iterator());
	}

	public Detail getDetail(int index) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _detailList.size()) {
			return (Detail) _detailList.get(index);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Builds a new Detail array of the current size. The Detail objects themselves are shared with
	 * the list, not copied.
	 */
	public Detail[] getDetail() {
		int size = _detailList.size();
		Detail[] mArray = new Detail[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (Detail) _detailList.get(index);
		}
		return mArray;
	}

	public int getDetailCount() {
		return _detailList.size();
	}

	public boolean removeDetail(Detail vDetail) {
		boolean removed = _detailList.remove(vDetail);
		return removed;
	}

	public void setDetail(int index, Detail vDetail) throws IndexOutOfBoundsException {
		if (index >= 0 && index <= _detailList.size()) {
			_detailList.set(index, vDetail);
		} else {
			throw new IndexOutOfBoundsException();
		}
	}

	/**
	 * Clears the list first, so the array becomes its whole content; an empty array leaves no
	 * details.
	 */
	public void setDetail(Detail[] detailArray) {
		_detailList.clear();
		for (int i = 0; i < detailArray.length; i++) {
			_detailList.add(detailArray[i]);
		}
	}
}
