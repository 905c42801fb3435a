package com.norbevia.admin.j2html.common.logging;

import com.norbevia.admin.j2html.common.message.MessagesManagerFacade;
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
 * J2HTMLLogger provides a unified logging interface for J2HTML logs and
 * internally uses the IPF framework for logging to the trace, audit and
 * perf log types.
 * 
 */
public class J2HTMLLogger {
    // ************************************************************************
    // class members

    /** logger for trace */
    protected LogTypedLogger m_traceLogger = null;

    /** logger for audit */
    protected LogTypedLogger m_auditLogger = null;

    /** logger for timer */
    protected LogTypedLogger m_perfLogger = null;

    /** IPF component to identify logs */
    protected static final String COMPONENT = "J2HTML";

    /** IPF build/major version */
    protected static final int BUILDNUM = Version.getMajorVersion();

    
    private static final String TRACE_HEADER="<trace>";
    private static final String TRACE_FOOTER="</trace>";

    /** LEVEL1 is highest priority */
    public static final int LEVEL1 = 0;

    /** LEVEL2 is second priority */
    public static final int LEVEL2 = 1;

    /** LEVEL3 is third priority */
    public static final int LEVEL3 = 2;

    /** LEVEL4 is fourth priority */
    public static final int LEVEL4 = 3;

    /** LEVEL5 is lowest priority */
    public static final int LEVEL5 = 4;

    /** LEVEL_DEBUG and LEVEL4 are the same */
    public static final int LEVEL_DEBUG = LEVEL4;

    /** LEVEL_INFO and LEVEL3 are the same */
    public static final int LEVEL_INFO = LEVEL3;

    /** LEVEL_WARN and LEVEL2 are the same */
    public static final int LEVEL_WARN = LEVEL2;

    /** LEVEL_ERROR and LEVEL1 are the same */
    public static final int LEVEL_ERROR = LEVEL1;

    /** audit operation */
    public static final int OP_AUDIT_REQUEST = 0;

    /** audit operation */
    public static final int OP_AUDIT_RESPONSE = 1;

    /** audit operation */
    public static final int OP_AUDIT_STARTSERVICE = 2;

    /** audit operation */
    public static final int OP_AUDIT_STOPSERVICE = 3;

    /** audit operation */
    public static final int OP_AUDIT_QUERY = 4;

    /** audit operation */
    public static final int OP_AUDIT_UPDATE = 5;

    /** audit operation */
    public static final int OP_AUDIT_EDIT = 6;

    /** audit operation */
    public static final int OP_AUDIT_EXECUTE = 7;

    /** audit operation */
    public static final int OP_AUDIT_EDITPARAMETERS = 8;

    /** audit operation */
    public static final int OP_AUDIT_PING = 9;

    /** audit operation */
    public static final int OP_AUDIT_GETMETADATA = 10;

    /** audit operation */
    public static final int OP_AUDIT_VALIDATE = 11;

    /** audit operation */
    public static final int OP_AUDIT_GETPARAMETER = 12;

    // ************************************************************************
    // class methods

    private static final J2HTMLLogger INSTANCE = new J2HTMLLogger();

    /**
     * retrieves the singleton instance of <code>J2HTMLLogger</code>.
     * 
     * @return the <code>J2HTMLLogger</code> instance
     */
    public static J2HTMLLogger getInstance() {
        // Created eagerly during class initialization, so every caller shares the same three
        // loggers.
        return INSTANCE;
    }

    /**
     * J2HTMLLogger constructor creates loggers for the trace, audit and
     * perf IPF log types
     */
    private J2HTMLLogger() {
        // Initialize Log instance
        m_traceLogger = LogTypedLogger.getInstance("Trace." + COMPONENT,
                LogTraceIndication.class);
        m_auditLogger = LogTypedLogger.getInstance("Audit." + COMPONENT,
                LogAuditIndication.class);
        m_perfLogger = LogTypedLogger.getInstance("Perf." + COMPONENT,
                LogPerfIndication.class);
    }

