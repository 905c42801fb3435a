/*
 * Sends this component's trace, audit and performance records to three typed loggers, which the
 * one shared instance creates in its constructor. Callers pass public levels 0 to 4 (LEVEL_ERROR
 * to LEVEL5), and getIPFLevel turns them into the logger scale of 50000 down to 10000; the error,
 * warn, info, debug, enter and exit methods pass that scale directly. Every trace record goes
 * through log, which tags it with the calling class, method and line. Audit records pick a message
 * type by level and an operation name by code. Performance timing needs startTimer and then
 * stopTimer on the object it returned.
 */
package com.norbevia.admin.common.logging;

import com.norbevia.admin.common.message.MessagesManagerFacade;
import com.norbevia.cclcorej.util.CCLResourceCounterSet;
import com.norbevia.indications.LogAuditIndication;
import com.norbevia.indications.LogPerfIndication;
import com.norbevia.indications.LogTraceIndication;
import com.norbevia.indications.LogTypedLogger;
import com.norbevia.logging.LogAuditAccessMessage;
import com.norbevia.logging.LogAuditMessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

/**
 * Logs trace, audit and performance messages through LogTypedLogger instances.
 */
public class CogAdminLogger 
{
	/**
	 * Any of the three loggers may be null; each method that uses one checks it first and then
	 * does nothing, returns null or reports false.
	 */
	protected LogTypedLogger	m_traceLogger = null;
	protected LogTypedLogger	m_auditLogger = null;	
	protected LogTypedLogger    m_perfLogger = null;
	protected static final String COMPONENT = "COGADMIN";
	/**
	 * Read once when the class loads, which triggers the lazy load in Version; it is passed with
	 * COMPONENT to the constructor of every indication.
	 */
	protected static final int BUILDNUM = Version.getMajorVersion();
	private static final String TRACE_HEADER = "<trace>";
	private static final String TRACE_FOOTER = "</trace>";

	public static final int LEVEL1 = 0;// has same effect as LEVEL_ERROR
	public static final int LEVEL2 = 1;// has same effect as LEVEL_WARN
	public static final int LEVEL3 = 2;// has same effect as LEVEL_INFO
	public static final int LEVEL4 = 3;// has same effect as LEVEL_DEBUG
	public static final int LEVEL5 = 4;// maps to the lowest logging level

	public static final int LEVEL_DEBUG = 3;
	public static final int LEVEL_INFO = 2;
	public static final int LEVEL_WARN = 1;
	public static final int LEVEL_ERROR = 0;

	public static final int OP_AUDIT_REQUEST = 0;
	public static final int OP_AUDIT_RESPONSE = 1;
	public static final int OP_AUDIT_STARTSERVICE = 2;
	public static final int OP_AUDIT_STOPSERVICE = 3;
	public static final int OP_AUDIT_QUERY = 4;
	public static final int OP_AUDIT_UPDATE = 5;
	public static final int OP_AUDIT_EDIT = 6;
	public static final int OP_AUDIT_EXECUTE = 7;
	public static final int OP_AUDIT_EDITPARAMETERS = 8;
	public static final int OP_AUDIT_PING = 9;
	public static final int OP_AUDIT_GETMETADATA = 10;
	public static final int OP_AUDIT_VALIDATE = 11;
	public static final int OP_AUDIT_GETPARAMETER = 12;
	
	/**
	 * Built eagerly at class load; the private constructor leaves getInstance as the only way to
	 * obtain it.
	 */
	private static final CogAdminLogger INSTANCE = new CogAdminLogger();

	public static CogAdminLogger getInstance() {
		return INSTANCE;
	}
			
	/**
	 * Default Constructor      
	 */
	private CogAdminLogger() {
		m_traceLogger = LogTypedLogger.getInstance("Trace."  + COMPONENT, LogTraceIndication.class);
		m_auditLogger = LogTypedLogger.getInstance("Audit."  + COMPONENT, LogAuditIndication.class);
		m_perfLogger = LogTypedLogger.getInstance("Perf." + COMPONENT, LogPerfIndication.class);
	}
	
