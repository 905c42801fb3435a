/*
 * Creates J2HTML contexts for a fragment producer by wrapping the stored stage context and a
 * caller-supplied messages manager in a new ProducerContext.
 */
package com.norbevia.admin.j2html.portal.producer.control;

import com.norbevia.admin.j2html.control.IContext;
import com.norbevia.admin.j2html.control.IJ2HMLContextFactory;
import com.norbevia.admin.j2html.control.IMessagesManager;
import com.norbevia.portal.fragment.producer.stage.StageContext;

/**
 * A factory to create the intended flavour of IContext when needed.
 *
 */
public class ProducerContextfactory implements IJ2HMLContextFactory {

  private StageContext stageContext = null;

  public ProducerContextfactory(StageContext stageContext) {
    this.stageContext = stageContext;
  }

  StageContext getStageContext() {
    return stageContext;
  }

  @Override
  public IContext createContext(IMessagesManager messagesManager) {
    // Each call builds a new context, so its lazily built state and table index counter start
    // fresh.
    return new ProducerContext(stageContext, messagesManager);
  }

}
