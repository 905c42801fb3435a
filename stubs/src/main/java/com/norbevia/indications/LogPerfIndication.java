/*
 * Stand-in for the host platform's performance log record: a timed method's START or FINISH with
 * the time and the resource counters of the run.
 */
package com.norbevia.indications;

import com.norbevia.cclcorej.util.CCLResourceCounterSet;

public class LogPerfIndication extends LogIndication {

	private final CCLResourceCounterSet counters;

	private String classId;

	private String methodId;

	private String logData;

	private String status;

	private long time;

	public LogPerfIndication(String component, int build, CCLResourceCounterSet counters) {
		super(component, build);
		this.counters = counters;
	}

	public CCLResourceCounterSet getCCLRCS() {
		return counters;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public void setMethodId(String methodId) {
		this.methodId = methodId;
	}

	public void setLogData(String logData) {
		this.logData = logData;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	protected String getText() {
		return "perf " + status + " " + classId + "." + methodId + " at " + time + ": " + logData
			+ ("FINISH".equals(status) && counters != null ? " (" + counters + ")" : "");
	}
}
