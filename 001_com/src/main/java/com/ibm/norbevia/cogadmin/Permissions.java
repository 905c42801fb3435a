package com.ibm.norbevia.cogadmin;

/**
 * The access rights that one account holds on one object: read, write, execute, traverse and
 * set policy. Every right starts withheld.
 */
public class Permissions {
	private boolean canRead = false;
	private boolean canWrite = false;
	private boolean canExecute = false;
	private boolean canTraverse = false;
	private boolean canSetPolicy = false;

	public boolean getCanRead() {
		return canRead;
	}

	public void setCanRead(boolean canRead) {
		this.canRead = canRead;
	}

	public boolean getCanWrite() {
		return canWrite;
	}

	public void setCanWrite(boolean canWrite) {
		this.canWrite = canWrite;
	}

	public boolean getCanExecute() {
		return canExecute;
	}

	public void setCanExecute(boolean canExecute) {
		this.canExecute = canExecute;
	}

	public boolean getCanTraverse() {
		return canTraverse;
	}

	public void setCanTraverse(boolean canTraverse) {
		this.canTraverse = canTraverse;
	}

	public boolean getCanSetPolicy() {
		return canSetPolicy;
	}

	public void setCanSetPolicy(boolean canSetPolicy) {
		this.canSetPolicy = canSetPolicy;
	}
}
