package com.norbevia.admin.j2html.control;

/**
 * Creates an IContext that is built around a given messages manager.
 */
public interface IJ2HMLContextFactory {
    public IContext createContext(IMessagesManager messagesManager);
}
