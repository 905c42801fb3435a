/*
 * Render stage for the data source credentials view. It gives the inherited J2HTMLRenderStage a
 * DataSourceCredentialsComponentFactory and a messages facade, and names dataSourceCredentials as
 * its only input. Unlike the writer stages in this package, it declares no writer names.
 */
package com.norbevia.admin.userpreferences.datasourcecredentials.stages;

import com.norbevia.admin.j2html.control.IControlledComponentFactory;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IControlledComponentFactoryProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.admin.userpreferences.datasourcecredentials.DataSourceCredentialsComponentFactory;
import com.norbevia.portal.common.logging.ServiceLogger;

public class DataSourceCredentialsRenderStage extends J2HTMLRenderStage implements IControlledComponentFactoryProvider {

	public DataSourceCredentialsRenderStage(ServiceLogger logger) {
		super(logger);
	}
	@Override
	public IControlledComponentFactory getControlledComponentFactory() {
		return new DataSourceCredentialsComponentFactory();
	}

	@Override
	public IMessagesManager getMessageManager() {
		return new MessagesManagerFacade();
	}

	/**
	 * This is a one-entry array, so this stage reads only dataSourceCredentials and nothing from
	 * navRequest, navRequestFlag or navResponse.
	 */
	@Override
	public String[] getReaderNames() {
		String[] rv = new String[1];
		rv[0] = "dataSourceCredentials";
		return rv;
	}

}