    /**
     * logs an error message
     * 
     * @param message message to log
     */
    public void error(String message) {
        // error, warn, info and debug pass IPF levels directly: 50000, 40000, 30000 and 20000.
        // These match LEVEL1 to LEVEL4 through getIPFLevel.
        log("ERROR: " + message, 50000);
    }

    /**
     * logs an error message and optional exception stack trace
     * 
     * @param message message to log
     * @param cause throwable cause or null
     */
    public void error(String message, Throwable cause) {
        StringWriter stackTraceWriter = new StringWriter();
		PrintWriter pwrt = new PrintWriter(stackTraceWriter);
		// With a null cause the message still ends with "\nStacktrace: " followed by nothing.
		if (cause != null)
			cause.printStackTrace(pwrt);
		log("ERROR: " + message + "\nStacktrace: " + stackTraceWriter.toString(), 50000);
    }

    /**
     * logs a warning message
     * 
     * @param message message to log
     */
    public void warn(String message) {
        log("WARN: " + message, 40000);
    }

    /**
     * logs an info message
     * 
     * @param message message to log
     */
    public void info(String message) {
        log("INFO: " + message, 30000);
    }

    /**
     * logs a debug message
     * 
     * @param message message to log
     */
    public void debug(String message) {
        log("DEBUG: " + message, 20000);
    }

    /**
     * logs an entry message
     * 
     * @param method method
     */
    public void enter(String method) {
        // Entry and exit messages share the debug level 20000, so they appear only when debug
        // tracing is on.
        log("ENTER: " + method, 20000);
    }

    /**
     * logs an entry message
     * 
     * @param method method
     * @param objects parameters
     */
    public void enter(String method, Object[] objects) {
        // Arrays.toString prints "null" for a null array and "[a, b]" otherwise.
        log("ENTER: " + method + "(" + Arrays.toString(objects) + ")",
                20000);
    }

    /**
     * logs an exit message
     * 
     * @param method method
     */
    public void exit(String method) {
        log("EXIT: " + method, 20000);
    }

    /**
     * logs an exit message
     * 
     * @param method method
     * @param objects parameters
     */
    public void exit(String method, Object[] objects) {
        log("EXIT: " + method + " returning " + Arrays.toString(objects),
                20000);
    }

    /**
     * verifies log level for message is enabled
     * 
     * @return <code>true</code> if log level is enabled
     */
    public boolean isErrorEnabled() {
        // These four checks query only the trace logger. Audit and perf have their own level
        // checks.
        if (m_traceLogger != null)
            return m_traceLogger.isEnabled(50000);
        return false;
    }

    /**
     * verifies log level for message is enabled
     * 
     * @return <code>true</code> if log level is enabled
     */
    public boolean isWarnEnabled() {
        if (m_traceLogger != null)
            return m_traceLogger.isEnabled(40000);
        return false;
    }

    /**
     * verifies log level for message is enabled
     * 
     * @return <code>true</code> if log level is enabled
     */
    public boolean isInfoEnabled() {
        if (m_traceLogger != null)
            return m_traceLogger.isEnabled(30000);
        return false;
    }

    /**
     * verifies log level for message is enabled
     * 
     * @return <code>true</code> if log level is enabled
     */
    public boolean isDebugEnabled() {
        if (m_traceLogger != null)
            return m_traceLogger.isEnabled(20000);
        return false;
    }

    /**
     * overrides <code>Object.clone()</code>
     * 
     * @return clone
     * @throws CloneNotSupportedException if super clone fails
     */
    public Object clone() throws CloneNotSupportedException {
        // J2HTMLLogger does not implement Cloneable, so Object.clone() throws
        // CloneNotSupportedException and the singleton cannot be copied.
        return super.clone();
    }