	public void error(String message) {
		log("ERROR" + ": " + message, 50000);
	}

	public void error(String message, Throwable cause) {
		// With a null cause the message still ends with an empty Stacktrace section.
		StringWriter stackTrace = new StringWriter();
		PrintWriter pwrt = new PrintWriter(stackTrace);
		if (cause != null)
			cause.printStackTrace(pwrt);
		log("ERROR" + ": " + message + "\nStacktrace: " + stackTrace.toString(), 50000);
	}

	public void warn(String message) {			
		log("WARN" + ": " + message, 40000);
	}

	public void info(String message) {			
		log("INFO" + ": " + message, 30000);
	}

	public void debug(String message) {
		log("DEBUG" + ": " + message, 20000);
	}

	public void enter(String method) {
		log("ENTER" + ": " + method, 20000);
	}

	public void enter(String method, Object[] objects) {
		// Arrays.toString prints the arguments in brackets, so enter("load", new Object[]{1, "a"})
		// logs "ENTER: load([1, a])"; a null array prints as null.
		log("ENTER" + ": " + method + "(" + Arrays.toString(objects) + ")", 20000);
	}

	public void exit(String method) {
		log("EXIT" + ": " + method, 20000);
	}

	public void exit(String method, Object[] objects) {
		log("EXIT" + ": " + method + " returning " + Arrays.toString(objects), 20000);
	}

	public boolean isErrorEnabled() {
		return m_traceLogger != null && m_traceLogger.isEnabled(50000);
	}
	
	public boolean isWarnEnabled() {
		return m_traceLogger != null && m_traceLogger.isEnabled(40000);
	}

	public boolean isInfoEnabled() {
		return m_traceLogger != null && m_traceLogger.isEnabled(30000);
	}

	public boolean isDebugEnabled() {
		return m_traceLogger != null && m_traceLogger.isEnabled(20000);
	}

	/**
	 * The class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
	 * here.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	private void log(String tracemsg, int level) {
		if (m_traceLogger == null) {
			return;
		}
		LogTraceIndication indication = new LogTraceIndication(COMPONENT, BUILDNUM);
		
		// find out logger calls which called current logging routine
		String sDetails = COMPONENT;
		// A new Throwable captures the current call stack, so the caller's location is found
		// without the caller supplying it.
		StackTraceElement [] stackTrace = (new Throwable()).getStackTrace();
		// skip [0] - here
		for (int i = 1; i < stackTrace.length; i++) {
			StackTraceElement element = stackTrace[i];
			String sClassName = element.getClassName();
			// skip frames belonging to this logger class
			if (sClassName.indexOf(this.getClass().getName()) != -1) {
				continue;
			}
			sDetails = sClassName + "." + element.getMethodName() + "() : line " + element.getLineNumber();
			break;
		}
		indication.setObject(sDetails);
			
		indication.setAction((byte) 11); // IPF - MessageCode
		indication.setLevel(level);
		// For example, info("up") logs <trace>INFO: up</trace> at level 30000.
		indication.setMessage(TRACE_HEADER + tracemsg + TRACE_FOOTER);
		m_traceLogger.log(indication);
	}
	
	/**
	 * Here level is a public constant, not the logger scale; when localize is true, the message is
	 * treated as a key and looked up for the server locale before logging.
	 */
	public void logTrace(String message, int level, boolean localize){
		log(
			localize
				? MessagesManagerFacade.getInstance().getMessage(MessagesManagerFacade.getServerLocale(), message)
				: message,
			getIPFLevel(level)
		);
	}

	public boolean isAuditLevelEnabled(int level){
		return (null != m_auditLogger && m_auditLogger.isEnabled(getIPFLevel(level)));
	}
	
