/*
 * Content manager command base that fixes the second argument of setDoTrustedRequest to "CPS" for
 * its subclasses.
 */
package com.norbevia.admin.service;

import com.norbevia.pogo.contentmanager.ContentManagerCommand;

public abstract class CogAdminContentManagerCommand extends ContentManagerCommand {

	public void setDoTrustedRequest(boolean doTrustedRequest) {
		super.setDoTrustedRequest(doTrustedRequest, "CPS");
	}
}