    /**
     * logs a trace message to the internal logger
     * 
     * @param tracemsg message to trace
     * @param level trace level
     */
    private void log(String tracemsg, int level) {
        // Without a trace logger, tracing is skipped with no error.
        if (m_traceLogger == null)
            return;
        String sDetails = COMPONENT;

        LogTraceIndication indication = new LogTraceIndication(COMPONENT,
                BUILDNUM);
        // Since we are always logging from this J2HTMLLogger we
        // need to walk the stack to get the caller's info 
        // and use it instead of this one
        
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        // Index 0 is this method. Frames are skipped while their class name contains this class's
        // name, which also skips nested classes. The first other frame names the caller, for
        // example "com.norbevia.admin.j2html.common.ReflectionUtils.loadClass() : line N". If every
        // frame is skipped, the component name is reported instead.
        for	(int i = 1; i < stackTrace.length; i++) {
			StackTraceElement element = stackTrace[i];
			String sClassName = element.getClassName();
			if	( sClassName.indexOf(this.getClass().getName()) != -1)
				continue;
			else {
				// getLineNumber is negative when no line information is available, and that value
				// is written as it is.
				sDetails = sClassName + "." + element.getMethodName() + "() : line " + element.getLineNumber() ;			
				break;
			}
	    }
        
		indication.setObject(sDetails);
        indication.setAction((byte) 11);
        indication.setLevel(level);
        // Every trace message is wrapped in the tags, so error("x") is logged as "<trace>ERROR:
        // x</trace>".
        indication.setMessage(TRACE_HEADER+tracemsg+TRACE_FOOTER);
        m_traceLogger.log(indication);
    }

    /**
     * logs a trace message to the internal logger
     * 
     * @param message message to trace
     * @param level trace level
     * @param localize if <code>true</code> message is a resource linked to
     *            local language
     */
    public void logTrace(String message, int level, boolean localize) {
        // level here is a LEVELn constant, not an IPF value. With localize set, message is treated
        // as a resource key resolved for the server locale.
        log(
                localize ? MessagesManagerFacade.getInstance().getMessage(
                        MessagesManagerFacade.getServerLocale(), message)
                        : message, getIPFLevel(level));
    }

    /**
     * verifies log level for audit is enabled
     * 
     * @param level audit level
     * @return <code>true</code> if log level is enabled
     */
    public boolean isAuditLevelEnabled(int level) {
        if (m_auditLogger != null)
            return m_auditLogger.isEnabled(getIPFLevel(level));
        return false;
    }

    /**
     * logs an audit message
     * 
     * @param level audit level
     * @param operation audit operation
     * @param auditmsg message to audit
     */
    public void logAudit(int level, int operation, String auditmsg) {
        if (m_auditLogger == null)
            return;
        Object indication;
        int ipfLevel = getIPFLevel(level);
        // LEVEL4, LEVEL5 and any unknown level map to 20000 or 10000 and use LogAuditMessage.
        // Higher levels use LogAuditAccessMessage. Both are cast to LogAuditIndication, so each
        // must be one.
        if (ipfLevel == 20000
                || ipfLevel == 10000)
            indication = new LogAuditMessage(COMPONENT, BUILDNUM);
        else
            indication = new LogAuditAccessMessage(COMPONENT, BUILDNUM);
        ((LogAuditIndication) indication).setLevel(ipfLevel);
        ((LogAuditIndication) indication).setOperation(getIPFOperation(operation));
        ((LogAuditIndication) indication).setLogData(auditmsg);
        m_auditLogger.log(indication);
    }

    /**
     * logs an audit message
     * 
     * @param level audit level
     * @param operation audit operation
     * @param auditmsg message to audit
     * @param localize if <code>true</code> message is a resource linked to
     *            local language
     */
    public void logAudit(int level, int operation, String auditmsg,
            boolean localize) {
        logAudit(
                level,
                operation,
                localize ? MessagesManagerFacade.getInstance().getMessage(
                        MessagesManagerFacade.getServerLocale(), auditmsg)
                        : auditmsg);
    }

