// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public class JCoServerContext extends JCoServerContextInfo {

	JCoServerContext(String sessionID, String tid) {
		super(sessionID, tid);
	}
}
