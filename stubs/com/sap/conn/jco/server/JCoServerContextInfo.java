// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public class JCoServerContextInfo {

	private final String sessionID;
	private final String tid;

	JCoServerContextInfo(String sessionID, String tid) {
		this.sessionID = sessionID;
		this.tid = tid;
	}

	public String getSessionID() {
		return sessionID;
	}

	public String getTID() {
		return tid;
	}
}
