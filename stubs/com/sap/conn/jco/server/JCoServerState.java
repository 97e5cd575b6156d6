// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public enum JCoServerState {
	STOPPED, STARTED, ALIVE
}
