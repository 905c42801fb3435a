/*
 * Configures a render stage that reads the packageDataSources stream and supplies a
 * ComponentFactoryDispatcher as the factory for its controlled components, with messages from a
 * MessagesManagerFacade.
 */
package com.norbevia.admin.datasources.stages;

import com.norbevia.admin.datasources.ComponentFactoryDispatcher;
import com.norbevia.admin.j2html.control.IControlledComponentFactory;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.admin.j2html.portal.producer.control.IControlledComponentFactoryProvider;
import com.norbevia.admin.j2html.portal.producer.control.J2HTMLRenderStage;
import com.norbevia.admin.portal.common.messages.MessagesManagerFacade;
import com.norbevia.portal.common.logging.ServiceLogger;

public class DataSourceRenderStage extends J2HTMLRenderStage implements
		IControlledComponentFactoryProvider {

	public DataSourceRenderStage(ServiceLogger logger) {
		super(logger);
	}

	@Override
	public IControlledComponentFactory getControlledComponentFactory() {
		// A new dispatcher is created on each call, so callers never share factory state.
		return new ComponentFactoryDispatcher();
	}

	@Override
	public String[] getReaderNames() {
		// packageDataSources is the only stream this render stage names as input.
		return new String[] { "packageDataSources" };
	}

	@Override
	public IMessagesManager getMessageManager()
	{
		return new MessagesManagerFacade();
	}
}