	public void logAudit(int level, int operation, String message){
		if (m_auditLogger == null) {
			return;
		}
		
		int ipfLevel = getIPFLevel(level);
		LogAuditIndication auditIndication;
		// For example, LEVEL_INFO (2) maps to 30000 and produces a LogAuditAccessMessage, while
		// LEVEL_DEBUG maps to 20000 and an unknown level to 10000, and both produce a
		// LogAuditMessage.
		if(ipfLevel == 20000 || ipfLevel == 10000)	// plain audit message for the two lowest levels
		{		
			auditIndication = new LogAuditMessage(COMPONENT, BUILDNUM);
		}
		else {
			auditIndication = new LogAuditAccessMessage(COMPONENT, BUILDNUM);
		}
		
		auditIndication.setLevel(ipfLevel);
		auditIndication.setOperation(getIPFOperation(operation));
		auditIndication.setLogData(message);

		m_auditLogger.log(auditIndication);
	}

	public void logAudit(int level, int operation, String message, boolean localize){
		logAudit(
			level, operation, 
			localize
				? MessagesManagerFacade.getInstance().getMessage(MessagesManagerFacade.getServerLocale(), message)
				: message
		);
	}

	public boolean isPerfLevelEnabled(int level){
		return (null != m_perfLogger && m_perfLogger.isEnabled(getIPFLevel(level)));
	}
	
	public Object startTimer(int level, String classname, String method, String description) {
		if (m_perfLogger == null) {
			return null;
		}
		
		// The counter is enabled only after the START record is logged, and stopTimer disables it
		// before logging FINISH, so counting runs between the two records.
		CCLResourceCounterSet counter = new CCLResourceCounterSet("Execution", null);
		LogPerfIndication indication = new LogPerfIndication(COMPONENT, BUILDNUM, counter);		
		indication.setLevel(getIPFLevel(level));

		indication.setClassId(classname);
		indication.setMethodId(method);
		indication.setLogData(description);
		indication.setStatus("START");
		indication.setTime(System.currentTimeMillis());
		m_perfLogger.log(indication);
		counter.enableResourceCounter();
		// The indication itself is the timer handle: stopTimer updates it and logs it again, so
		// callers must pass back exactly this object.
		return indication;
	}

	public void stopTimer(Object timer) {
		// A null or foreign handle is ignored, so passing on the null that startTimer returns
		// without a perf logger is harmless.
		if (m_perfLogger == null || timer == null || !(timer instanceof LogPerfIndication )) {
			return;
		}
		LogPerfIndication indication  = (LogPerfIndication)timer;
		indication.getCCLRCS().disableResourceCounter();		
		indication.setStatus("FINISH");
		indication.setTime(System.currentTimeMillis());
		m_perfLogger.log(indication);
	}
	
	private int getIPFLevel(int level) {
		switch (level) {
			case LEVEL_ERROR: return 50000;
			case LEVEL_WARN: return 40000;
			case LEVEL_INFO: return 30000;
			case LEVEL_DEBUG: return 20000;
			case LEVEL5: return 10000;
		}
		// Any value outside 0 to 4 falls back to the lowest level, 10000.
		return 10000;
	}
	
	private String getIPFOperation(int operation) {
		switch (operation) {
			case OP_AUDIT_REQUEST:			return "Request";
			case OP_AUDIT_RESPONSE:			return "Response";
			case OP_AUDIT_STARTSERVICE:		return "StartService"; 
			case OP_AUDIT_STOPSERVICE:		return "StopService";
			case OP_AUDIT_QUERY:			return "Query";
			case OP_AUDIT_UPDATE:			return "Update"; 
			case OP_AUDIT_EDIT:				return "Edit"; 
			case OP_AUDIT_EXECUTE:			return "Execute";
			case OP_AUDIT_EDITPARAMETERS:	return "EditParameters";
			case OP_AUDIT_PING:				return "Ping";
			case OP_AUDIT_GETMETADATA:		return "GetMetadata";
			case OP_AUDIT_VALIDATE:			return "Validate";
			case OP_AUDIT_GETPARAMETER:		return "GetParameter";
		}
		// An unknown operation code is logged as Request.
		return "Request";
	}
}