    /**
     * verifies log level for perf is enabled
     * 
     * @param level perf level
     * @return <code>true</code> if log level is enabled
     */
    public boolean isPerfLevelEnabled(int level) {
        if (m_perfLogger != null)
            return m_perfLogger.isEnabled(getIPFLevel(level));
        return false;
    }

    /**
     * starts timer for perf log
     * 
     * @param level perf level
     * @param object classId
     * @param objectMethod methodId
     * @param perfmsg message to perf
     * @return starting timer data or <code>null</code> if perf is not enabled
     */
    public Object startTimer(int level, String object, String objectMethod,
            String perfmsg) {
        if (m_perfLogger == null)
            return null;
        CCLResourceCounterSet cclrcs = new CCLResourceCounterSet("Execution",
                null);
        LogPerfIndication indication = new LogPerfIndication(COMPONENT,
                BUILDNUM, cclrcs);
        indication.setLevel(getIPFLevel(level));
        indication.setClassId(object);
        indication.setMethodId(objectMethod);
        indication.setLogData(perfmsg);
        indication.setStatus("START");
        indication.setTime(System.currentTimeMillis());
        m_perfLogger.log(indication);
        // Counters start only after the START record is logged, so that logging is not counted.
        cclrcs.enableResourceCounter();
        // The returned indication is the handle for stopTimer. The same object is logged again
        // with status FINISH and a new time.
        return indication;
    }

    /**
     * ends timer for perf log
     * 
     * @param timerdata
     */
    public void stopTimer(Object timerdata) {
        // Null or a foreign object is ignored. This includes the null that startTimer returns when
        // there is no perf logger.
        if (m_perfLogger == null || timerdata == null
                || !(timerdata instanceof LogPerfIndication))
            return;
        LogPerfIndication indication = (LogPerfIndication) timerdata;
        // Counters stop before the FINISH record is logged, so its logging is not counted either.
        indication.getCCLRCS().disableResourceCounter();
        indication.setStatus("FINISH");
        indication.setTime(System.currentTimeMillis());
        m_perfLogger.log(indication);
    }

    /**
     * Get IPF level equivalent of predefined level.
     * 
     * @param level predefined level
     * @return IPF equivalent
     */
    private int getIPFLevel(int level) {
        // Higher IPF numbers mean higher priority. LEVEL1 (0) gives 50000 and LEVEL5 (4) gives
        // 10000. Any other value also falls to 10000.
        switch (level) {
        case LEVEL1:
            return 50000;
        case LEVEL2:
            return 40000;
        case LEVEL3:
            return 30000;
        case LEVEL4:
            return 20000;
        case LEVEL5:
            return 10000;
        default:
            return 10000;
        }
    }

    /**
     * Get IPF operation equivalent of predefined operation.
     * 
     * @param operation predefined operation
     * @return IPF equivalent
     */
    private String getIPFOperation(int operation) {
        // Unknown operation codes are audited as "Request", the same as OP_AUDIT_REQUEST.
        switch (operation) {
        case OP_AUDIT_REQUEST:
            return "Request";
        case OP_AUDIT_RESPONSE:
            return "Response";
        case OP_AUDIT_STARTSERVICE:
            return "StartService";
        case OP_AUDIT_STOPSERVICE:
            return "StopService";
        case OP_AUDIT_QUERY:
            return "Query";
        case OP_AUDIT_UPDATE:
            return "Update";
        case OP_AUDIT_EDIT:
            return "Edit";
        case OP_AUDIT_EXECUTE:
            return "Execute";
        case OP_AUDIT_EDITPARAMETERS:
            return "EditParameters";
        case OP_AUDIT_PING:
            return "Ping";
        case OP_AUDIT_GETMETADATA:
            return "GetMetadata";
        case OP_AUDIT_VALIDATE:
            return "Validate";
        case OP_AUDIT_GETPARAMETER:
            return "GetParameter";
        default:
            return "Request";
        }
    }
}
