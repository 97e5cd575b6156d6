// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public interface JCoServerStateChangedListener {

	void serverStateChangeOccurred(JCoServer server, JCoServerState oldState, JCoServerState newState);
}
