// Stand-in for SAP JCo, which no registry serves.
package com.sap.conn.jco.server;

public interface JCoServerExceptionListener {

	void serverExceptionOccurred(JCoServer server, String connectionID, JCoServerContextInfo ctx, Exception e);
}
